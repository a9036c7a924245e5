/*
 * Static factory for CoreModule's AppDispatchers, which EntitlementModule and RepositoryModuleC
 * take as input, throwing on null.
 */
package app.di2;

import app.coroutines.AppDispatchers;

public abstract class PrivacyModule implements javax.inject.Provider {
    public static AppDispatchers provide(CoreModule cm) {
        return (AppDispatchers) dagger.internal.Preconditions.checkNotNullFromProvides(cm.provideAppDispatchers());
    }
}
