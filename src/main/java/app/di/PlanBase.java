/*
 * Abstract service-level component type that also offers the plan entry point.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import plan.PlanEntry;
import dagger.hilt.android.components.ServiceComponent;

public abstract class PlanBase implements PlanEntry, ServiceComponent, GeneratedComponent {
}
