package app.di2;

import analytics.core.AnalyticsTracker;
import com.braze.Braze;

public abstract class BrazeAnalyticsModule implements Wi.a_2 {
    /**
     * Wraps the given Braze instance in an AnalyticsTracker via provideBrazeTracker.
     */
    public static AnalyticsTracker provide(AnalyticsModule im, Braze braze) {
        return (AnalyticsTracker) Vi.c_2.d(im.provideBrazeTracker(braze));
    }
}
