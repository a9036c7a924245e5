/*
 * Static factory that returns AnalyticsModule's LoggerProvider and throws a NullPointerException
 * if that provider is null.
 */
package app.di2;

import logging.LoggerProvider;

public abstract class ClockModule implements javax.inject.Provider {
    public static LoggerProvider provide(AnalyticsModule im) {
        return (LoggerProvider) dagger.internal.Preconditions.checkNotNullFromProvides(im.provideLoggerProvider());
    }
}
