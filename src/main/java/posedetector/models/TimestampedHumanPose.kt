/*
 * Pairs a HumanPose with an Instant, and equality compares both.
 */
package posedetector.models

import kotlinx.datetime.Instant

data class TimestampedHumanPose(
    val pose: HumanPose,
    val timestamp: Instant
)
