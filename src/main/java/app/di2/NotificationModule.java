/*
 * Static factory that builds the Auth0 client for a Context through ServiceConfigModule and throws
 * if that call returns null.
 */
package app.di2;

import android.content.Context;

import com.auth0.android.Auth0;

public abstract class NotificationModule implements javax.inject.Provider {
    public static Auth0 provide(ServiceConfigModule scm, Context context) {
        return (Auth0) dagger.internal.Preconditions.checkNotNullFromProvides(scm.provideServiceConfig(context));
    }
}
