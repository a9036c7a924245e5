package app.di2;

import android.content.Context;

import service.ServiceConfig;

public abstract class NotificationModule implements Wi.a_2 {
    /**
     * Builds the ServiceConfig from the Context via provideServiceConfig.
     */
    public static ServiceConfig provide(ServiceConfigModule scm, Context context) {
        return (ServiceConfig) Vi.c_2.d(scm.provideServiceConfig(context));
    }
}
