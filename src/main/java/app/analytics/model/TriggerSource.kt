/*
 * Trigger sources paired with Long codes running from 0 to 3.
 */
package app.analytics.model

enum class TriggerSource(val code: Long) {
    UNDEFINED(0),
    BODY_COMPOSITION_EXIT(1),
    STREAK_MILESTONE(2),
    STREAK_ACTIVITY(3),
    ;

    companion object
}
