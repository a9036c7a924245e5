package app.coach2

/** Which intro the coach gives an exercise: the workout's first, a following one, or the last. */
enum class WelcomeType {
    GET_READY,
    NEXT,
    FINISH,
}
