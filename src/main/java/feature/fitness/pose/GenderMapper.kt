/*
 * Maps the app's Gender onto the pose detector's Gender.
 */
package feature.fitness.pose

import app.fitness.Gender
import posedetector.models.Gender as PoseGender

internal fun Gender.toGender(): PoseGender {
    return when (this) {
        Gender.MALE -> PoseGender.MALE
        Gender.FEMALE -> PoseGender.FEMALE
        // OTHER has no direct counterpart, so it maps to UNKNOWN.
        Gender.OTHER -> PoseGender.UNKNOWN
    }
}
