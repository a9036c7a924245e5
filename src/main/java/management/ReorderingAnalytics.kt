package management

import analytics.core.EventDispatcher
import analytics.events.ExerciseOrderChangeEvent
import app.analytics.model.Destination
import app.superset.SupersetMove
import app.workout.WorkoutSet

/**
 * Reports an exercise moved in a workout list: within or into a superset (a position inside the
 * target set) or out to the workout's own order (a position among the main sets). A list where
 * nothing moved, or whose exercise is not in the sets, reports nothing.
 */
class ReorderingAnalytics(
    private val analytics: EventDispatcher,
) {
    fun trackReorder(source: Destination, workoutId: String, sets: List<WorkoutSet>, command: SupersetMove?) {
        command ?: return
        val fromSet = sets.firstOrNull { set -> set.exercises.any { it.exercisePrimaryId == command.exercisePrimaryId } } ?: return
        val exercise = fromSet.exercises.first { it.exercisePrimaryId == command.exercisePrimaryId }
        val mainSets = sets.filter { it.type.isMainPart() }
        val event = when (command) {
            is SupersetMove.MovedInsideSuperset -> ExerciseOrderChangeEvent(
                source = source,
                originalPosition = exercise.index,
                newPosition = command.newIndex,
                exerciseName = exercise.title,
                exerciseId = exercise.exerciseId,
                workoutId = workoutId,
                partOfSupersetId = fromSet.id.takeIf { fromSet.isMultipleExercises },
                movedInSupersetId = command.newSetId.takeIf { it != fromSet.id },
                partOfSuperset = fromSet.isMultipleExercises,
                movedInSuperset = command.newSetId != fromSet.id,
                workoutExercisesTotalCount = mainSets.sumOf { it.exercises.size },
            )
            is SupersetMove.MovedOutsideSuperset -> ExerciseOrderChangeEvent(
                source = source,
                originalPosition = mainSets.indexOf(fromSet),
                newPosition = command.newMainSetIndex,
                positionsTotalCount = mainSets.size,
                exerciseName = exercise.title,
                exerciseId = exercise.exerciseId,
                workoutId = workoutId,
                movedOutOfSupersetId = fromSet.id.takeIf { fromSet.isMultipleExercises },
                partOfSuperset = fromSet.isMultipleExercises,
                movedOutOfSuperset = fromSet.isMultipleExercises,
                workoutExercisesTotalCount = mainSets.sumOf { it.exercises.size },
            )
        }
        analytics.dispatch(event)
    }
}
