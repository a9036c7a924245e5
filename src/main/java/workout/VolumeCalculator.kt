/*
 * Sums reps times weight over all rounds of every result; null reps or weight count as 0.
 */
package workout

import app.workout.Side
import app.workout.WorkoutSet
import app.workout.WorkoutSetResult

class VolumeCalculator {
    fun totalVolume(
        results: List<WorkoutSetResult>,
        sets: List<WorkoutSet>
    ): Float {
        var volume = 0.0
        results.forEach { result ->
            val exercise = sets
                .flatMap(WorkoutSet::exercises)
                .find { it.exercisePrimaryId == result.exercisePrimaryId }

            // Side.B doubles each round, so 10 reps at 20.0 give 400.0. An unmatched exercise
            // counts once.
            val muliplier = when(exercise?.side) {
                Side.B -> 2.0
                else -> 1.0
            }

            var resultVolume = 0.0
            result.roundData.forEach { round ->
                resultVolume += (round.reps ?: 0).toDouble() * (round.weight ?: 0.0) * muliplier
            }
            volume += resultVolume
        }

        return volume.toFloat()
    }
}
