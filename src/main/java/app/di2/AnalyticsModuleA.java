/*
 * Static factory that turns an injected Amplitude client into one of the app's AnalyticsTracker
 * instances by delegating to AnalyticsModule.
 */
package app.di2;

import analytics.core.AnalyticsTracker;

public abstract class AnalyticsModuleA implements javax.inject.Provider {
    /**
     * Builds an AnalyticsTracker around the given com.amplitude.android.Amplitude via provideAmplitudeTracker.
     */
    public static AnalyticsTracker provide(AnalyticsModule analyticsModule, com.amplitude.android.Amplitude amplitude) {
        // checkNotNullFromProvides throws a NullPointerException when provideAmplitudeTracker
        // returns null, so callers never receive a null tracker.
        return (AnalyticsTracker) dagger.internal.Preconditions.checkNotNullFromProvides(analyticsModule.provideAmplitudeTracker(amplitude));
    }
}
