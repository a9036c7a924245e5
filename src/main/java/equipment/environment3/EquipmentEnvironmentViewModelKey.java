/*
 * Static helper that returns the equipment environment view model's class-name string, passed
 * through Preconditions.checkNotNullProvided.
 */
package equipment.environment3;

import dagger.internal.Factory;
import di.internal.Preconditions;

public abstract class EquipmentEnvironmentViewModelKey implements Factory {
  public static String getViewModelKey() {
    return (String) Preconditions.checkNotNullProvided(EquipmentEnvironmentViewModelName.getViewModelName());
  }
}
