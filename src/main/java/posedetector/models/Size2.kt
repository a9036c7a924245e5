package posedetector.models

/** The pose image size; the pose code names it under both names. */
typealias Size2 = Size
