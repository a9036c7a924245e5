/*
 * Pairs each exit reason with a fixed Long code, UNDEFINED being 0.
 */
package app.analytics.model

enum class ExitReason(
    val code: Long
) {
    UNDEFINED(0),
    BODY_SCAN_EARLY_EXIT(1),
    EXERCISE_EXERTION(2);

    companion object
}
