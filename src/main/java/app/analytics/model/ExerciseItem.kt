package app.analytics.model

/** The period a swiped calendar shows, as the analytics events code it. */
enum class ExerciseItem(val value: Long) {
    UNDEFINED(0),
}
