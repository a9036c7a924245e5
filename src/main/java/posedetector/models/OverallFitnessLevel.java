/*
 * An immutable value object that pairs an age and a score with the limits of a score band and a
 * level. It compares, hashes and prints by all five fields.
 */
package posedetector.models;

public final class OverallFitnessLevel {
    private final int age;
    private final double level;
    private final int score;
    private final int scoreLowerLimit;
    private final int scoreUpperLimit;

    /**
     * The argument order is age, score, lower limit, upper limit, level, which differs from the
     * field order. No check ties the limits to the score or to each other.
     */
    public OverallFitnessLevel(int age, int score, int scoreLowerLimit, int scoreUpperLimit, double level) {
        this.age = age;
        this.score = score;
        this.scoreLowerLimit = scoreLowerLimit;
        this.scoreUpperLimit = scoreUpperLimit;
        this.level = level;
    }

    public final int getAge() {
        return this.age;
    }

    public final double getLevel() {
        return this.level;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getScoreLowerLimit() {
        return this.scoreLowerLimit;
    }

    public final int getScoreUpperLimit() {
        return this.scoreUpperLimit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverallFitnessLevel)) {
            return false;
        }
        OverallFitnessLevel overallFitnessLevel = (OverallFitnessLevel) other;
        if (this.age != overallFitnessLevel.age) {
            return false;
        }
        if (this.score != overallFitnessLevel.score) {
            return false;
        }
        if (this.scoreLowerLimit != overallFitnessLevel.scoreLowerLimit) {
            return false;
        }
        if (this.scoreUpperLimit != overallFitnessLevel.scoreUpperLimit) {
            return false;
        }
        // Double.compare treats NaN levels as equal and treats 0.0 and -0.0 as different, which
        // matches Double.hashCode below.
        return Double.compare(this.level, overallFitnessLevel.level) == 0;
    }

    @Override
    public int hashCode() {
        // Folds age, score, lower limit, upper limit and level with multiplier 31, in that order,
        // so objects that are equal under equals always produce the same hash.
        return (((((((Integer.hashCode(this.age) * 31) + Integer.hashCode(this.score)) * 31) + Integer.hashCode(this.scoreLowerLimit)) * 31) + Integer.hashCode(this.scoreUpperLimit)) * 31) + Double.hashCode(this.level);
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order, for example OverallFitnessLevel(age=30, score=50,
        // scoreLowerLimit=40, scoreUpperLimit=80, level=0.3).
        return "OverallFitnessLevel(age=" + this.age + ", score=" + this.score + ", scoreLowerLimit=" + this.scoreLowerLimit + ", scoreUpperLimit=" + this.scoreUpperLimit + ", level=" + this.level + ")";
    }
}
