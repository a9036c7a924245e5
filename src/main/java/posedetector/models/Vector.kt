package posedetector.models

import kotlin.math.acos
import kotlin.math.sqrt

/**
 * A 2D direction in image coordinates.
 */
data class Vector(val x: Float, val y: Float) {

    fun length(): Float = sqrt(x * x + y * y)

    /**
     * The angle between the two directions in degrees, 0 (same direction) to 180 (opposite);
     * the trackers compare it with limits in degrees. A zero-length vector gives 90.
     */
    fun dot(other: Vector): Float {
        val lengths = length() * other.length()
        if (lengths == 0f) return 90f
        val cos = ((x * other.x + y * other.y) / lengths).coerceIn(-1f, 1f)
        return Math.toDegrees(acos(cos).toDouble()).toFloat()
    }
}
