package coach.zing.fitness.workout.data.models

import app.exercise.AppExerciseType
import app.fitness.FitnessLevel
import app.fitness.TrainingLocation
import app.workout.ExerciseType
import app.workout.SetOrdering
import app.workout.Side
import app.workout.WorkoutFocus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExerciseTemplateDto(
  @Json("uuid") val id: String,
  @Json("title") val title: String,
  @Json("side") val side: Side?,
  @Json("coach_notes") val coachNotes: String,
  @Json("equipment") val equipment: List<ExerciseType>,
  @Json("additional_equipment") val additionalEquipment: List<ExerciseType>,

  @Json("muscle_groups_link") val muscleGroupsLink: String,

  @Json("audio_coach_notes_template") val audioCoachNotesTemplate: AudioCoachNotesTemplateDto?,

  // video & preview

  @Json("video_1080_2340_template") val video1080_1920_Template: String,
  @Json("video_1920_1080_template") val video1920_1080_Template: String,
  @Json("preview_834_834_template") val preview834_834_Template: String,

  @Json("available_for_warmup") val availableForWarmup: Boolean,
  @Json("available_for_cooldown") val availableForCooldown: Boolean,
  @Json("opposite_side_exercise_uuid") val oppositeSideExerciseUUID: String?,
  @Json("available_for_training_environments")
  val availableForTrainingEnvironments: List<TrainingLocation>,
  @Json("available_for_fitness_levels") val availableForFitnessLevels: List<FitnessLevel>,
  @Json("body_area") val bodyArea: WorkoutFocus?,
  @Json("primary_muscle") val primaryMuscle: String,
  @Json("primary_skill") val primarySkill: String,
  @Json("health_restrictions") val healthRestrictions: List<String>,
  @Json("one_rep_max") val oneRepMax: Double?,
  @Json("is_calisthenics") val isCalisthenics: Boolean?,
  @Json("recommended_reps") val recommendedReps: RecommendedParamsByLevelDto,
  @Json("recommended_duration") val recommendedDuration: RecommendedParamsByLevelDto,
  @Json("limb_movement_pattern") val limbMovementPattern: SetOrdering?,
  @Json("traits") val traits: List<AppExerciseType>?,
  @Json("extended_description") val exerciseDescription: ExerciseDescriptionDto,
)
