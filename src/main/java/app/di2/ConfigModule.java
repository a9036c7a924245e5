/*
 * Static factory that builds an EventChannel around the given EventSender through AnalyticsModule
 * and throws if the result is null.
 */
package app.di2;

import logging.EventChannel;
import sdk.telemetry.EventSender;

public abstract class ConfigModule implements javax.inject.Provider {
    public static EventChannel provide(AnalyticsModule im, EventSender sender) {
        return (EventChannel) dagger.internal.Preconditions.checkNotNullFromProvides(im.provideEventChannel(sender));
    }
}
