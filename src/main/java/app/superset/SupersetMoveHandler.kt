/*
 * Loads a workout's sets and sends an exercise move to one of four use cases, chosen by the kind
 * of move and by whether the source set holds multiple exercises. If the exercise, its source set
 * or the target set cannot be found, the method returns without doing anything.
 */
package app.superset

import app.workout2.ExerciseReorderUseCase
import app.workout2.MoveExerciseHandler
import app.workout2.SplitExerciseHandler
import app.workout2.WorkoutReorderUseCase
import app.data.repository.WorkoutStore

class SupersetMoveHandler(
    private val workoutRepository: WorkoutStore,
    private val reorderInsideSupersetUseCase: ExerciseReorderUseCase,
    private val moveIntoSupersetUseCase: MoveExerciseHandler,
    private val removeFromSupersetUseCase: SplitExerciseHandler,
    private val reorderOutsideOfSupersetUseCase: WorkoutReorderUseCase
) {

    suspend fun reorderSupersetExercise(workoutId: String, move: SupersetMove?) {
        // Loaded once, so every lookup below and every use case works on the same list of sets.
        val workout = workoutRepository.archiveWorkout(workoutId)
        // With a null move the id compared is null, so this search only matches an exercise whose
        // id is null.
        val currentSet = workout.find { set ->
            set.exercises.any { it.exercisePrimaryId == move?.exercisePrimaryId }
        } ?: return
        when (move) {
            is SupersetMove.MovedInsideSuperset -> {
                val nextSet = workout.find { it.id == move.newSetId } ?: return
                val exercise = currentSet.exercises.find {
                    it.exercisePrimaryId == move.exercisePrimaryId
                } ?: return
                // Only a move within the same multi-exercise set is a reorder. Every other target,
                // including the exercise's own single-exercise set, goes through the move-into use
                // case.
                if (currentSet.isMultipleExercises && currentSet.id == nextSet.id) {
                    reorderInsideSupersetUseCase.reorderExercise(
                        workoutId = workoutId,
                        rounds = workout,
                        exercise = exercise,
                        set = currentSet,
                        newOrder = move.newIndex
                    )
                } else {
                    moveIntoSupersetUseCase.moveExerciseSet(
                        workoutId = workoutId,
                        oldWorkouts = workout,
                        from = currentSet,
                        toWorkout = nextSet,
                        driveId = exercise,
                        toIndex = move.newIndex
                    )
                }
            }

            is SupersetMove.MovedOutsideSuperset -> {
                val exercise = currentSet.exercises.find {
                    it.exercisePrimaryId == move.exercisePrimaryId
                } ?: return
                // Leaving a multi-exercise set splits the exercise out into its own set. A
                // single-exercise set is instead moved as a whole to the new main index.
                if (currentSet.isMultipleExercises) {
                    removeFromSupersetUseCase.splitExerciseSet(
                        workoutId = workoutId,
                        oldWorkouts = workout,
                        driveId = exercise,
                        from = currentSet,
                        toIndex = move.newMainSetIndex
                    )
                } else {
                    reorderOutsideOfSupersetUseCase.reorderWorkout(
                        workoutId = workoutId,
                        setList = workout,
                        set = currentSet,
                        newOrder = move.newMainSetIndex
                    )
                }
            }

            null -> {}
        }
    }
}
