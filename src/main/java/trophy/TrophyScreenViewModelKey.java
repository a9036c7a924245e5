package trophy;

import di.binding.BindingFactory;
import di.internal.ProvisionChecks;

public abstract class TrophyScreenViewModelKey implements BindingFactory {
  /**
   * The key is exactly the fixed name, null-checked and cast to String.
   */
  public static String getViewModelKey() {
    return (String) ProvisionChecks.checkNotNullProvided(TrophyScreenViewModelName.getViewModelName());
  }
}
