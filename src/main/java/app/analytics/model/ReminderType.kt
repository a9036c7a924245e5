/*
 * Reminder kinds paired with Long codes; only one is defined beyond UNDEFINED.
 */
package app.analytics.model

enum class ReminderType(val code: Long) {
    UNDEFINED(0),
    DONT_LOSE_ACTIVITY_STREAK(1),
    ;

    companion object
}
