/*
 * Supplies the workout plan card view model's fully qualified class name as a fixed string.
 */
package app.home.plan;

public abstract class WorkoutPlanCardViewModelName {
    public static String viewModelClassName() {
        return "coach.zing.fitness.feature.home.plan.WorkoutPlanCardViewModel";
    }
}
