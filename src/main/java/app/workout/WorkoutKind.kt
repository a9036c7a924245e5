/*
 * Maps workout kind labels to entries, returning null for any label that matches none.
 */
package app.workout

enum class WorkoutKind(val label: String) {
    REGULAR("regular"),
    RECOVERY("recovery"),
    CARDIO("cardio");

    companion object {
        fun fromLabel(value: String): WorkoutKind? =
            WorkoutKind.entries.firstOrNull { it.label == value }
    }
}
