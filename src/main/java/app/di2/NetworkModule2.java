/*
 * Static factory that asks CoroutineScopeModule for a TaskQueue bound to the given ScopeProvider,
 * such as the one ConsentModule returns, and throws on a null result.
 */
package app.di2;

import app.coroutines.ScopeProvider;
import app.prefs.TaskQueue;

public abstract class NetworkModule2 implements javax.inject.Provider {
    public static TaskQueue provide(CoroutineScopeModule coroutineScopeModule, ScopeProvider scopeProvider) {
        return (TaskQueue) dagger.internal.Preconditions.checkNotNullFromProvides(coroutineScopeModule.provideCoroutineScope(scopeProvider));
    }
}
