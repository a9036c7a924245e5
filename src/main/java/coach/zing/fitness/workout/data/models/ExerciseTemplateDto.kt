/*
 * Describes one exercise template read from JSON, mapping snake_case keys to properties. It covers
 * titles and notes, equipment lists, media URL templates, warmup and cooldown availability,
 * targeting by location, fitness level and body area, and recommended reps and duration per level.
 * Nested objects have their own DTO types. Two different ExerciseType types are used: one for the
 * equipment lists and the aliased AppExerciseType for traits.
 */
package coach.zing.fitness.workout.data.models

import app.data.model.ExerciseType as AppExerciseType
import app.fitness.FitnessLevel
import app.fitness.TrainingLocation
import app.workout.ExerciseType
import app.workout.SetOrdering
import app.workout.Side
import app.workout.WorkoutFocus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Properties without ? and without defaults are required. With a generated Moshi adapter, a
 * missing key or a JSON null for any of them makes parsing fail instead of producing a partial
 * object. Nullable ones such as side, bodyArea or oneRepMax accept null. List properties are
 * required too, but they may be empty.
 */
@JsonClass(generateAdapter = true)
data class ExerciseTemplateDto(
  @Json(name = "uuid") val id: String,
  @Json(name = "title") val title: String,
  @Json(name = "side") val side: Side?,
  @Json(name = "coach_notes") val coachNotes: String,
  @Json(name = "equipment") val equipment: List<ExerciseType>,
  @Json(name = "additional_equipment") val additionalEquipment: List<ExerciseType>,

  @Json(name = "muscle_groups_link") val muscleGroupsLink: String,

  @Json(name = "audio_coach_notes_template") val audioCoachNotesTemplate: AudioCoachNotesTemplateDto?,

  // video & preview

  @Json(name = "video_1080_2340_template") val video1080_1920_Template: String,
  @Json(name = "video_1920_1080_template") val video1920_1080_Template: String,
  @Json(name = "preview_834_834_template") val preview834_834_Template: String,

  @Json(name = "available_for_warmup") val availableForWarmup: Boolean,
  @Json(name = "available_for_cooldown") val availableForCooldown: Boolean,
  @Json(name = "opposite_side_exercise_uuid") val oppositeSideExerciseUUID: String?,
  @Json(name = "available_for_training_environments")
  val availableForTrainingEnvironments: List<TrainingLocation>,
  @Json(name = "available_for_fitness_levels") val availableForFitnessLevels: List<FitnessLevel>,
  @Json(name = "body_area") val bodyArea: WorkoutFocus?,
  @Json(name = "primary_muscle") val primaryMuscle: String,
  @Json(name = "primary_skill") val primarySkill: String,
  @Json(name = "health_restrictions") val healthRestrictions: List<String>,
  @Json(name = "one_rep_max") val oneRepMax: Double?,
  @Json(name = "is_calisthenics") val isCalisthenics: Boolean?,
  @Json(name = "recommended_reps") val recommendedReps: RecommendedParamsByLevelDto,
  @Json(name = "recommended_duration") val recommendedDuration: RecommendedParamsByLevelDto,
  @Json(name = "limb_movement_pattern") val limbMovementPattern: SetOrdering?,
  @Json(name = "traits") val traits: List<AppExerciseType>?,
  @Json(name = "extended_description") val exerciseDescription: ExerciseDescriptionDto,
)
