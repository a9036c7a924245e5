/*
 * Returns the constant fully qualified class name of GymTypeViewModel.
 */
package app.onboarding4;

public abstract class GymTypeViewModelName {
    public static String getViewModelName() {
        return "coach.zing.fitness.feature.onboarding.organic.GymTypeViewModel";
    }
}
