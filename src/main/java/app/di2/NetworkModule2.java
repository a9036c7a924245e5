package app.di2;

import app.coroutines.ScopeProvider;
import app.prefs.TaskQueue;

public abstract class NetworkModule2 implements Wi.a_2 {
    /**
     * The TaskQueue is built on the ScopeProvider passed in here.
     */
    public static TaskQueue provide(CoroutineScopeModule coroutineScopeModule, ScopeProvider scopeProvider) {
        return (TaskQueue) Vi.c_2.d(coroutineScopeModule.provideTaskQueue(scopeProvider));
    }
}
