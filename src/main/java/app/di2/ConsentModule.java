package app.di2;

import app.coroutines.ScopeProvider;

public abstract class ConsentModule implements Wi.a_2 {
    /**
     * Despite the class name, returns provideScopeProvider's ScopeProvider.
     */
    public static ScopeProvider provide(CoreModule cm) {
        return (ScopeProvider) Vi.c_2.d(cm.provideScopeProvider());
    }
}
