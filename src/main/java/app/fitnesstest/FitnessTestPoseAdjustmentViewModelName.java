/*
 * Returns a fixed, fully qualified view model class name for the key class.
 */
package app.fitnesstest;

public abstract class FitnessTestPoseAdjustmentViewModelName {
  public static String getClassName() {
    return "coach.zing.fitness.feature.fitnesstest.adjustment.FitnessTestPoseAdjustmentViewModel";
  }
}
