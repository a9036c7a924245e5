/*
 * Abstract component type offering the settings ComponentProvider and SettingsCallbacks contracts.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import settings.component.ComponentProvider;
import settings.component.SettingsCallbacks;

public abstract class SubscriptionBase implements ComponentProvider, SettingsCallbacks, GeneratedComponent {
}
