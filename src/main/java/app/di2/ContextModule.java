/*
 * Static factory that turns the Application into the Context that several other providers here
 * take, via CoreModule, and throws on null.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

public abstract class ContextModule implements javax.inject.Provider {
    public static Context provide(CoreModule cm, Application application) {
        return (Context) dagger.internal.Preconditions.checkNotNullFromProvides(cm.provideContext(application));
    }
}
