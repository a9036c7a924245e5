/*
 * Builds up to eight replacement exercise templates for a workout. getAlternatives loads the
 * workout and the first emitted profile, then derives target muscles, available equipment and
 * health restrictions, and loads templates for the environment. It runs those templates through
 * AlternativeFilter and drops any exercise found in this workout's sets or in the past day's
 * results. With one target muscle the first eight survivors are kept; otherwise eight are drawn at
 * random.
 */
package workout.alternatives

import app.account.ProfileFlowSource
import app.exercise.templates.AvailableTemplatesUseCase
import app.exercise.templates.MergeStrategy
import app.workout.Environment
import app.workout.ExerciseTemplate
import app.workout3.GetWorkoutByIdUseCase
import app.workout3.GetWorkoutConfigUseCase
import app.workout3.GetWorkoutEquipmentUseCase
import app.workout3.UserWorkoutsUseCase
import app.workout3.WorkoutTypeEquipmentUseCase
import app.workout4.BaseAlternativeFilter
import java.time.LocalDateTime
import kotlin.random.Random
import kotlinx.coroutines.flow.first

class GetAlternativeWorkoutsUseCase(
    private val getWorkoutByIdUseCase: GetWorkoutByIdUseCase,
    private val observeProfileUseCase: ProfileFlowSource,
    private val getWorkoutEquipmentUseCase: GetWorkoutEquipmentUseCase,
    private val getWorkoutConfigUseCase: GetWorkoutConfigUseCase,
    private val filterTemplatesByEnvironmentUseCase: AvailableTemplatesUseCase,
    private val filterTemplatesOnAddUseCase: AlternativeFilter,
    private val getExercisesForPeriodUseCase: WorkoutHistoryLoader,
    getCustomWorkoutEquipmentUseCase: WorkoutTypeEquipmentUseCase,
    getCustomWorkoutHealthRestrictionsUseCase: UserWorkoutsUseCase,
): BaseAlternativeFilter(getCustomWorkoutEquipmentUseCase,getCustomWorkoutHealthRestrictionsUseCase) {

    // Helper function to pick random elements
    private fun pickRandom(list: List<ExerciseTemplate>, n: Int): List<ExerciseTemplate> {
        val mutableList = list.toMutableList() // Create a mutable copy
        val result = mutableListOf<ExerciseTemplate>()

        // Capped at the list size, and each pick is removed from the copy, so no template repeats;
        // for example, 5 candidates with n = 8 yield all 5 in shuffled order.
        repeat(n.coerceAtMost(mutableList.size)) {
            val randomIndex = Random.nextInt(mutableList.size)
            result.add(mutableList.removeAt(randomIndex))
        }

        return result
    }

    public suspend fun getAlternatives(
        workoutId:String,
        environment: Environment,
    ): List<ExerciseTemplate> {

        val workout = getWorkoutByIdUseCase.execute(workoutId)
            ?: return emptyList()

        // Only the first emitted profile is used; a null emission returns no alternatives.
        val profile = observeProfileUseCase
            .observeProfile()
            .first()
            ?: return emptyList()

        // Primary and secondary groups are concatenated without deduplication, so a group listed
        // in both counts twice in the single-muscle test below.
        val muscles = (workout.data.muscleGroupsPrimary + workout.data.muscleGroupsSecondary).map { it.toString() }

        val config = getWorkoutConfigUseCase.getConfig()
        // A missing config is treated as not custom.
        val isCustom = config?.isCustom == true

        val equipment = getWorkoutEquipmentUseCase(workoutId = workoutId)
        val avEq = getAvailableEquipment(equipment, profile, workout, isCustom)

        val healthRestriction = loadHealthRestrictions(profile, isCustom)
        val alternativeTemplates = filterTemplatesByEnvironmentUseCase.loadAvailable(
            environment = environment,
            mergeStrategy = MergeStrategy.ADD
        )
        val fromDateTime = LocalDateTime.now().minusDays(1)
        val toDateTime = LocalDateTime.now()

        val exercises = getExercisesForPeriodUseCase.fetchWorkoutResults(workoutId, fromDateTime, toDateTime)

        val items =  filterTemplatesOnAddUseCase.filterByConstraints(
            workout,
            profile,
            muscles,
            avEq,
            healthRestriction,
            alternativeTemplates
        )
        // Drops templates whose uuid matches an id in the recent-history set.
        var finalExercise = items.filter { !exercises.contains(it.uuid) }

        if (finalExercise.isEmpty()) return emptyList()

        // One muscle keeps the filter's order and takes the first eight; more muscles sample eight
        // at random.
        return if (muscles.count() == 1) {
            finalExercise.take(8)

        } else {

           pickRandom(finalExercise,8)

        }

    }
}
