/*
 * Kinds of plan day, rest or workout, each with a Long code.
 */
package app.analytics.model

enum class DayType(val value: Long) {
    UNDEFINED(0),
    REST_DAY(1),
    WORKOUT_DAY(2);

    companion object
}
