package settings.account;

/**
 * Holds the class name of the settings account view model.
 */
public abstract class SettingsAccountViewModelName {
  public static String getClassName() {
    // Returns a fixed class name string that the key provider relies on.
    return "coach.zing.fitness.feature.settings.account.SettingsAccountViewModel";
  }
}
