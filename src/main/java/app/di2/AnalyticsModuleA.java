package app.di2;

import analytics.core.AnalyticsTracker;

public abstract class AnalyticsModuleA implements javax.inject.Provider {
    /**
     * Builds an AnalyticsTracker around the given Be.a_2 via provideAmplitudeTracker.
     */
    public static AnalyticsTracker provide(AnalyticsModule analyticsModule, Be.a_2 amplitude) {
        return (AnalyticsTracker) dagger.internal.Preconditions.checkNotNullFromProvides(analyticsModule.provideAmplitudeTracker(amplitude));
    }
}
