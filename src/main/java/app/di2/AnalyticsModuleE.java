package app.di2;

import analytics.core.AnalyticsTracker;
import metrics.EventSender;

public abstract class AnalyticsModuleE implements Wi.a_2 {
    /**
     * Wraps the given EventSender in an AnalyticsTracker via provideEventSenderTracker.
     */
    public static AnalyticsTracker provide(AnalyticsModule im, EventSender sender) {
        return (AnalyticsTracker) Vi.c_2.d(im.provideEventSenderTracker(sender));
    }
}
