package app.di2;

import logging.LoggerProvider;

public abstract class ClockModule implements Wi.a_2 {
    /**
     * Despite the class name, returns provideLoggerProvider's LoggerProvider.
     */
    public static LoggerProvider provide(AnalyticsModule im) {
        return (LoggerProvider) Vi.c_2.d(im.provideLoggerProvider());
    }
}
