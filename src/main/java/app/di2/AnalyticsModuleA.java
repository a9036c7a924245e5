package app.di2;

import analytics.core.AnalyticsTracker;

public abstract class AnalyticsModuleA implements Wi.a_2 {
    /**
     * Builds an AnalyticsTracker around the given Be.a_2 via provideAmplitudeTracker.
     */
    public static AnalyticsTracker provide(AnalyticsModule analyticsModule, Be.a_2 amplitude) {
        return (AnalyticsTracker) Vi.c_2.d(analyticsModule.provideAmplitudeTracker(amplitude));
    }
}
