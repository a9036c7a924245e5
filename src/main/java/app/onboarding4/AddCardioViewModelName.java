/*
 * Returns the constant fully qualified class name of AddCardioViewModel.
 */
package app.onboarding4;

public abstract class AddCardioViewModelName {
    public static String getViewModelName() {
        return "coach.zing.fitness.feature.onboarding.organic.AddCardioViewModel";
    }
}
