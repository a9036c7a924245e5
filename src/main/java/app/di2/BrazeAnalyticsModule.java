/*
 * Static factory that wraps an injected Braze instance as an AnalyticsTracker through
 * AnalyticsModule and throws a NullPointerException if that call returns null.
 */
package app.di2;

import analytics.core.AnalyticsTracker;
import com.braze.Braze;

public abstract class BrazeAnalyticsModule implements javax.inject.Provider {
    public static AnalyticsTracker provide(AnalyticsModule im, Braze braze) {
        return (AnalyticsTracker) dagger.internal.Preconditions.checkNotNullFromProvides(im.provideBrazeTracker(braze));
    }
}
