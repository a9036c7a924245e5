package app.di2;

import android.content.Context;

import metrics.EventSender;

public abstract class MetricsModule implements Wi.a_2 {
    /**
     * Builds the EventSender from the Context via provideEventSender.
     */
    public static EventSender provide(AnalyticsModule im, Context context) {
        return (EventSender) Vi.c_2.d(im.provideEventSender(context));
    }
}
