/*
 * Describes one exercise template: its title and side, coach notes, media template strings,
 * equipment, muscle and skill targets, and lists of environments, fitness levels and health
 * restrictions it applies to. It also holds warmup and cooldown eligibility flags and recommended
 * reps and duration.
 */
package app.data.model

import app.workout.SetOrdering
import app.workout.Side
import app.workout.WorkoutFocus
import coach.zing.fitness.workout.data.models.ExerciseDescriptionDbo

/**
 * Side, movementPattern, bodyArea, audio coach notes, the opposite-side UUID, oneRepMax,
 * isCalisthenics and exerciseDescription are nullable, so readers must handle their absence.
 */
data class ExerciseTemplateDbo constructor(
    val uuid: String,
    val title: String,
    val side: Side?,
    val coachNotes: String,
    val equipment: List<String>,
    val additionalEquipment: List<String>,
    val muscleGroupsImage: String,
    val audioCoachNotesTemplate: CoachNotesDbo?,
    val videoPortraitTemplate: String,
    val videoLandscapeTemplate: String,
    val previewTemplate: String,
    val movementPattern: SetOrdering?,
    val bodyArea: WorkoutFocus?,
    val isAvailableForWarmup: Boolean,
    val isAvailableForCooldown: Boolean,
    val oppositeSideExerciseUUID: String?,
    val primaryMuscle: String,
    val primarySkill: String,
    val availableForTrainingEnvironments: List<String>,
    val availableForFitnessLevels: List<String>,
    val healthRestrictions: List<String>,
    val oneRepMax: Double?,
    val isCalisthenics: Boolean?,
    val recommendedReps: RecommendedParamsDbo,
    val recommendedDuration: RecommendedParamsDbo,
    val exerciseDescription: ExerciseDescriptionDbo?,
) {
    /**
     * An empty companion lets extension functions be declared on ExerciseTemplateDbo.Companion.
     */
    companion object
}
