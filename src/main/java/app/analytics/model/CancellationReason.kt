/*
 * Pairs each cancellation reason with a fixed Long code from 0 to 6, where UNDEFINED takes 0.
 */
package app.analytics.model

enum class CancellationReason(
    val code: Long
) {
    UNDEFINED(0),
    CANT_AFFORD(1),
    NOT_SEEING_RESULTS(2),
    DONT_FIND_COACH_MOTIVATING(3),
    DONT_LIKE_WORKOUTS(4),
    DONT_LIKE_USING_APP(5),
    FOUND_BETTER_OPTION(6);

    companion object
}
