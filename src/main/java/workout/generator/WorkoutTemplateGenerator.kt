/*
 * Turns each chosen exercise template into its own main-part set of three repeats. These sets keep
 * the order of exerciseUuids, with unknown ids dropped, and are spliced into a workout's stored
 * sets before the list is renumbered with normalizeOrder and saved through replaceSets.
 */
package workout.generator

import app.data.repository.MetricsRepository
import app.data.repository.SyncStateStore
import app.data.repository.WorkoutStore
import app.exercise.templates.TemplateMapper
import app.workout.Exercise
import app.workout.SetPart
import app.workout.WorkoutSet
import kotlinx.coroutines.flow.first
import app.profile.ProfileRepository
import workout.ExerciseListUtils
import workout.IdGenerator

class WorkoutTemplateGenerator(
    private val templatesRepository: SyncStateStore,
    private val profileRepository: ProfileRepository,
    private val workoutRepository: WorkoutStore,
    private val progressRepository: MetricsRepository,
    private val templateMapper: TemplateMapper,
) {
    suspend fun generateWorkouts(
        workoutId: String,
        exerciseUuids: List<String>,
    ): List<Exercise> {
        val templates = templatesRepository.clearSyncState()
        val selected =
            exerciseUuids.mapNotNull { uuid ->
                templates.firstOrNull { it.uuid == uuid }
            }
        val progressExercises = progressRepository.countMetrics()
        val workout = requireNotNull(workoutRepository.loadWorkoutById(workoutId))
        val currentSets = workoutRepository.archiveWorkout(workoutId).toMutableList()
        // The -1 for a workout with no main-part set is turned into an append only at the addAll
        // below.
        val insertionIndex =
            ExerciseSetIndexFinder.findInsertionIndex(
                sets = currentSets,
                id = progressExercises,
            )
        val profile = requireNotNull(profileRepository.observeProfile().first())
        // Each set holds exactly one exercise, so index is always 0 and the set time is that
        // exercise's time, or 0 when it has none.
        val newSets =
            selected.map { template ->
                val exercise =
                    templateMapper.toWorkoutExercise(
                        template = template,
                        profile = profile,
                        workout = workout,
                        rounds = 3,
                        index = 0,
                    )
                WorkoutSet(
                    id = IdGenerator.newUuid(),
                    workoutId = workoutId,
                    name = "",
                    type = SetPart.MAIN_PART,
                    restBetweenExercises = ExerciseListUtils.restBetween(workout.environment, false),
                    restTime = ExerciseListUtils.defaultTime(),
                    repeats = 3,
                    time = exercise.time ?: 0,
                    exercises = listOf(exercise),
                )
            }
        // addAll inserts newSets as one block in selection order. With no selected templates it
        // inserts nothing, but the sets are still renumbered and saved.
        currentSets.addAll(if (insertionIndex < 0) currentSets.size else insertionIndex, newSets)
        ExerciseListUtils.normalizeOrder(currentSets)
        workoutRepository.replaceSets(workoutId, currentSets, null, null)
        // Flattening returns the exercises in the same order as the inserted sets.
        return newSets.flatMap { it.exercises }
    }
}
