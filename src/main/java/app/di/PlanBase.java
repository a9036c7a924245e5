package app.di;

import generated.ComponentMarker;
import plan.PlanEntry;
import scopes.PlanScope;

/**
 * Has no members; it only gathers the plan entry and scope interfaces.
 */
public abstract class PlanBase implements PlanEntry, PlanScope, ComponentMarker {
}
