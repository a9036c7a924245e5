/*
 * Empty abstract class with no members, so it offers nothing to call.
 */
package app.di;

public abstract class AppModuleStub {
}
