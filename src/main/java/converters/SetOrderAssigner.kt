/*
 * Applies recorded per-exercise changes to a workout set and works out how many rounds the set
 * has. applyChanges groups the changes by exercisePrimaryId, and assignOrders matches each
 * exercise to its group by the exercise's id. It then takes the exercise's values from the round-0
 * change and sets the set's repeats to the largest round count it finds.
 */
package converters

import app.data.model.ExerciseChangesDbo
import app.data.model.ExercisePlanWithExercises
import kotlin.math.max

class SetOrderAssigner {

    private fun assignOrders(workoutSet: ExercisePlanWithExercises, map: Map<String, List<ExerciseChangesDbo>>): ExercisePlanWithExercises {
        var maxOrder = 0
        val mapped = workoutSet.exercises.map { exercisePlan ->
            map[exercisePlan.id]?.let { changes ->
                var mapped = exercisePlan
                if (changes.isNotEmpty()) {
                    // If no change has round 0, the exercise keeps its planned time, repeats and
                    // weight, but its rounds still count below.
                    changes.firstOrNull { it.round == 0 }?.let { change->
                        mapped = exercisePlan.copy(
                            time = change.duration,
                            repeats = change.reps,
                            weight = change.weight
                        )
                    }
                    // Rounds are zero-based, so changes for rounds 0, 1 and 2 give 3; an exercise
                    // with no changes contributes its own rounds instead.
                    maxOrder = max(maxOrder, changes.maxOf { it.round } + 1)
                }
                mapped
            } ?: run {
                maxOrder = max(maxOrder, exercisePlan.rounds)
                exercisePlan
            }
        }

        return workoutSet.copy(
            set = workoutSet.set.copy(repeats = maxOrder),
            exercises = mapped
        )
    }

    fun applyChanges(workoutSet: ExercisePlanWithExercises, setExerciseChanges: List<ExerciseChangesDbo>): ExercisePlanWithExercises {
        val grouped = setExerciseChanges.groupBy { it.exercisePrimaryId }
        return assignOrders(workoutSet, grouped)
    }

}
