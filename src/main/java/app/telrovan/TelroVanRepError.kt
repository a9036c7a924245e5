/*
 * Form faults that can be attached to a repetition; they are encoded by constant name, since the
 * entries carry no serial names of their own.
 */
package app.telrovan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("coach.zing.posedetector.trackers.telrovan.models.TelroVanRepError")
enum class TelroVanRepError(private val value: String) {
    TOO_FAST("tooFast"),
    KNEES_INWARD("kneesInward"),
    KNEES_OUTWARD("kneesOutward")
}
