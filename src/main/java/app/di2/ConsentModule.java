/*
 * Static factory that takes CoreModule's application coroutine ScopeProvider and throws a
 * NullPointerException instead of passing on a null.
 */
package app.di2;

import app.coroutines.ScopeProvider;

public abstract class ConsentModule implements javax.inject.Provider {
    /**
     * Despite the class name, returns provideAppCoroutineScope's ScopeProvider.
     */
    public static ScopeProvider provide(CoreModule cm) {
        return (ScopeProvider) dagger.internal.Preconditions.checkNotNullFromProvides(cm.provideAppCoroutineScope());
    }
}
