/*
 * Maps the two calibration flags to one localized message. Correctness wins over direction, so
 * isAngleAbove only matters when the angle is wrong.
 */
package app.fitness.calibration

import app.measurement.ResourceProvider
import app.res.ids2.StringIds

class AngleCalibrationMessageFormatter(
    private val resourceProvider: ResourceProvider
) {
    fun describeAngle(angleIsCorrect: Boolean, isAngleAbove: Boolean): String {
        return if (angleIsCorrect) {
            resourceProvider.getString(StringIds.angleCorrect)
        } else if (isAngleAbove) {
            resourceProvider.getString(StringIds.angleAbove)
        } else {
            resourceProvider.getString(StringIds.angleBelow)
        }
    }
}
