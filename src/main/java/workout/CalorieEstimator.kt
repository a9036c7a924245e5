package workout

import app.fitness.Gender
import app.fitness.UserProfile
import app.measurement.Measurement
import app.measurement.UnitConverter
import kotlin.math.pow

/**
 * Estimates calories burned over a number of seconds: from the MET value and the
 * profile's start weight when a MET value is given, otherwise from the profile's
 * height and gender.
 */
class CalorieEstimator {
    fun estimateCalories(
        profile: UserProfile,
        seconds: Int,
        met: Float?
    ): Double {
        if (met != null) {
            val weight = UnitConverter.convert(
                measurement = profile.startWeight,
                type = Measurement.UnitSystem.METRIC
            ).value
            val minutes = seconds / 60f

            // MET formula per minute: MET × 3.5 × weight / 200. MET 8, weight 70 and 600 seconds
            // give 10 × 1960 / 200 = 98.
            return minutes * (met * 3.5f * weight) / 200.0
        }

        val cmHeight =
            UnitConverter.convert(profile.height, Measurement.UnitSystem.METRIC).value / 100.0
        val factor = if (profile.gender == Gender.MALE) 9.49 else 9.55
        // A height of 180 gives 1.8 and ffm = 21 × 3.24 / 72 ≈ 0.945, about 8.97 per minute for
        // MALE.
        val ffm = (21.0 * cmHeight.pow(2.0)) / 72.0
        return factor * ffm * (seconds / 60.0)
    }
}
