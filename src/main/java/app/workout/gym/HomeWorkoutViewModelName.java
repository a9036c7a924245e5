/*
 * Returns the fully qualified class name string for the home workout view model.
 */
package app.workout.gym;

public abstract class HomeWorkoutViewModelName {
    public static String getClassName() {
        return "coach.zing.fitness.feature.workout.gym.HomeWorkoutViewModel";
    }
}
