/*
 * Static factory that merges the injected Set and the ActiveEventTracker into a single
 * EventDispatcher through AnalyticsModule's composite method.
 */
package app.di2;

import analytics.core.EventDispatcher;
import app.engagement2.ActiveEventTracker;

import java.util.Set;

public abstract class AnalyticsModuleB implements javax.inject.Provider {
    /**
     * The injected Set and ActiveEventTracker both feed provideAnalyticsTrackerComposite unchanged.
     */
    public static EventDispatcher provide(AnalyticsModule analyticsModule, Set set, ActiveEventTracker activeEventTracker) {
        // A null from provideAnalyticsTrackerComposite ends in a NullPointerException here rather
        // than handing back a null dispatcher.
        return (EventDispatcher) dagger.internal.Preconditions.checkNotNullFromProvides(analyticsModule.provideAnalyticsTrackerComposite(set, activeEventTracker));
    }
}
