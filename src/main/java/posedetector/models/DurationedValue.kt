/*
 * Pairs a numeric value with a kotlin.time Duration for serialization.
 */
package posedetector.models

import kotlin.time.Duration
import kotlinx.serialization.Serializable

@Serializable
data class DurationedValue(
    val value: Double,
    val duration: Duration
) {
    companion object
}
