package app.di2;

import android.content.Context;

import analytics.core.AnalyticsTracker;

public abstract class AnalyticsModuleD implements Wi.a_2 {
    /**
     * Another AnalyticsTracker provider; this one calls provideAdditionalTracker with Context.
     */
    public static AnalyticsTracker provide(AnalyticsModule analyticsModule, Context context) {
        return (AnalyticsTracker) Vi.c_2.d(analyticsModule.provideAdditionalTracker(context));
    }
}
