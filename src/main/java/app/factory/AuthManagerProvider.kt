/*
 * Exposes the LazyAuthComponent through which the authentication component is obtained.
 */
package app.factory

interface AuthManagerProvider {
	val authManager: LazyAuthComponent
}
