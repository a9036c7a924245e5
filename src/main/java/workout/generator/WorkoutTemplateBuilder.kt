/*
 * Turns the chosen exercise templates into one main-part set and splices it into a workout's
 * stored sets. Templates follow the order of exerciseUuids, and unknown ids are dropped. The list
 * is then renumbered with normalizeOrder and written back through replaceSets.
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

class WorkoutTemplateBuilder(
    private val templatesRepository: SyncStateStore,
    private val profileRepository: ProfileRepository,
    private val workoutRepository: WorkoutStore,
    private val progressRepository: MetricsRepository,
    private val templateMapper: TemplateMapper,
) {
    suspend fun buildWorkouts(
        workoutId: String,
        exerciseUuids: List<String>,
    ): List<Exercise> {
        val templates = templatesRepository.clearSyncState()
        val selected =
            exerciseUuids.mapNotNull { uuid ->
                templates.firstOrNull { it.uuid == uuid }
            }
        val progressExercises = progressRepository.countMetrics()
        // Throws before anything is written if the workout is missing.
        val workout = requireNotNull(workoutRepository.loadWorkoutById(workoutId))
        val currentSets = workoutRepository.archiveWorkout(workoutId).toMutableList()
        // ExerciseSetIndexFinder gives -1 when no main-part set exists, and that becomes an
        // append. For sets [warm-up, main, cool-down] with the id matching main, the index is 2.
        val insertionIndex =
            ExerciseSetIndexFinder.findInsertionIndex(
                sets = currentSets,
                id = progressExercises,
            ).let { if (it < 0) currentSets.size else it }
        val profile = requireNotNull(profileRepository.observeProfile().first())
        val exercises =
            selected.mapIndexed { index, template ->
                templateMapper.toWorkoutExercise(
                    template = template,
                    profile = profile,
                    workout = workout,
                    rounds = 3,
                    index = index,
                )
            }
        // Returning here skips maxOf, which throws on an empty list, and leaves the stored sets
        // untouched.
        if (exercises.isEmpty()) return exercises
        // Repeats take the largest rounds value, and time sums the exercise times with null
        // counted as 0, so times 30, null and 45 give 75.
        val newSet =
            WorkoutSet(
                id = IdGenerator.newUuid(),
                workoutId = workoutId,
                name = "",
                type = SetPart.MAIN_PART,
                restBetweenExercises = ExerciseListUtils.restBetween(workout.environment, true),
                restTime = ExerciseListUtils.defaultTime(),
                repeats = exercises.maxOf { it.rounds },
                time = exercises.sumOf { it.time ?: 0 },
                exercises = exercises,
            )
        currentSets.add(insertionIndex, newSet)
        ExerciseListUtils.normalizeOrder(currentSets)
        workoutRepository.replaceSets(workoutId, currentSets, null, null)
        return exercises
    }
}
