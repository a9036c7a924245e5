/*
 * Supplies the app settings view model's fully qualified class name as a fixed string.
 */
package app.settings;

public abstract class AppSettingsViewModelName {
    public static String viewModelClassName() {
        return "coach.zing.fitness.feature.settings.settings.AppSettingsViewModel";
    }
}
