/*
 * Sorts a score into one of five bands whose thresholds scale with maxValue. It returns the band's
 * level together with that band's lower and upper score limits.
 */
package posedetector.models;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class FitnessLevels {

    public static final FitnessLevel rangeFor(int score, double maxValue) {

        // The thresholds are the ceilings of 1, 2, 3, 4 and 8 portions. For example, maxValue 25
        // gives a portion of 10 and thresholds of 10, 20, 30, 40 and 80.
        double eachThPortion = maxValue / 2.5;

        List levels = CollectionsKt.listOf(new Integer[]{
                Integer.valueOf((int) Math.ceil(eachThPortion)),
                Integer.valueOf((int) Math.ceil(2 * eachThPortion)),
                Integer.valueOf((int) Math.ceil(3 * eachThPortion)),
                Integer.valueOf((int) Math.ceil(4 * eachThPortion)),
                Integer.valueOf((int) Math.ceil(8 * eachThPortion))
        });

        int lowerLimit;
        int upperLimit;
        double level;

        int l1 = ((Number) levels.get(0)).intValue();
        int l2 = ((Number) levels.get(1)).intValue();
        int l3 = ((Number) levels.get(2)).intValue();
        int l4 = ((Number) levels.get(3)).intValue();

        int l5 = ((Number) levels.get(4)).intValue();

        // the top range never ends below 100
        int maxLimit = l5 < 100 ? 100 : l5;

        // Upper bounds are inclusive. With maxValue 25, a score of 20 gets level 0.3 with limits
        // 10 to 20. Any score at or below 10, negatives included, gets 0.1 with lower limit 0.
        if (score <= l1) {
            level = 0.1;
            lowerLimit = 0;
            upperLimit = l1;
        } else if (score <= l2) {
            level = 0.3;
            lowerLimit = l1;
            upperLimit = l2;
        } else if (score <= l3) {
            level = 0.5;
            lowerLimit = l2;
            upperLimit = l3;
        } else if (score <= l4) {
            level = 0.7;
            lowerLimit = l3;
            upperLimit = l4;
        } else {
            level = 0.9;
            lowerLimit = l4;
            upperLimit = maxLimit;
        }

        return new FitnessLevel(level, lowerLimit, upperLimit);
    }
}
