/*
 * Workout feedback reasons tied to Long codes 0 to 10, which fromValue decodes back.
 */
package app.analytics.model

enum class WorkoutFeedbackReason(val value: Long) {
    UNDEFINED(0),
    NO_MUSIC(1),
    VIDEO_ISSUES(2),
    TOO_LONG(3),
    COULDNT_DO_SOME_MOVES(4),
    OTHER(5),
    MOTIVATED(6),
    DO_IT_AGAIN(7),
    GOOD_COACHING(8),
    WOULD_RECOMMEND(9),
    CHALLENGING(10);

    companion object {
        /**
         * Unmatched codes, such as 11, map to UNDEFINED instead of throwing.
         */
        fun fromValue(value: Long): WorkoutFeedbackReason =
            entries.firstOrNull { it.value == value } ?: UNDEFINED
    }
}
