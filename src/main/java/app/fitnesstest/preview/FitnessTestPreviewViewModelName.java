/*
 * Returns a fixed fully qualified class name; FitnessTestPreviewViewModelKey wraps it.
 */
package app.fitnesstest.preview;

public abstract class FitnessTestPreviewViewModelName {

  public static String getClassName() {
    return "coach.zing.fitness.feature.fitnesstest.preview.FitnessTestPreviewViewModel";
  }
}
