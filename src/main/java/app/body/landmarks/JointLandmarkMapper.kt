/*
 * Turns a list of normalized pose landmarks into Joint values, ordered by each JointType's order.
 * Twelve joint types are read from fixed landmark indices in jointIndices. Pelvis, thorax, head
 * top and upper neck are built as midpoints of two landmarks. Any other type, and any type whose
 * landmarks are absent, is left out of the result.
 */
package app.body.landmarks

import com.google.mediapipe.tasks.components.containers.NormalizedLandmark
import posedetector.models.Joint
import posedetector.models.JointType
import posedetector.models.Point

class JointLandmarkMapper {

    private val jointIndices = mapOf(
        JointType.RIGHT_ANKLE to 28,
        JointType.RIGHT_KNEE to 26,
        JointType.RIGHT_HIP to 24,
        JointType.LEFT_HIP to 23,
        JointType.LEFT_KNEE to 25,
        JointType.LEFT_ANKLE to 27,
        JointType.RIGHT_WRIST to 16,
        JointType.RIGHT_ELBOW to 14,
        JointType.RIGHT_SHOULDER to 12,
        JointType.LEFT_SHOULDER to 11,
        JointType.LEFT_ELBOW to 13,
        JointType.LEFT_WRIST to 15
    )

    /**
     * A direct type whose index is past the end of the list gets null from getOrNull. It then
     * falls through to the when, whose else returns null, so that joint is dropped.
     */
    fun extractJoints(landmarks: List<NormalizedLandmark>): List<Joint> = JointType.entries
        .sortedWith(JointComparator())
        .mapNotNull { type ->
            jointIndices[type]?.let { index ->
                landmarks.getOrNull(index)?.let { landmark ->
                    val point = Point(landmark.x(), landmark.y())
                    // A landmark with no presence value gets a score of 0.
                    Joint(point, landmark.presence().orElse(null) ?: 0f)
                }
            } ?: when (type) {
                JointType.PELVIS -> midpoint(landmarks, 24, 23)
                JointType.THORAX -> midpoint(landmarks, 12, 11)
                JointType.HEAD_TOP -> midpoint(landmarks, 5, 2)
                JointType.UPPER_NECK -> midpoint(landmarks, 10, 9)
                else -> null
            }
        }

    private fun midpoint(
        landmarks: List<NormalizedLandmark>,
        indexA: Int,
        indexB: Int
    ): Joint? {
        val a = landmarks.getOrNull(indexA) ?: return null
        val b = landmarks.getOrNull(indexB) ?: return null
        // The point is the average of both coordinates, and the score is the larger presence. For
        // example, presences 0.4 and 0.9 give 0.9.
        return Joint(
            point = Point(
                x = (a.x() + b.x()) / 2f,
                y = (a.y() + b.y()) / 2f
            ),
            score = maxOf(a.presence().orElse(null) ?: 0f, b.presence().orElse(null) ?: 0f)
        )
    }

    private class JointComparator : Comparator<JointType> {
        override fun compare(first: JointType, second: JointType): Int = compareValues(first.order, second.order)
    }
}
