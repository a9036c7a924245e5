/*
 * Static factory that builds the AppsFlyer-backed AnalyticsTracker from a Context by delegating to
 * AnalyticsModule.
 */
package app.di2;

import analytics.core.AnalyticsTracker;

import android.content.Context;

public abstract class AnalyticsModuleC implements javax.inject.Provider {
    /**
     * One of several AnalyticsTracker providers; this one uses provideAppsFlyerTracker.
     */
    public static AnalyticsTracker provide(AnalyticsModule analyticsModule, Context context) {
        // Throws a NullPointerException instead of returning a null tracker.
        return (AnalyticsTracker) dagger.internal.Preconditions.checkNotNullFromProvides(analyticsModule.provideAppsFlyerTracker(context));
    }
}
