/*
 * Value object holding three whole-number macronutrient amounts: carbohydrates, proteins and fats,
 * with value-based equals, hashCode and toString.
 */
package app.quadevio;

public final class QuadeVioMacronutrients {
    private final int carbohydrates;
    private final int proteins;
    private final int fats;

    /**
     * Amounts are stored as passed, so zero and negative values are accepted without a check.
     */
    public QuadeVioMacronutrients(int carbohydrates, int proteins, int fats) {
        this.carbohydrates = carbohydrates;
        this.proteins = proteins;
        this.fats = fats;
    }

    public final int getCarbohydrates() {
        return this.carbohydrates;
    }

    public final int getFats() {
        return this.fats;
    }

    public final int getProteins() {
        return this.proteins;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuadeVioMacronutrients)) {
            return false;
        }
        QuadeVioMacronutrients quadeVioMacronutrients = (QuadeVioMacronutrients) obj;
        // Plain int comparison; the first differing amount returns false.
        if (this.carbohydrates != quadeVioMacronutrients.carbohydrates) {
            return false;
        }
        if (this.proteins != quadeVioMacronutrients.proteins) {
            return false;
        }
        return this.fats == quadeVioMacronutrients.fats;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so the result is (carbohydrates * 31 +
        // proteins) * 31 + fats; for 1, 2, 3 that gives (31 + 2) * 31 + 3 = 1026.
        return (((Integer.hashCode(this.carbohydrates) * 31) + Integer.hashCode(this.proteins)) * 31) + Integer.hashCode(this.fats);
    }

    public String toString() {
        return "QuadeVioMacronutrients(carbohydrates=" + this.carbohydrates + ", proteins=" + this.proteins + ", fats=" + this.fats + ")";
    }
}
