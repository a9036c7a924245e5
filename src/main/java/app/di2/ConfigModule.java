package app.di2;

import logging.EventChannel;
import metrics.EventSender;

public abstract class ConfigModule implements Wi.a_2 {
    /**
     * Builds an EventChannel on the given EventSender via provideEventChannel.
     */
    public static EventChannel provide(AnalyticsModule im, EventSender sender) {
        return (EventChannel) Vi.c_2.d(im.provideEventChannel(sender));
    }
}
