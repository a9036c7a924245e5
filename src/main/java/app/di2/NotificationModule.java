package app.di2;

import android.content.Context;

import service.ServiceConfig;

public abstract class NotificationModule implements javax.inject.Provider {
    /**
     * Builds the ServiceConfig from the Context via provideServiceConfig.
     */
    public static ServiceConfig provide(ServiceConfigModule scm, Context context) {
        return (ServiceConfig) dagger.internal.Preconditions.checkNotNullFromProvides(scm.provideServiceConfig(context));
    }
}
