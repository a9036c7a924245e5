/*
 * Holds a private fitness level, read through fitnessLevelAsDouble, plus integer score limits.
 */
package posedetector.models

import kotlinx.serialization.Serializable

@Serializable
data class FitnessLevel(
    private val fitnessLevel: Double,
    val fitnessScoreLowerLimit: Int,
    val fitnessScoreUpperLimit: Int
) {
    val fitnessLevelAsDouble: Double get() = fitnessLevel
    companion object
}
