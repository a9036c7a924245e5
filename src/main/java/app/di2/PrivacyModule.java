package app.di2;

import app.coroutines.AppDispatchers;

public abstract class PrivacyModule implements Wi.a_2 {
    /**
     * Despite the class name, returns provideAppDispatchers's AppDispatchers.
     */
    public static AppDispatchers provide(CoreModule cm) {
        return (AppDispatchers) Vi.c_2.d(cm.provideAppDispatchers());
    }
}
