/*
 * Serializable rate sample whose repsPerSec uses the key reps_per_sec.
 */
package posedetector.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TimestampedRepsPerSec(val timestamp: Double, @SerialName("reps_per_sec") val repsPerSec: Double) {
    companion object
}
