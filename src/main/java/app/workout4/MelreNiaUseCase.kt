/*
 * Builds the list of replacement exercises for one template in a set of a workout. replaceTemplate
 * loads the workout, set, profile and template, then gathers the environment's templates,
 * equipment and health restrictions through the BaseAlternativeFilter helpers. It passes all of
 * these to AlternativeTemplateFilter. The matches are then arranged by WorkoutTemplateGrouper for
 * main sets, or cut to a fixed count for other sets.
 */
package app.workout4

import app.data.repository.WorkoutStore
import app.exercise.templates.AvailableTemplatesUseCase
import app.exercise.templates.MergeStrategy
import app.workout.Environment
import app.workout.ExerciseTemplate
import app.workout.SetPart
import app.workout3.GetExerciseTemplateByIdUseCase
import app.workout3.GetWorkoutConfigUseCase
import app.workout3.GetWorkoutEquipmentUseCase
import app.workout3.UserWorkoutsUseCase
import app.workout3.WorkoutTypeEquipmentUseCase
import kotlinx.coroutines.flow.first
import app.profile.ProfileRepository

class MelreNiaUseCase(
    private val getExerciseTemplateByIdUseCase: GetExerciseTemplateByIdUseCase,
    private val filterTemplatesByEnvironmentUseCase: AvailableTemplatesUseCase,
    private val filterTemplatesOnReplaceUseCase: AlternativeTemplateFilter,
    private val getWorkoutConfigUseCase: GetWorkoutConfigUseCase,
    private val sortMainSetAlternativesUseCase: WorkoutTemplateGrouper,
    private val getWorkoutEquipmentUseCase: GetWorkoutEquipmentUseCase,
    private val workoutRepository: WorkoutStore,
    private val profileRepository: ProfileRepository,
    getCustomWorkoutHealthRestrictionsUseCase: UserWorkoutsUseCase,
    getCustomWorkoutEquipmentUseCase: WorkoutTypeEquipmentUseCase
) : BaseAlternativeFilter(
    getCustomWorkoutEquipmentUseCase = getCustomWorkoutEquipmentUseCase,
    getCustomWorkoutHealthRestrictionsUseCase = getCustomWorkoutHealthRestrictionsUseCase
) {
    suspend fun replaceTemplate(
        workoutId: String,
        setId: String,
        templateId: String,
        environment: Environment
    ): List<ExerciseTemplate> {
        // A missing workout, set, profile or template ends the call with an empty list before any
        // later lookup runs.
        val workout = workoutRepository.loadWorkoutById(workoutId) ?: return emptyList()
        val currentSet = workoutRepository.restoreWorkout(setId) ?: return emptyList()
        // Only the first profile emitted by the observed stream is used.
        val profile = profileRepository.observeProfile().first() ?: return emptyList()
        val template = getExerciseTemplateByIdUseCase.getTemplate(templateId) ?: return emptyList()
        val templates = filterTemplatesByEnvironmentUseCase.loadAvailable(environment, MergeStrategy.REPLACE)
        // A missing config counts as not custom, so the profile's equipment and health problems
        // are used.
        val isCustomWorkout = getWorkoutConfigUseCase.getConfig()?.isCustom == true
        val equipment = getWorkoutEquipmentUseCase.getEquipment(workoutId)
        val availableEquipment = getAvailableEquipment(equipment, profile, workout, isCustomWorkout)

        // The replaced template's equipment is always considered available
        val templateEquipment = availableEquipment + template.equipment
        val healthRestrictions = loadHealthRestrictions(profile, isCustomWorkout)

        val alternatives = filterTemplatesOnReplaceUseCase.findAlternatives(
            replacedTemplate = template,
            workout = workout,
            currentSet = currentSet,
            profile = profile,
            availableEquipment = templateEquipment,
            healthRestriction = healthRestrictions,
            templates = templates,
        )

        // Main-part alternatives go to the grouper with no limit. Other set types keep only the
        // first eight in filter order, so twelve matches are shown as eight.
        return if (currentSet.type == SetPart.MAIN_PART) {
            sortMainSetAlternativesUseCase.arrangeTemplates(template, alternatives)
        } else {
            return alternatives.take(8)
        }
    }
}
