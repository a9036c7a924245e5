/*
 * Maps stored intensity strings to levels; unknown strings give null rather than a default.
 */
package app.workout

enum class Intensity(val value: String) {
    LOW("low"),
    MEDIUM("medium"),
    HIGH("high");

    companion object {
        fun fromValue(value: String): Intensity? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
