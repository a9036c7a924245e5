/*
 * Supplies the fixed, fully qualified class-name string of the equipment environment view model.
 */
package equipment.environment3;

public abstract class EquipmentEnvironmentViewModelName {
  public static String getViewModelName() {
    return "coach.zing.fitness.feature.settings.equipment.environment.EquipmentEnvironmentViewModel";
  }
}
