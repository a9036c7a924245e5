/*
 * Static factory that obtains the Braze instance for a Context from AnalyticsModule and throws if
 * the result is null.
 */
package app.di2;

import android.content.Context;

import com.braze.Braze;

public abstract class BrazeModule implements javax.inject.Provider {
    public static Braze provide(AnalyticsModule im, Context context) {
        return (Braze) dagger.internal.Preconditions.checkNotNullFromProvides(im.provideBraze(context));
    }
}
