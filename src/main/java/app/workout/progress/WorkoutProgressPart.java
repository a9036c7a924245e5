/*
 * Immutable value for one part of a workout's progress: a weight, how many of its parts are
 * completed out of how many, and whether it is the current part. equals compares all four fields
 * and hashCode combines the same four, so equal parts always hash equally.
 */
package app.workout.progress;

public final class WorkoutProgressPart {
   /**
    * No ranges are enforced here; the weight, both counts and how they relate, such as completed
    * up to total, are stored exactly as passed.
    */
   private final float weight;
   private final int completedPartsCount;
   private final int partsCount;
   private final boolean isCurrent;

   public WorkoutProgressPart(float weight, int completedPartsCount, int partsCount, boolean isCurrent) {
      this.weight = weight;
      this.completedPartsCount = completedPartsCount;
      this.partsCount = partsCount;
      this.isCurrent = isCurrent;
   }

   public final int getCompletedPartsCount() {
      return this.completedPartsCount;
   }

   public final int getPartsCount() {
      return this.partsCount;
   }

   public final float getWeight() {
      return this.weight;
   }

   public final boolean isCurrent() {
      return this.isCurrent;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WorkoutProgressPart)) {
         return false;
      } else {
         WorkoutProgressPart part = (WorkoutProgressPart)other;
         // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
         // which matches Float.hashCode.
         if (Float.compare(this.weight, part.weight) != 0) {
            return false;
         } else if (this.completedPartsCount != part.completedPartsCount) {
            return false;
         } else if (this.partsCount != part.partsCount) {
            return false;
         } else {
            return this.isCurrent == part.isCurrent;
         }
      }
   }

   public int hashCode() {
      int weightHash = Float.hashCode(this.weight);
      int completedHash = Integer.hashCode(this.completedPartsCount);
      int partsHash = Integer.hashCode(this.partsCount);
      // Folds the four hashes with a multiplier of 31, and int overflow wraps silently; for weight
      // 0.0f, 2 of 4 parts completed and current true, the result is ((0*31+2)*31+4)*31+1231 =
      // 3277.
      return ((weightHash * 31 + completedHash) * 31 + partsHash) * 31 + Boolean.hashCode(this.isCurrent);
   }

   /**
    * Produces, for example, WorkoutProgressPart(weight=0.5, completedPartsCount=2, partsCount=4,
    * isCurrent=true).
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("WorkoutProgressPart(weight=");
      builder.append(this.weight);
      builder.append(", completedPartsCount=");
      builder.append(this.completedPartsCount);
      builder.append(", partsCount=");
      builder.append(this.partsCount);
      builder.append(", isCurrent=");
      builder.append(this.isCurrent);
      builder.append(')');
      return builder.toString();
   }
}
