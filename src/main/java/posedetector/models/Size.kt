/*
 * Serializable pixel dimensions that joint coordinates are divided by.
 */
package posedetector.models

import kotlinx.serialization.Serializable

@Serializable
class Size(val width: Int, val height: Int) {
    companion object
}
