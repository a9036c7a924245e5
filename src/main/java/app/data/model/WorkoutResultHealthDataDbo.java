/*
 * Immutable value pair of active energy burned and weight lifted, each a float, with value-based
 * equals, hashCode and toString.
 */
package app.data.model;

public final class WorkoutResultHealthDataDbo {
   private final float activeEnergyBurned;
   private final float weightLifted;

   public WorkoutResultHealthDataDbo(float activeEnergyBurned, float weightLifted) {
      this.activeEnergyBurned = activeEnergyBurned;
      this.weightLifted = weightLifted;
   }

   public final float getActiveEnergyBurned() {
      return this.activeEnergyBurned;
   }

   public final float getWeightLifted() {
      return this.weightLifted;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof WorkoutResultHealthDataDbo)) {
         return false;
      }
      WorkoutResultHealthDataDbo otherData = (WorkoutResultHealthDataDbo) other;
      // Float.compare counts NaN as equal to itself and separates 0.0f from -0.0f, which matches
      // Float.hashCode below.
      if (Float.compare(this.activeEnergyBurned, otherData.activeEnergyBurned) != 0) {
         return false;
      }
      return Float.compare(this.weightLifted, otherData.weightLifted) == 0;
   }

   @Override
   public int hashCode() {
      // Hash of activeEnergyBurned times 31, plus the hash of weightLifted.
      return Float.hashCode(this.activeEnergyBurned) * 31 + Float.hashCode(this.weightLifted);
   }

   @Override
   public String toString() {
      return "WorkoutResultHealthDataDbo(activeEnergyBurned=" + this.activeEnergyBurned + ", weightLifted=" + this.weightLifted + ")";
   }
}
