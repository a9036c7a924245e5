package app.di;

import generated.ComponentMarker;
import managers.ActivityEntries;
import managers.SharedEntries;
import plan.PlanAppEntry;

/**
 * Has no members; it only gathers the application injection and entry interfaces listed.
 */
public abstract class ActivityBase implements ApplicationInjection, app.streaks.share.ShareTargetReceiverInjector, PlanAppEntry, SharedEntries.ActivityEntry, ActivityEntries.Entry, ComponentMarker {
}
