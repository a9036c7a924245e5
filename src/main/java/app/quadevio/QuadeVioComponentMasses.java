/*
 * Value object for seven body-composition masses: a total fat mass, a lean mass and five finer fat
 * categories. Every field is final and set once by the constructor, so an instance cannot change
 * after creation. Getters read the stored doubles back untouched. equals, hashCode and toString
 * each walk all seven fields in the order of the constructor's parameters, which keeps equal
 * objects hashing alike.
 */
package app.quadevio;

public final class QuadeVioComponentMasses {
    private final double totalFatMass;
    private final double leanMass;
    private final double essentialFatMass;
    private final double insufficientEssentialFatMass;
    private final double normalStoredFatMass;
    private final double insufficientNormalStoredFatMass;
    private final double excessiveFatMass;

    /**
     * Argument order differs from QuadeVioComponentPercentages, where normal stored fat comes
     * before insufficient essential fat; all are doubles, so a swapped argument still compiles and
     * goes unnoticed.
     */
    public QuadeVioComponentMasses(double totalFatMass, double leanMass, double essentialFatMass, double insufficientEssentialFatMass, double normalStoredFatMass, double insufficientNormalStoredFatMass, double excessiveFatMass) {
        // Values are stored exactly as passed: nothing checks that the fat categories add up to
        // totalFatMass, that any value is non-negative, or that none is NaN.
        this.totalFatMass = totalFatMass;
        this.leanMass = leanMass;
        this.essentialFatMass = essentialFatMass;
        this.insufficientEssentialFatMass = insufficientEssentialFatMass;
        this.normalStoredFatMass = normalStoredFatMass;
        this.insufficientNormalStoredFatMass = insufficientNormalStoredFatMass;
        this.excessiveFatMass = excessiveFatMass;
    }

    public final double getEssentialFatMass() {
        return this.essentialFatMass;
    }

    public final double getExcessiveFatMass() {
        return this.excessiveFatMass;
    }

    public final double getInsufficientEssentialFatMass() {
        return this.insufficientEssentialFatMass;
    }

    public final double getInsufficientNormalStoredFatMass() {
        return this.insufficientNormalStoredFatMass;
    }

    public final double getLeanMass() {
        return this.leanMass;
    }

    public final double getNormalStoredFatMass() {
        return this.normalStoredFatMass;
    }

    public final double getTotalFatMass() {
        return this.totalFatMass;
    }

    /**
     * Fields are compared with Double.compare rather than ==, so two NaN values count as equal
     * while 0.0 and -0.0 count as different; the first mismatching field returns false at once.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof QuadeVioComponentMasses)) {
            return false;
        }
        QuadeVioComponentMasses quadeVioComponentMasses = (QuadeVioComponentMasses) obj;
        if (Double.compare(this.totalFatMass, quadeVioComponentMasses.totalFatMass) != 0) {
            return false;
        }
        if (Double.compare(this.leanMass, quadeVioComponentMasses.leanMass) != 0) {
            return false;
        }
        if (Double.compare(this.essentialFatMass, quadeVioComponentMasses.essentialFatMass) != 0) {
            return false;
        }
        if (Double.compare(this.insufficientEssentialFatMass, quadeVioComponentMasses.insufficientEssentialFatMass) != 0) {
            return false;
        }
        if (Double.compare(this.normalStoredFatMass, quadeVioComponentMasses.normalStoredFatMass) != 0) {
            return false;
        }
        if (Double.compare(this.insufficientNormalStoredFatMass, quadeVioComponentMasses.insufficientNormalStoredFatMass) != 0) {
            return false;
        }
        return Double.compare(this.excessiveFatMass, quadeVioComponentMasses.excessiveFatMass) == 0;
    }

    public int hashCode() {
        // Folds each field's Double.hashCode into a running total multiplied by 31, in equals
        // order; int overflow just wraps. Double.hashCode works from the bit pattern, the same
        // basis Double.compare uses, so equal instances always hash the same. With all seven
        // fields at 0.0 every term is 0 and the result is 0.
        return (((((((((((Double.hashCode(this.totalFatMass) * 31) + Double.hashCode(this.leanMass)) * 31) + Double.hashCode(this.essentialFatMass)) * 31) + Double.hashCode(this.insufficientEssentialFatMass)) * 31) + Double.hashCode(this.normalStoredFatMass)) * 31) + Double.hashCode(this.insufficientNormalStoredFatMass)) * 31) + Double.hashCode(this.excessiveFatMass);
    }

    public String toString() {
        // Prints fields in constructor order with Java's default double formatting, so a whole
        // value such as 12 shows as 12.0.
        return "QuadeVioComponentMasses(totalFatMass=" + this.totalFatMass + ", leanMass=" + this.leanMass + ", essentialFatMass=" + this.essentialFatMass + ", insufficientEssentialFatMass=" + this.insufficientEssentialFatMass + ", normalStoredFatMass=" + this.normalStoredFatMass + ", insufficientNormalStoredFatMass=" + this.insufficientNormalStoredFatMass + ", excessiveFatMass=" + this.excessiveFatMass + ")";
    }
}
