/*
 * Returns the fixed, fully qualified class name of the share-streak view model.
 */
package app.streaks.share;

public abstract class ShareStreakScreenViewModelName {
  public static String getClassName() {
    return "coach.zing.fitness.feature.streaks.share.ShareStreakScreenViewModel";
  }
}
