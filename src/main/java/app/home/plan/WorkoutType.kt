/*
 * Maps stored strings to workout kinds; fromValue returns null when no entry's value matches.
 */
package app.home.plan

enum class WorkoutType(val value: String) {
    REST_DAY("rest_day"),
    WORKOUT("workout"),
    ;

    companion object {
        fun fromValue(value: String): WorkoutType? {
            return entries.find { it.value == value }
        }
    }
}
