package app.di2;

import analytics.core.AnalyticsTracker;
import sdk.telemetry.EventSender;

public abstract class AnalyticsModuleE implements javax.inject.Provider {
    /**
     * Wraps the given EventSender in an AnalyticsTracker via provideEventChannelTracker.
     */
    public static AnalyticsTracker provide(AnalyticsModule im, EventSender sender) {
        return (AnalyticsTracker) dagger.internal.Preconditions.checkNotNullFromProvides(im.provideEventChannelTracker(sender));
    }
}
