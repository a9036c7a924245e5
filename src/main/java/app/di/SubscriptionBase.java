package app.di;

import generated.ComponentMarker;
import settings.component.ComponentProvider;
import subscription.SubscriptionEntry;

/**
 * Has no members; it only gathers the provider and subscription entry interfaces.
 */
public abstract class SubscriptionBase implements ComponentProvider, SubscriptionEntry, ComponentMarker {
}
