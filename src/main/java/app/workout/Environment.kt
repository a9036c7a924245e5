/*
 * Maps stored environment strings to values; unmatched or null input yields null.
 */
package app.workout

enum class Environment(val value: String) {
    HOME("home"),
    GYM("gym");

    companion object {
        fun fromValue(value: String?): Environment? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
