/*
 * Supplies the workout set preview view model's fully qualified class name as a fixed string.
 */
package app.workout.setpreview;

public abstract class WorkoutSetPreviewViewModelName {
    public static String viewModelClassName() {
        return "coach.zing.fitness.feature.workout.gym.setpreview.WorkoutSetPreviewViewModel";
    }
}
