/*
 * Serializable 2D coordinate whose fields can be changed in place.
 */
package posedetector.models

import kotlinx.serialization.Serializable

@Serializable
data class Point(var x: Float, var y: Float) {
    companion object
}
