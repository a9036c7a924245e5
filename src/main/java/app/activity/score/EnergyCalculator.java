/*
 * Estimates energy from an average power reading and the user's metric height, using a factor of
 * 0.413 for female profiles and 0.415 otherwise.
 */
package app.activity.score;

import app.fitness.Gender;
import app.fitness.UserProfile;
import app.measurement.Measurement;
import app.measurement.UnitConverter;

public final class EnergyCalculator {

    public EnergyCalculator() {}

    public final double calculateEnergy(long powerAvg, UserProfile userProfile) {
        if (userProfile == null) {
            // Falls back to a height of 170 when no profile is available
            return powerAvg * 170 * 0.415 / 8200 * 2;
        }
        double height = UnitConverter.INSTANCE.convert(userProfile.getHeight(), Measurement.UnitSystem.METRIC).getValue();
        double k = userProfile.getGender() == Gender.FEMALE ? 0.413 : 0.415;
        // Example: powerAvg 100, height 180, male: 180 * 0.415 = 74.7, then 100 * 74.7 / 8200 * 2
        // ≈ 1.82.
        return powerAvg * (height * k) / 8200 * 2;
    }
}
