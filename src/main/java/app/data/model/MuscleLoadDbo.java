/*
 * Immutable value holder of ten float loads, one per muscle group, with value-based equals,
 * hashCode and toString over all ten. Equality and hashing both follow Float's bit-level rules, so
 * they agree with each other and instances can serve as keys in hash maps and sets.
 */
package app.data.model;

public final class MuscleLoadDbo {
   private final float biceps;
   private final float triceps;
   private final float shoulders;
   private final float chest;
   private final float back;
   private final float core;
   private final float glutes;
   private final float hamstrings;
   private final float quadriceps;
   private final float lowerBack;

   /**
    * Arguments are stored as given, with no range or NaN check.
    */
   public MuscleLoadDbo(float biceps, float triceps, float shoulders, float chest, float back, float core,
                        float glutes, float hamstrings, float quadriceps, float lowerBack) {
      this.biceps = biceps;
      this.triceps = triceps;
      this.shoulders = shoulders;
      this.chest = chest;
      this.back = back;
      this.core = core;
      this.glutes = glutes;
      this.hamstrings = hamstrings;
      this.quadriceps = quadriceps;
      this.lowerBack = lowerBack;
   }

   public final float getBack() {
      return this.back;
   }

   public final float getBiceps() {
      return this.biceps;
   }

   public final float getChest() {
      return this.chest;
   }

   public final float getCore() {
      return this.core;
   }

   public final float getGlutes() {
      return this.glutes;
   }

   /**
    * Compares fields in declaration order and stops at the first mismatch. Float.compare, unlike
    * ==, treats NaN as equal to NaN and tells 0.0f from -0.0f, so two loads that differ only in
    * the sign of a zero are unequal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof MuscleLoadDbo)) {
         return false;
      }
      MuscleLoadDbo otherLoad = (MuscleLoadDbo) other;
      if (Float.compare(this.biceps, otherLoad.biceps) != 0) {
         return false;
      }
      if (Float.compare(this.triceps, otherLoad.triceps) != 0) {
         return false;
      }
      if (Float.compare(this.shoulders, otherLoad.shoulders) != 0) {
         return false;
      }
      if (Float.compare(this.chest, otherLoad.chest) != 0) {
         return false;
      }
      if (Float.compare(this.back, otherLoad.back) != 0) {
         return false;
      }
      if (Float.compare(this.core, otherLoad.core) != 0) {
         return false;
      }
      if (Float.compare(this.glutes, otherLoad.glutes) != 0) {
         return false;
      }
      if (Float.compare(this.hamstrings, otherLoad.hamstrings) != 0) {
         return false;
      }
      if (Float.compare(this.quadriceps, otherLoad.quadriceps) != 0) {
         return false;
      }
      return Float.compare(this.lowerBack, otherLoad.lowerBack) == 0;
   }

   public final float getHamstrings() {
      return this.hamstrings;
   }

   public final float getLowerBack() {
      return this.lowerBack;
   }

   public final float getQuadriceps() {
      return this.quadriceps;
   }

   /**
    * Folds the ten Float.hashCode values with multiplier 31, in the same field order as equals,
    * and int overflow simply wraps. Float.hashCode works on the float's bits, as Float.compare
    * does, so objects that are equal always hash alike.
    */
   @Override
   public int hashCode() {
      return ((((((((Float.hashCode(this.biceps) * 31 + Float.hashCode(this.triceps)) * 31
              + Float.hashCode(this.shoulders)) * 31 + Float.hashCode(this.chest)) * 31
              + Float.hashCode(this.back)) * 31 + Float.hashCode(this.core)) * 31
              + Float.hashCode(this.glutes)) * 31 + Float.hashCode(this.hamstrings)) * 31
              + Float.hashCode(this.quadriceps)) * 31 + Float.hashCode(this.lowerBack);
   }

   public final float getShoulders() {
      return this.shoulders;
   }

   public final float getTriceps() {
      return this.triceps;
   }

   @Override
   public String toString() {
      // Lists every field by name in declaration order, with Java's default float text, such as
      // 1.0 or NaN.
      return "MuscleLoadDbo(biceps=" + this.biceps + ", triceps=" + this.triceps + ", shoulders=" + this.shoulders
              + ", chest=" + this.chest + ", back=" + this.back + ", core=" + this.core + ", glutes=" + this.glutes
              + ", hamstrings=" + this.hamstrings + ", quadriceps=" + this.quadriceps + ", lowerBack=" + this.lowerBack + ")";
   }
}
