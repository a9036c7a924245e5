/*
 * Body regions a workout can focus on, each with a Long code.
 */
package app.analytics.model

enum class BodyFocus(val value: Long) {
    UNDEFINED(0),
    FULL_BODY(1),
    UPPER_BODY(2),
    LOWER_BODY(3);

    companion object
}
