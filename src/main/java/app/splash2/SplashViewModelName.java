/*
 * Supplies the splash view model's fully qualified class name as a fixed string.
 */
package app.splash2;

public abstract class SplashViewModelName {
    public static String viewModelClassName() {
        return "coach.zing.fitness.splash.SplashViewModel";
    }
}
