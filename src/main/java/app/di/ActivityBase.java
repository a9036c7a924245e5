/*
 * Abstract type that gathers what the application-level component must offer: application
 * injection, share-target injection, the plan entry point, and the entry points that build
 * activity-retained and service components.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import plan.PlanAppEntry;

public abstract class ActivityBase implements ApplicationInjection, app.streaks.share.ShareTargetReceiverInjector, PlanAppEntry, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
