/*
 * Pairs each intensity level with a text label; a lookup by an unmatched label falls back to NO.
 */
package app.workout

enum class Intensity2(val label: String) {
    NO("no"),
    EASY("easy"),
    IDEAL("ideal"),
    HARD("hard"),
    MAX("max");

    companion object {
        fun fromLabel(value: String): Intensity2 =
            entries.firstOrNull { it.label == value } ?: NO
    }
}
