/*
 * Returns one constant fully qualified class name as a String key.
 */
package app.resources2;

public abstract class WorkoutPlanDetailsViewModelKeys {
    public static String provide() {
        return "coach.zing.fitness.feature.workout.plan.WorkoutPlanDetailsViewModel";
    }
}
