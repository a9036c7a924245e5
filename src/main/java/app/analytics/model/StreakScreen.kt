/*
 * Streak screens mapped to Long codes, with UNDEFINED as 0.
 */
package app.analytics.model

enum class StreakScreen(val value: Long) {
    UNDEFINED(0),
    STREAK_ACTIVITY(1),
    STREAKS_ACHIEVEMENT(2);

    companion object
}
