/*
 * Maps activity labels to values, and fromLabel matches labels exactly and returns FLEXIBILITY for
 * unknown labels, so it never fails on bad input.
 */
package app.fitness

/** Обобщённые типы активностей. */
enum class WorkoutActivity(val label: String) {
    CARDIO("cardio"),
    FLEXIBILITY("flexibility"),
    MARTIAL_ARTS("martial_arts"),
    RACE_TRAINING("race_training"),
    STRENGTH_TRAINING("strength_training"),
    MIXED_MODAL_TRAINING("mixed_modal_training");

    companion object {
        fun fromLabel(value: String): WorkoutActivity =
            entries.firstOrNull { it.label == value } ?: FLEXIBILITY
    }
}
