/*
 * Pairs a keypoint position with its detection score and adds confidence tests and scaling by
 * image size.
 */
package posedetector.models

import kotlinx.serialization.Serializable

@Serializable
data class Joint(val point: Point, val score: Float) {
    /**
     * Scores under 0.15 read as 0, so those joints fail any threshold above zero.
     */
    val clampedScore: Float
        get() = if(score < 0.15f) 0f else score

    val x: Float
        get() = point.x

    val y: Float
        get() = point.y

    fun isAboveThreshold(threshold: Float = 0.3f): Boolean {
        return clampedScore > threshold
    }

    fun scaleToSize(w: Int, h: Int): Joint {
        return Joint(Point(x / w, y / h), score)
    }

    companion object
}
