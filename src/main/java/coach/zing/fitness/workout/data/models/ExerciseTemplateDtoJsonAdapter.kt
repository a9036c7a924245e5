/*
 * Converts exercise template JSON with snake_case keys to and from ExerciseTemplateDto using
 * Moshi's streaming reader and writer. The options table fixes the 27 accepted keys. fromJson maps
 * the index of each matched key to a nested field adapter and holds the values in nullable locals.
 * It builds the DTO only after the object is closed, so each required property is checked both for
 * an explicit null and for being absent. toJson writes the same 27 keys in the same order through
 * the same field adapters.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.fitness.FitnessLevel
import app.fitness.TrainingLocation
import app.workout.ExerciseType
import app.workout.SetOrdering
import app.workout.Side
import app.workout.WorkoutFocus

/**
 * Takes the Moshi instance only to look up nested adapters in the property initializers. It is not
 * kept as a field.
 */
class ExerciseTemplateDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExerciseTemplateDto>() {

    /**
     * The position of each key is the index that selectName returns, and the when branches in
     * fromJson depend on it: key 0 is uuid and key 26 is extended_description. Adding or
     * reordering a name here without renumbering those branches sends values to the wrong
     * property. A key not listed here is skipped as unknown.
     */
    private val options = JsonReader.Options.of(
        "uuid", "title", "side", "coach_notes", "equipment",
        "additional_equipment", "muscle_groups_link",
        "audio_coach_notes_template",
        "video_1080_2340_template", "video_1920_1080_template",
        "preview_834_834_template",
        "available_for_warmup", "available_for_cooldown",
        "opposite_side_exercise_uuid",
        "available_for_training_environments", "available_for_fitness_levels",
        "body_area", "primary_muscle", "primary_skill", "health_restrictions",
        "one_rep_max", "is_calisthenics",
        "recommended_reps", "recommended_duration",
        "limb_movement_pattern", "traits", "extended_description"
    )

