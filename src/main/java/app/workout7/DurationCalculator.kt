package app.workout7

import app.workout.WorkoutSet
import app.workout.WorkoutSetResult

class DurationCalculator {
    /**
     * Results whose setId matches no set still add their round durations.
     */
    fun calculate(workoutSets: Map<String, WorkoutSet>, workoutSetResults: List<WorkoutSetResult>): Int {
        val setsOnce = mutableSetOf<WorkoutSet>()
        return workoutSetResults.sumOf { result ->
            val set = workoutSets[result.setId]
            // Only completed rounds count; a round without a duration counts two per rep, so 12
            // reps give 24.
            var duration = result.roundData.filter { it.isCompleted }.sumOf { data ->
                data.duration ?: ((data.reps ?: 0) * 2)
            }
            // Rest between exercises counts only for sets with recorded work; set rest time is added once per set.
            if (duration != 0 && set != null) {
                setsOnce.add(set)
                duration += set.restBetweenExercises
            }
            duration
        } + setsOnce.sumOf { it.restTime ?: 0 }
    }
}
