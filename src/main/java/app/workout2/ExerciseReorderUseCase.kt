/*
 * Moves one exercise to a new position inside a set, reindexes the set's exercises and swaps the
 * updated set into the round list. It then checks whether the pending current exercise now sits at
 * a different index. If it does, the exercise now in its old slot gets a zero metric count and a
 * fresh round-0 progress entry. Finally the new sets and the filtered progress are saved together.
 */
package app.workout2

import app.data.repository.MetricsRepository
import app.data.repository.WorkoutStore
import app.workout.Exercise
import app.workout.ExerciseRoundProgress
import app.workout.WorkoutSet
import workout.WorkoutRounds

class ExerciseReorderUseCase(
    private val workoutRepository: WorkoutStore,
    private val progressRepository: MetricsRepository
) {

    suspend fun reorderExercise(
        workoutId: String,
        rounds: List<WorkoutSet>,
        exercise: Exercise,
        set: WorkoutSet,
        newOrder: Int
    ) {
        // 1. Prepare new exercise list
        val reorderedExercises = set.exercises.toMutableList().apply {
            // The exercise must be in the set, and newOrder must lie in 0..size-1. For example,
            // moving A to 2 in [A,B,C] gives [B,C] and then [B,C,A].
            removeAt(indexOf(exercise))
            add(newOrder, exercise)
        }
        val updatedExercises = WorkoutRounds.reindexExercises(reorderedExercises)
        val updatedSet = set.copy(exercises = updatedExercises)
        // The set passed in must be an element of rounds, since it is replaced in place by
        // equality lookup.
        val updatedSets = rounds.toMutableList().apply { this[indexOf(set)] = updatedSet }

        val progress = progressRepository.loadPendingMetrics()

        // 2. Check if current exercise in the set changed
        val oldExerciseIndex = set.exercises.indexOfFirst { exercise -> exercise.exercisePrimaryId == progress?.currentExercisePrimaryId }
        val newExerciseIndex = updatedExercises.indexOfFirst { exercise -> exercise.exercisePrimaryId == progress?.currentExercisePrimaryId }
        // For example, if the current exercise is C at index 2, moving A to index 2 leaves C at
        // index 1, so this is true. When no current exercise matches in either list, both indexes
        // are -1 and this stays false.
        val exerciseChanged = oldExerciseIndex != newExerciseIndex

        // 3. Filter + update progress
        val progresses = progressRepository.refreshMetrics()
        // The following round is included only when the current exercise kept its position.
        val filteredProgresses = WorkoutRounds.filterRounds(
            rounds = progresses,
            oldSets = rounds,
            newSets = updatedSets,
            manuallySkippedSets = progress?.manuallySkippedSets ?: emptySet(),
            includeNextRound = !exerciseChanged
        ).toMutableList()

        if (exerciseChanged) {
            // This is the exercise now occupying the old current slot. In the example above, that
            // is A at index 2, which is treated as the restarted current exercise.
            val targetProgress = updatedExercises[oldExerciseIndex]
            progressRepository.updateMetricCount(targetProgress.exercisePrimaryId, 0)
            filteredProgresses += ExerciseRoundProgress(
                exercisePrimaryId = targetProgress.exercisePrimaryId,
                exerciseId = targetProgress.exerciseId,
                setId = set.id,
                round = 0
            )
        }
        workoutRepository.replaceSets(
            workoutId,
            updatedSets,
            filteredProgresses, null
        )
    }

}
