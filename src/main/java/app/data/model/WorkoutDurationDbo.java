/*
 * Immutable value holder of three int durations (warmup, main part and cooldown) with value-based
 * equals, hashCode and toString; this code fixes no unit for them.
 */
package app.data.model;

public final class WorkoutDurationDbo {
   private final int warmup;
   private final int mainPart;
   private final int cooldown;

   public WorkoutDurationDbo(int warmup, int mainPart, int cooldown) {
      this.warmup = warmup;
      this.mainPart = mainPart;
      this.cooldown = cooldown;
   }

   public final int getCooldown() {
      return this.cooldown;
   }

   public final int getMainPart() {
      return this.mainPart;
   }

   public final int getWarmup() {
      return this.warmup;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof WorkoutDurationDbo)) {
         return false;
      }
      WorkoutDurationDbo otherDuration = (WorkoutDurationDbo) other;
      // Compares the fields in constructor order and returns at the first difference.
      if (this.warmup != otherDuration.warmup) {
         return false;
      }
      if (this.mainPart != otherDuration.mainPart) {
         return false;
      }
      return this.cooldown == otherDuration.cooldown;
   }

   @Override
   public int hashCode() {
      // Folds the three ints with multiplier 31: warmup 1, main part 2 and cooldown 3 give
      // (1*31+2)*31+3 = 1026.
      return (Integer.hashCode(this.warmup) * 31 + Integer.hashCode(this.mainPart)) * 31 + Integer.hashCode(this.cooldown);
   }

   @Override
   public String toString() {
      return "WorkoutDurationDbo(warmup=" + this.warmup + ", mainPart=" + this.mainPart + ", cooldown=" + this.cooldown + ")";
   }
}
