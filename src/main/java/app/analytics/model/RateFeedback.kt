package app.analytics.model

/**
 * The like/dislike rate of a workout as the feedback event reports it; the code goes into the
 * event's payload.
 */
enum class RateFeedback(val code: Long) {
    UNDEFINED(0),
    LIKE(1),
    DISLIKE(2),
    ;
}
