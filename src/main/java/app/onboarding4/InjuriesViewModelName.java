/*
 * Returns the constant fully qualified class name of InjuriesViewModel.
 */
package app.onboarding4;

public abstract class InjuriesViewModelName {
    public static String getViewModelName() {
        return "coach.zing.fitness.feature.onboarding.organic.InjuriesViewModel";
    }
}
