/*
 * Static factory that builds the Firebase-backed AnalyticsTracker from a Context by delegating to
 * AnalyticsModule.
 */
package app.di2;

import android.content.Context;

import analytics.core.AnalyticsTracker;

public abstract class AnalyticsModuleD implements javax.inject.Provider {
    /**
     * Another AnalyticsTracker provider; this one calls provideFirebaseAnalyticsTracker with Context.
     */
    public static AnalyticsTracker provide(AnalyticsModule analyticsModule, Context context) {
        // A null result from provideFirebaseAnalyticsTracker throws a NullPointerException here.
        return (AnalyticsTracker) dagger.internal.Preconditions.checkNotNullFromProvides(analyticsModule.provideFirebaseAnalyticsTracker(context));
    }
}
