/*
 * Pairs a center point with a single float size, both immutable.
 */
package sprint.models

import posedetector.models.Point

data class PoseTransformValue(val center: Point, val size: Float)
