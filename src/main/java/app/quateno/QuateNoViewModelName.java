package app.quateno;

/**
 * Holds the class name of the gym size view model.
 */
public abstract class QuateNoViewModelName {
  /**
   * Always returns the same fixed class name string, never null.
   */
  public static String getClassName() {
    return "coach.zing.fitness.feature.onboarding.quateno.QuateNoViewModel";
  }
}
