/*
 * Static factory that obtains the Amplitude client for a Context from AnalyticsModule. The
 * non-null result is the same type AnalyticsModuleA.provide takes to build its tracker.
 */
package app.di2;

import android.content.Context;

public abstract class ContextBoundModule implements javax.inject.Provider {
    /**
     * Returns provideAmplitude's result for the Context, cast to com.amplitude.android.Amplitude.
     */
    public static com.amplitude.android.Amplitude provide(AnalyticsModule analyticsModule, Context context) {
        return (com.amplitude.android.Amplitude) dagger.internal.Preconditions.checkNotNullFromProvides(analyticsModule.provideAmplitude(context));
    }
}
