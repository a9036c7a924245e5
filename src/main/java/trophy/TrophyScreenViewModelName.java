/*
 * Supplies the fixed, fully qualified class-name string of the trophy screen view model.
 */
package trophy;

public abstract class TrophyScreenViewModelName {
  public static String getViewModelName() {
    return "coach.zing.fitness.presentation.trophy.TrophyScreenViewModel";
  }
}
