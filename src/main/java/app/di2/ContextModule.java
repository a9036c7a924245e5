package app.di2;

import android.app.Application;
import android.content.Context;

public abstract class ContextModule implements Wi.a_2 {
    /**
     * Context here comes from the Application via provideContext.
     */
    public static Context provide(CoreModule cm, Application application) {
        return (Context) Vi.c_2.d(cm.provideContext(application));
    }
}
