/*
 * Supplies the main view model's fully qualified class name as a fixed string.
 */
package app.di;

public abstract class MainViewModelName {
    public static String viewModelClassName() {
        return "coach.zing.fitness.MainViewModel";
    }
}
