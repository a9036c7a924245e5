package coach.pushup.phase

/** Where the push-up tracker is in a rep: IDLE (not in position), PUSH_UP (up), PUSH_DOWN (lowering). */
enum class PushUpPhase {
    IDLE,
    PUSH_UP,
    PUSH_DOWN,
}
