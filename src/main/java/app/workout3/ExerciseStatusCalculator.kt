/*
 * Derives one exercise's Progress from its round entries, using the highest-round entry, whether
 * earlier progress exists and whether the exercise is first with index 0.
 */
package app.workout3

import app.workout.Exercise
import app.workout.ExerciseRoundProgress
import app.workout.Progress

class ExerciseStatusCalculator() {
    fun calculateStatus(
        exerciseWithChanges: Exercise,
        exerciseProgresses: List<ExerciseRoundProgress>,
        hasPriorProgress: Boolean,
        isFirst: Boolean,
    ): Progress {
        val status = exerciseProgresses.maxByOrNull { it.round }
        return when {
            status == null -> if (isFirst && exerciseWithChanges.index == 0) Progress.ACTIVE else Progress.INCOMPLETE
            // With rounds = 3, a completed latest round 1 is below 2 and gives
            // PARTIALLY_COMPLETED, while a completed round 2 gives COMPLETED.
            status.isCompleted -> if (status.round < (exerciseWithChanges.rounds - 1)) {
                Progress.PARTIALLY_COMPLETED
            } else {
                Progress.COMPLETED
            }

            else ->
                if (hasPriorProgress) {
                    Progress.PARTIALLY_COMPLETED
                } else {
                    Progress.ACTIVE
                }
        }
    }
}
