/*
 * Returns the fixed, fully qualified class name of the workout-adjusting view model.
 */
package app.onboarding.adjusting;

public abstract class WorkoutAdjustingViewModelName {
  public static String getClassName() {
    return "coach.zing.fitness.feature.onboarding.adjusting.WorkoutAdjustingViewModel";
  }
}
