/*
 * Computes a workout set's Progress by comparing how many round entries exist with the total
 * rounds of its exercises. A blocked set is always INCOMPLETE; otherwise the started flag chooses
 * between the in-progress rules and the not-started rules.
 */
package app.workout3

import app.workout.Exercise
import app.workout.ExerciseRoundProgress
import app.workout.Progress
import app.workout.WorkoutSet

class RoundStatusCalculator() {
    private fun roundStatus(
        exercises: List<Exercise>,
        roundProgresses: List<ExerciseRoundProgress>,
        started: Boolean,
    ): Progress {
        // Expected entry count, for example exercises with 3 and 2 rounds give 5.
        val totalExercises = exercises.sumExerciseCounts()
        return if (started) {
            // With every entry present, only the last entry in list order decides, so callers must
            // pass entries ordered with the latest last.
            if (roundProgresses.size == totalExercises) {
                when {
                    roundProgresses.last().isCompleted -> Progress.COMPLETED
                    else -> Progress.PARTIALLY_COMPLETED
                }
            } else {
                when {
                    // Some entries are missing: the set is active only while the latest entry is
                    // unfinished. With no entries at all it counts as partially completed.
                    roundProgresses.lastOrNull()?.isCompleted == false -> Progress.ACTIVE
                    else -> Progress.PARTIALLY_COMPLETED
                }
            }
        } else {
            // When not started, a full entry count reads as COMPLETED and any other count,
            // including a partial one, as INCOMPLETE.
            when (roundProgresses.size) {
                totalExercises -> Progress.COMPLETED
                else -> Progress.INCOMPLETE
            }
        }
    }

    private fun List<Exercise>.sumExerciseCounts() = fold(0) { acc, exercise -> acc + exercise.rounds }

    fun statusForSet(
        workoutSetWithChanges: WorkoutSet,
        roundProgresses: List<ExerciseRoundProgress>,
        blocked: Boolean,
        started: Boolean,
    ): Progress {
        if (blocked) return Progress.INCOMPLETE
        return roundStatus(
            exercises = workoutSetWithChanges.exercises,
            roundProgresses = roundProgresses,
            started = started,
        )
    }
}