    /**
     * Shared by every plain string property, nullable and required alike. The third argument is
     * only a label for Moshi's messages, so "id" does not limit which fields it reads. Required
     * strings enforce non-null themselves in fromJson.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val sideAdapter = moshi.adapter<Side?>(Side::class.java, emptySet(), "side")
    /**
     * Serves both equipment and additional_equipment. Elements are decoded by whatever adapter
     * Moshi has for app.workout.ExerciseType.
     */
    private val exerciseTypeListAdapter = moshi.adapter<List<ExerciseType>>(
        Types.newParameterizedType(List::class.java, ExerciseType::class.java),
        emptySet(), "equipment"
    )
    private val audioCoachNotesTemplateAdapter = moshi.adapter<AudioCoachNotesTemplateDto?>(
        AudioCoachNotesTemplateDto::class.java, emptySet(), "audioCoachNotesTemplate"
    )
    /**
     * Looked up with Boolean::class.java, which in Kotlin is the primitive boolean, unlike
     * nullableBooleanObjectAdapter. It reads the two required flags available_for_warmup and
     * available_for_cooldown.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "availableForWarmup"
    )
    /**
     * Differs from nullableStringAdapter only in its label. It reads opposite_side_exercise_uuid,
     * which may be null or absent.
     */
    private val nullableOppositeUuidAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "oppositeSideExerciseUUID"
    )
    /**
     * Decodes the required available_for_training_environments list into TrainingLocation values.
     */
    private val trainingEnvironmentListAdapter = moshi.adapter<List<TrainingLocation>>(
        Types.newParameterizedType(List::class.java, TrainingLocation::class.java),
        emptySet(), "availableForTrainingEnvironments"
    )
    /**
     * Decodes the required available_for_fitness_levels list into FitnessLevel values.
     */
    private val fitnessLevelListAdapter = moshi.adapter<List<FitnessLevel>>(
        Types.newParameterizedType(List::class.java, FitnessLevel::class.java),
        emptySet(), "availableForFitnessLevels"
    )
    /**
     * Reads body_area into WorkoutFocus. The property is optional, so a null result is kept as is.
     */
    private val workoutFocusAdapter = moshi.adapter<WorkoutFocus?>(
        WorkoutFocus::class.java, emptySet(), "bodyArea"
    )
    /**
     * Used only for health_restrictions, a required list of plain strings.
     */
    private val stringListAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "healthRestrictions"
    )
    /**
     * javaObjectType gives the boxed java.lang.Double, so the adapter for one_rep_max can accept a
     * JSON null instead of requiring a number.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType, emptySet(), "oneRepMax"
    )
    /**
     * Boxed Boolean for the same reason, so is_calisthenics may be null.
     */
    private val nullableBooleanObjectAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "isCalisthenics"
    )
    /**
     * One adapter decodes both recommended_reps and recommended_duration, because both are
     * RecommendedParamsByLevelDto.
     */
    private val recommendedParamsAdapter = moshi.adapter<RecommendedParamsByLevelDto>(
        RecommendedParamsByLevelDto::class.java, emptySet(), "recommendedReps"
    )
    /**
     * Reads limb_movement_pattern as SetOrdering, which stays null when the key is absent.
     */
    private val setOrderingAdapter = moshi.adapter<SetOrdering?>(
        SetOrdering::class.java, emptySet(), "limbMovementPattern"
    )
    /**
     * This is app.data.model.ExerciseType, a different type from the imported app.workout.ExerciseType used by
     * the equipment lists. Do not merge the two adapters.
     */
    private val appExerciseTypeListAdapter = moshi.adapter<List<app.data.model.ExerciseType>>(
        Types.newParameterizedType(List::class.java, app.data.model.ExerciseType::class.java),
        emptySet(), "traits"
    )
    /**
     * Reads the object found under the extended_description key.
     */
    private val exerciseDescriptionAdapter = moshi.adapter<ExerciseDescriptionDto>(
        ExerciseDescriptionDto::class.java, emptySet(), "exerciseDescription"
    )

    /**
     * Reads one JSON object and returns the DTO or throws. All locals start as null, so after the
     * loop a null means the key was never seen. A key that appears twice keeps its last value,
     * because each branch simply overwrites. For example, with {"uuid":"a","title":null} the title
     * branch throws unexpectedNull inside the loop. If title is omitted entirely, the loop
     * finishes and missingProperty throws during construction.
     */
    override fun fromJson(reader: JsonReader): ExerciseTemplateDto {
        var id: String? = null
        var title: String? = null
        var side: Side? = null
        var coachNotes: String? = null
        var equipment: List<ExerciseType>? = null
        var additionalEquipment: List<ExerciseType>? = null
        var muscleGroupsLink: String? = null
        var audioCoachNotesTemplate: AudioCoachNotesTemplateDto? = null
        var video1080: String? = null
        var video1920: String? = null
        var preview834: String? = null
        var availableForWarmup: Boolean? = null
        var availableForCooldown: Boolean? = null
        var oppositeSideExerciseUUID: String? = null
        var availableForTrainingEnvironments: List<TrainingLocation>? = null
        var availableForFitnessLevels: List<FitnessLevel>? = null
        var bodyArea: WorkoutFocus? = null
        var primaryMuscle: String? = null
        var primarySkill: String? = null
        var healthRestrictions: List<String>? = null
        var oneRepMax: Double? = null
        var isCalisthenics: Boolean? = null
        var recommendedReps: RecommendedParamsByLevelDto? = null
        var recommendedDuration: RecommendedParamsByLevelDto? = null
        var limbMovementPattern: SetOrdering? = null
        var traits: List<app.data.model.ExerciseType>? = null
        var exerciseDescription: ExerciseDescriptionDto? = null

        // Expects the reader to be positioned at a JSON object. Any other token makes beginObject
        // throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // When a name matches, selectName consumes it and returns its index in options. When
            // none matches, it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                // Required properties reject an explicit null right here. The error names both the
                // Kotlin property and the JSON key, so it points at the offending key rather than
                // at construction.
                0 -> id = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "uuid", reader)
                1 -> title = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Optional properties such as side store whatever the adapter returns, null
                // included, without any check.
                2 -> side = sideAdapter.fromJson(reader)
                3 -> coachNotes = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coachNotes", "coach_notes", reader)
                4 -> equipment = exerciseTypeListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("equipment", "equipment", reader)
                5 -> additionalEquipment = exerciseTypeListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalEquipment", "additional_equipment", reader)
                6 -> muscleGroupsLink = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("muscleGroupsLink", "muscle_groups_link", reader)
                7 -> audioCoachNotesTemplate = audioCoachNotesTemplateAdapter.fromJson(reader)
                // The locals for the three media templates use shortened names, but the error
                // messages still use the DTO property names.
                8 -> video1080 = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video1080_1920_Template", "video_1080_2340_template", reader)
                9 -> video1920 = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video1920_1080_Template", "video_1920_1080_template", reader)
                10 -> preview834 = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preview834_834_Template", "preview_834_834_template", reader)
                11 -> availableForWarmup = nullableBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableForWarmup", "available_for_warmup", reader)
                12 -> availableForCooldown = nullableBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableForCooldown", "available_for_cooldown", reader)
                13 -> oppositeSideExerciseUUID = nullableOppositeUuidAdapter.fromJson(reader)
                14 -> availableForTrainingEnvironments = trainingEnvironmentListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableForTrainingEnvironments", "available_for_training_environments", reader)
                15 -> availableForFitnessLevels = fitnessLevelListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableForFitnessLevels", "available_for_fitness_levels", reader)
                16 -> bodyArea = workoutFocusAdapter.fromJson(reader)
                17 -> primaryMuscle = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryMuscle", "primary_muscle", reader)
                18 -> primarySkill = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primarySkill", "primary_skill", reader)
                19 -> healthRestrictions = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("healthRestrictions", "health_restrictions", reader)
                // A number here is read as Double; a null leaves oneRepMax null.
                20 -> oneRepMax = nullableDoubleAdapter.fromJson(reader)
                21 -> isCalisthenics = nullableBooleanObjectAdapter.fromJson(reader)
                22 -> recommendedReps = recommendedParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendedReps", "recommended_reps", reader)
                23 -> recommendedDuration = recommendedParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendedDuration", "recommended_duration", reader)
                24 -> limbMovementPattern = setOrderingAdapter.fromJson(reader)
                // traits is optional, so unlike the other list properties a null or missing value
                // passes through as null.
                25 -> traits = appExerciseTypeListAdapter.fromJson(reader)
                26 -> exerciseDescription = exerciseDescriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exerciseDescription", "extended_description", reader)
                -1 -> {
                    // For an unknown key, the name is skipped first because selectName left it
                    // unread. Then skipValue discards the whole value, including nested objects
                    // and arrays, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. Missing required keys are only detected after this point, in
        // the constructor call below.
        reader.endObject()

        // Each ?: throw catches a required key that never appeared, while optional properties pass
        // their nulls through. The checks run in argument order, so when several keys are absent
        // the first one listed is reported, for example uuid before title.
        return ExerciseTemplateDto(
            id = id ?: throw Util.missingProperty("id", "uuid", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            side = side,
            coachNotes = coachNotes ?: throw Util.missingProperty("coachNotes", "coach_notes", reader),
            equipment = equipment ?: throw Util.missingProperty("equipment", "equipment", reader),
            additionalEquipment = additionalEquipment ?: throw Util.missingProperty("additionalEquipment", "additional_equipment", reader),
            muscleGroupsLink = muscleGroupsLink ?: throw Util.missingProperty("muscleGroupsLink", "muscle_groups_link", reader),
            audioCoachNotesTemplate = audioCoachNotesTemplate,
            video1080_1920_Template = video1080 ?: throw Util.missingProperty("video1080_1920_Template", "video_1080_2340_template", reader),
            video1920_1080_Template = video1920 ?: throw Util.missingProperty("video1920_1080_Template", "video_1920_1080_template", reader),
            preview834_834_Template = preview834 ?: throw Util.missingProperty("preview834_834_Template", "preview_834_834_template", reader),
            availableForWarmup = availableForWarmup ?: throw Util.missingProperty("availableForWarmup", "available_for_warmup", reader),
            availableForCooldown = availableForCooldown ?: throw Util.missingProperty("availableForCooldown", "available_for_cooldown", reader),
            oppositeSideExerciseUUID = oppositeSideExerciseUUID,
            availableForTrainingEnvironments = availableForTrainingEnvironments ?: throw Util.missingProperty("availableForTrainingEnvironments", "available_for_training_environments", reader),
            availableForFitnessLevels = availableForFitnessLevels ?: throw Util.missingProperty("availableForFitnessLevels", "available_for_fitness_levels", reader),
            bodyArea = bodyArea,
            primaryMuscle = primaryMuscle ?: throw Util.missingProperty("primaryMuscle", "primary_muscle", reader),
            primarySkill = primarySkill ?: throw Util.missingProperty("primarySkill", "primary_skill", reader),
            healthRestrictions = healthRestrictions ?: throw Util.missingProperty("healthRestrictions", "health_restrictions", reader),
            oneRepMax = oneRepMax,
            isCalisthenics = isCalisthenics,
            recommendedReps = recommendedReps ?: throw Util.missingProperty("recommendedReps", "recommended_reps", reader),
            recommendedDuration = recommendedDuration ?: throw Util.missingProperty("recommendedDuration", "recommended_duration", reader),
            limbMovementPattern = limbMovementPattern,
            traits = traits,
            exerciseDescription = exerciseDescription ?: throw Util.missingProperty("exerciseDescription", "extended_description", reader)
        )
    }

    /**
     * A null DTO throws instead of writing null; wrapping the adapter with nullSafe() covers that
     * case. Every property, optional ones included, is written under its JSON key in the same
     * order as options. Null optional values are handed to their field adapters like any other
     * value.
     */
    override fun toJson(writer: JsonWriter, value: ExerciseTemplateDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("side")
        sideAdapter.toJson(writer, value.side)
        writer.name("coach_notes")
        nullableStringAdapter.toJson(writer, value.coachNotes)
        writer.name("equipment")
        exerciseTypeListAdapter.toJson(writer, value.equipment)
        writer.name("additional_equipment")
        exerciseTypeListAdapter.toJson(writer, value.additionalEquipment)
        writer.name("muscle_groups_link")
        nullableStringAdapter.toJson(writer, value.muscleGroupsLink)
        writer.name("audio_coach_notes_template")
        audioCoachNotesTemplateAdapter.toJson(writer, value.audioCoachNotesTemplate)
        writer.name("video_1080_2340_template")
        nullableStringAdapter.toJson(writer, value.video1080_1920_Template)
        writer.name("video_1920_1080_template")
        nullableStringAdapter.toJson(writer, value.video1920_1080_Template)
        writer.name("preview_834_834_template")
        nullableStringAdapter.toJson(writer, value.preview834_834_Template)
        writer.name("available_for_warmup")
        nullableBooleanAdapter.toJson(writer, value.availableForWarmup)
        writer.name("available_for_cooldown")
        nullableBooleanAdapter.toJson(writer, value.availableForCooldown)
        writer.name("opposite_side_exercise_uuid")
        nullableOppositeUuidAdapter.toJson(writer, value.oppositeSideExerciseUUID)
        writer.name("available_for_training_environments")
        trainingEnvironmentListAdapter.toJson(writer, value.availableForTrainingEnvironments)
        writer.name("available_for_fitness_levels")
        fitnessLevelListAdapter.toJson(writer, value.availableForFitnessLevels)
        writer.name("body_area")
        workoutFocusAdapter.toJson(writer, value.bodyArea)
        writer.name("primary_muscle")
        nullableStringAdapter.toJson(writer, value.primaryMuscle)
        writer.name("primary_skill")
        nullableStringAdapter.toJson(writer, value.primarySkill)
        writer.name("health_restrictions")
        stringListAdapter.toJson(writer, value.healthRestrictions)
        writer.name("one_rep_max")
        nullableDoubleAdapter.toJson(writer, value.oneRepMax)
        writer.name("is_calisthenics")
        nullableBooleanObjectAdapter.toJson(writer, value.isCalisthenics)
        writer.name("recommended_reps")
        recommendedParamsAdapter.toJson(writer, value.recommendedReps)
        writer.name("recommended_duration")
        recommendedParamsAdapter.toJson(writer, value.recommendedDuration)
        writer.name("limb_movement_pattern")
        setOrderingAdapter.toJson(writer, value.limbMovementPattern)
        writer.name("traits")
        appExerciseTypeListAdapter.toJson(writer, value.traits)
        writer.name("extended_description")
        exerciseDescriptionAdapter.toJson(writer, value.exerciseDescription)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ExerciseTemplateDto)"
}
