/*
 * Value object for seven body-composition percentages: total fat, lean and five finer fat
 * categories. All fields are final and set once by the constructor, so an instance cannot change
 * afterwards. equals, hashCode and toString each cover every field in the constructor's parameter
 * order, so two instances built from the same arguments are equal and hash alike.
 */
package app.quadevio;

public final class QuadeVioComponentPercentages {
    private final double totalFatPercentage;
    private final double leanPercentage;
    private final double essentialFatPercentage;
    private final double normalStoredFatPercentage;
    private final double insufficientEssentialFatPercentage;
    private final double insufficientNormalStoredFatPercentage;
    private final double excessiveFatPercentage;

    public QuadeVioComponentPercentages(double totalFatPercentage, double leanPercentage, double essentialFatPercentage, double normalStoredFatPercentage, double insufficientEssentialFatPercentage, double insufficientNormalStoredFatPercentage, double excessiveFatPercentage) {
        // No range check is made: nothing requires values to lie between 0 and 100 or to sum to
        // 100, and NaN or negative inputs are stored as given.
        this.totalFatPercentage = totalFatPercentage;
        this.leanPercentage = leanPercentage;
        this.essentialFatPercentage = essentialFatPercentage;
        this.normalStoredFatPercentage = normalStoredFatPercentage;
        this.insufficientEssentialFatPercentage = insufficientEssentialFatPercentage;
        this.insufficientNormalStoredFatPercentage = insufficientNormalStoredFatPercentage;
        this.excessiveFatPercentage = excessiveFatPercentage;
    }

    public final double getEssentialFatPercentage() {
        return this.essentialFatPercentage;
    }

    public final double getExcessiveFatPercentage() {
        return this.excessiveFatPercentage;
    }

    public final double getLeanPercentage() {
        return this.leanPercentage;
    }

    public final double getNormalStoredFatPercentage() {
        return this.normalStoredFatPercentage;
    }

    /**
     * Double.compare is used instead of ==, so NaN equals NaN here while 0.0 and -0.0 are unequal;
     * the first field that differs returns false immediately.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also fails for null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof QuadeVioComponentPercentages)) {
            return false;
        }
        QuadeVioComponentPercentages quadeVioComponentPercentages = (QuadeVioComponentPercentages) obj;
        if (Double.compare(this.totalFatPercentage, quadeVioComponentPercentages.totalFatPercentage) != 0) {
            return false;
        }
        if (Double.compare(this.leanPercentage, quadeVioComponentPercentages.leanPercentage) != 0) {
            return false;
        }
        if (Double.compare(this.essentialFatPercentage, quadeVioComponentPercentages.essentialFatPercentage) != 0) {
            return false;
        }
        if (Double.compare(this.normalStoredFatPercentage, quadeVioComponentPercentages.normalStoredFatPercentage) != 0) {
            return false;
        }
        if (Double.compare(this.insufficientEssentialFatPercentage, quadeVioComponentPercentages.insufficientEssentialFatPercentage) != 0) {
            return false;
        }
        if (Double.compare(this.insufficientNormalStoredFatPercentage, quadeVioComponentPercentages.insufficientNormalStoredFatPercentage) != 0) {
            return false;
        }
        return Double.compare(this.excessiveFatPercentage, quadeVioComponentPercentages.excessiveFatPercentage) == 0;
    }

    public int hashCode() {
        // Same 31-based fold over Double.hashCode, in equals order, with wrapping int overflow.
        // Worked case: all fields 0.0 except excessiveFatPercentage = 1.0 leaves every earlier
        // term at 0, and the result is Double.hashCode(1.0) = 1072693248.
        return (((((((((((Double.hashCode(this.totalFatPercentage) * 31) + Double.hashCode(this.leanPercentage)) * 31) + Double.hashCode(this.essentialFatPercentage)) * 31) + Double.hashCode(this.normalStoredFatPercentage)) * 31) + Double.hashCode(this.insufficientEssentialFatPercentage)) * 31) + Double.hashCode(this.insufficientNormalStoredFatPercentage)) * 31) + Double.hashCode(this.excessiveFatPercentage);
    }

    public String toString() {
        // Fields print in constructor order using Java's default double formatting.
        return "QuadeVioComponentPercentages(totalFatPercentage=" + this.totalFatPercentage + ", leanPercentage=" + this.leanPercentage + ", essentialFatPercentage=" + this.essentialFatPercentage + ", normalStoredFatPercentage=" + this.normalStoredFatPercentage + ", insufficientEssentialFatPercentage=" + this.insufficientEssentialFatPercentage + ", insufficientNormalStoredFatPercentage=" + this.insufficientNormalStoredFatPercentage + ", excessiveFatPercentage=" + this.excessiveFatPercentage + ")";
    }
}
