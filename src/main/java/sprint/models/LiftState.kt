package sprint.models

/** Where a leg's lift point is against the middle of its recent range: not moving, up or down. */
enum class LiftState {
    IDLE,
    UP,
    DOWN,
}
