/*
 * Callback that does nothing, for handlers that need a non-null lambda.
 */
package healthconnect.permissions.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
