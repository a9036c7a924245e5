package app.di2;

import android.content.Context;

public abstract class ContextBoundModule implements javax.inject.Provider {
    /**
     * Returns provideAmplitude's result for the Context, cast to Be.a_2.
     */
    public static Be.a_2 provide(AnalyticsModule analyticsModule, Context context) {
        return (Be.a_2) dagger.internal.Preconditions.checkNotNullFromProvides(analyticsModule.provideAmplitude(context));
    }
}
