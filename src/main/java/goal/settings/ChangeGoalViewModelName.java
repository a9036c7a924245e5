/*
 * Returns the fully qualified class name string for the change-goal view model.
 */
package goal.settings;

public abstract class ChangeGoalViewModelName {
    public static String getClassName() {
        return "coach.zing.fitness.feature.settings.goal.ChangeGoalViewModel";
    }
}
