/*
 * Static factory for the EventSender that ConfigModule.provide takes as input. It builds the
 * sender from a Context through AnalyticsModule and throws a NullPointerException on null.
 */
package app.di2;

import android.content.Context;

import sdk.telemetry.EventSender;

public abstract class MetricsModule implements javax.inject.Provider {
    /**
     * Builds the EventSender from the Context via provideTelemetryEventSender.
     */
    public static EventSender provide(AnalyticsModule im, Context context) {
        return (EventSender) dagger.internal.Preconditions.checkNotNullFromProvides(im.provideTelemetryEventSender(context));
    }
}
