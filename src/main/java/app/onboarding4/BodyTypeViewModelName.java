/*
 * Returns the constant fully qualified class name of BodyTypeViewModel.
 */
package app.onboarding4;

public abstract class BodyTypeViewModelName {
    public static String getViewModelName() {
        return "coach.zing.fitness.feature.onboarding.organic.BodyTypeViewModel";
    }
}
