package app.di2;

import analytics.core.AnalyticsTracker;

import android.content.Context;

public abstract class AnalyticsModuleC implements Wi.a_2 {
    /**
     * One of several AnalyticsTracker providers; this one uses provideContextTracker.
     */
    public static AnalyticsTracker provide(AnalyticsModule analyticsModule, Context context) {
        return (AnalyticsTracker) Vi.c_2.d(analyticsModule.provideContextTracker(context));
    }
}
