package posedetector.models

/**
 * The sixteen body joints the pose models use. index is the joint's position in a pose's joint
 * list; the landmark mapper emits joints sorted by order, so the two agree.
 */
enum class JointType(val index: Int) {
    RIGHT_ANKLE(0),
    RIGHT_KNEE(1),
    RIGHT_HIP(2),
    LEFT_HIP(3),
    LEFT_KNEE(4),
    LEFT_ANKLE(5),
    PELVIS(6),
    THORAX(7),
    UPPER_NECK(8),
    HEAD_TOP(9),
    RIGHT_WRIST(10),
    RIGHT_ELBOW(11),
    RIGHT_SHOULDER(12),
    LEFT_SHOULDER(13),
    LEFT_ELBOW(14),
    LEFT_WRIST(15);

    val order: Int get() = index
}
