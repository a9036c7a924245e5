/*
 * Serializable gender enum whose constants serialize as "male", "female" and "unknown".
 */
package posedetector.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Gender {
    @SerialName("male")
    MALE,

    @SerialName("female")
    FEMALE,
    @SerialName("unknown")
    UNKNOWN;
}
