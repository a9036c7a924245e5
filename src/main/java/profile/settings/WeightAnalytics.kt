/*
 * Dispatches weight analytics events for the settings destination, reducing a measurement to a
 * coarse weight range before a change is reported.
 */
package profile.settings

import analytics.core.EventDispatcher
import app.analytics.events.WeightTapEvent
import app.analytics.events.WeightUpdateEvent
import app.analytics.model.Destination
import app.analytics.model.WeightRange
import app.measurement.Measurement

/**
 * Tracks weight-related analytics events.
 */
class WeightAnalytics(private val analytics: EventDispatcher) {
    /**
     * Branches are checked in order and the first match wins. For example, 34.9 gives WEIGHT_0_34,
     * 45.0 falls in the closed range 35.0..45.0 and gives WEIGHT_35_45, and 54.9 gives
     * WEIGHT_45_54. Values of 155.0 and above reach the else branch, WEIGHT_155_PLUS. Only the
     * numeric value is read; there is no unit conversion.
     */
    private fun weightBucket(weight: Measurement): WeightRange {
        return when (weight.value) {
            in 0.0..<35.0 -> WeightRange.WEIGHT_0_34
            in 35.0..45.0 -> WeightRange.WEIGHT_35_45
            in 45.0..<55.0 -> WeightRange.WEIGHT_45_54
            in 55.0..<65.0 -> WeightRange.WEIGHT_55_64
            in 65.0..<75.0 -> WeightRange.WEIGHT_65_74
            in 75.0..<85.0 -> WeightRange.WEIGHT_75_84
            in 85.0..<95.0 -> WeightRange.WEIGHT_85_94
            in 95.0..<105.0 -> WeightRange.WEIGHT_95_104
            in 105.0..<115.0 -> WeightRange.WEIGHT_105_114
            in 115.0..<125.0 -> WeightRange.WEIGHT_115_124
            in 125.0..<135.0 -> WeightRange.WEIGHT_125_134
            in 135.0..<145.0 -> WeightRange.WEIGHT_135_144
            in 145.0..<155.0 -> WeightRange.WEIGHT_145_154
            else -> WeightRange.WEIGHT_155_PLUS
        }
    }

    fun trackSettingsOpened(weight: Measurement) {
        analytics.dispatch(
            WeightTapEvent(
                source = Destination.SETTINGS,
            )
        )
    }

    /**
     * The event carries the bucket rather than the raw weight, so 72.4 is sent as WEIGHT_65_74.
     */
    fun trackWeightChanged(weight: Measurement) {
        analytics.dispatch(
            WeightUpdateEvent(
                source = Destination.SETTINGS,
                weightRange = weightBucket(weight),
            )
        )
    }
}
