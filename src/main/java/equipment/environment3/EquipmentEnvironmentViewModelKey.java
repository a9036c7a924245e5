package equipment.environment3;

import di.binding.BindingFactory;
import di.internal.ProvisionChecks;

public abstract class EquipmentEnvironmentViewModelKey implements BindingFactory {
  /**
   * The key is exactly the fixed name, null-checked and cast to String.
   */
  public static String getViewModelKey() {
    return (String) ProvisionChecks.checkNotNullProvided(EquipmentEnvironmentViewModelName.getViewModelName());
  }
}
