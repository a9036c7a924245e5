/*
 * Converts WorkoutDataDto to and from JSON with Moshi. fromJson walks the object's keys and
 * matches each one by index against the options table. It decodes each value with the adapter for
 * its type into a local and builds the DTO only after the object closes, so required keys are
 * checked once all input is read. toJson writes every property under its fixed key in declaration
 * order, and the nested adapters are looked up once in the constructor and reused for every call.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi is used only to resolve the delegate adapters below; nested types such as
 * EstimatedWorkoutDurationDto and MuscleLoadDto are decoded by whatever adapters that Moshi
 * provides for them.
 */
class WorkoutDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutDataDto>() {
    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers in fromJson; inserting a key mid-list would shift every later index and send values
     * to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "intensity",
        "estimated_workout_duration",
        "workout_time",
        "preset_name",
        "preset_type",
        "zing_tip",
        "good_for",
        "total_rounds",
        "description",
        "predicted_muscle_load",
        "muscle_groups_primary_muscles",
        "muscle_groups_secondary_muscles",
        "mobility",
        "relax",
        "stretch",
        "warmup",
        "met_max",
        "met_average",
        "is_calisthenics",
    )

    /**
     * Moshi's built-in String adapter yields null for a JSON null, so the non-null name is
     * enforced by the throw in fromJson, not by this adapter.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * This has the same String type as nameAdapter and is shared by every optional string
     * property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "intensity")
    private val durationAdapter: JsonAdapter<EstimatedWorkoutDurationDto> =
        moshi.adapter(EstimatedWorkoutDurationDto::class.java, emptySet(), "estimatedWorkoutDuration")
    /**
     * javaObjectType requests the boxed Integer so a JSON null can decode to null; this one
     * adapter serves all six optional Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "workoutTime")
    private val nullableStringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "goodFor")
    private val muscleLoadAdapter: JsonAdapter<MuscleLoadDto?> =
        moshi.adapter(MuscleLoadDto::class.java, emptySet(), "predictedMuscleLoad")
    /**
     * This has the same List<String> type as nullableStringListAdapter; the separate field only
     * carries the non-null type used for the two required muscle lists.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "muscleGroupsPrimaryMuscles")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "metMax")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCalisthenics")

    /**
     * A key given twice keeps its last value, because each branch overwrites its local. For
     * example, an object with name, estimated_workout_duration, both muscle lists and one unknown
     * key yields a DTO with those four set, every other property null, and the unknown key
     * dropped.
     */
    override fun fromJson(reader: JsonReader): WorkoutDataDto {
        reader.beginObject()
        var name: String? = null
        var intensity: String? = null
        var estimatedWorkoutDuration: EstimatedWorkoutDurationDto? = null
        var workoutTime: Int? = null
        var presetName: String? = null
        var presetType: String? = null
        var zingTip: String? = null
        var goodFor: List<String>? = null
        var totalRounds: Int? = null
        var description: String? = null
        var predictedMuscleLoad: MuscleLoadDto? = null
        var muscleGroupsPrimaryMuscles: List<String>? = null
        var muscleGroupsSecondaryMuscles: List<String>? = null
        var mobility: Int? = null
        var relax: Int? = null
        var stretch: Int? = null
        var warmup: Int? = null
        var metMax: Float? = null
        var metAverage: Float? = null
        var isCalisthenics: Boolean? = null
        // Each local stays null until its key is seen; hasNext turns false at the object's closing
        // brace.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key present with JSON null fails here at once with unexpectedNull,
                // while a required key that never appears fails later with missingProperty.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> intensity = nullableStringAdapter.fromJson(reader)
                // estimated_workout_duration is required like name; its nested object is decoded
                // entirely by durationAdapter.
                2 -> estimatedWorkoutDuration = durationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("estimatedWorkoutDuration", "estimated_workout_duration", reader)
                3 -> workoutTime = nullableIntAdapter.fromJson(reader)
                4 -> presetName = nullableStringAdapter.fromJson(reader)
                5 -> presetType = nullableStringAdapter.fromJson(reader)
                6 -> zingTip = nullableStringAdapter.fromJson(reader)
                // An optional list that is null or absent stays null, which is distinct from an
                // empty list.
                7 -> goodFor = nullableStringListAdapter.fromJson(reader)
                8 -> totalRounds = nullableIntAdapter.fromJson(reader)
                9 -> description = nullableStringAdapter.fromJson(reader)
                10 -> predictedMuscleLoad = muscleLoadAdapter.fromJson(reader)
                // Both muscle-group lists are required and share stringListAdapter; an empty array
                // is accepted and gives an empty list.
                11 -> muscleGroupsPrimaryMuscles = stringListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("muscleGroupsPrimaryMuscles", "muscle_groups_primary_muscles", reader)
                12 -> muscleGroupsSecondaryMuscles = stringListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("muscleGroupsSecondaryMuscles", "muscle_groups_secondary_muscles", reader)
                13 -> mobility = nullableIntAdapter.fromJson(reader)
                14 -> relax = nullableIntAdapter.fromJson(reader)
                15 -> stretch = nullableIntAdapter.fromJson(reader)
                16 -> warmup = nullableIntAdapter.fromJson(reader)
                17 -> metMax = nullableFloatAdapter.fromJson(reader)
                18 -> metAverage = nullableFloatAdapter.fromJson(reader)
                19 -> isCalisthenics = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name; a
                    // nested object or array is skipped whole.
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after endObject, so the whole object has been consumed
        // before a missing key is reported.
        reader.endObject()
        return WorkoutDataDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            intensity = intensity,
            estimatedWorkoutDuration = estimatedWorkoutDuration
                ?: throw Util.missingProperty("estimatedWorkoutDuration", "estimated_workout_duration", reader),
            workoutTime = workoutTime,
            presetName = presetName,
            presetType = presetType,
            zingTip = zingTip,
            goodFor = goodFor,
            totalRounds = totalRounds,
            description = description,
            predictedMuscleLoad = predictedMuscleLoad,
            muscleGroupsPrimaryMuscles = muscleGroupsPrimaryMuscles
                ?: throw Util.missingProperty("muscleGroupsPrimaryMuscles", "muscle_groups_primary_muscles", reader),
            muscleGroupsSecondaryMuscles = muscleGroupsSecondaryMuscles
                ?: throw Util.missingProperty("muscleGroupsSecondaryMuscles", "muscle_groups_secondary_muscles", reader),
            mobility = mobility,
            relax = relax,
            stretch = stretch,
            warmup = warmup,
            metMax = metMax,
            metAverage = metAverage,
            isCalisthenics = isCalisthenics,
        )
    }

    /**
     * Every property is written in declaration order under the same key fromJson reads, so
     * fromJson can read this output back. Null optional properties go through the writer's null
     * handling, so whether their keys appear depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: WorkoutDataDto?) {
        // Rebinding value to a non-null local rejects a null argument up front; writing null needs
        // a nullSafe wrapper, as the message says.
        @Suppress("NAME_SHADOWING")
        val value = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("intensity")
        nullableStringAdapter.toJson(writer, value.intensity)
        writer.name("estimated_workout_duration")
        durationAdapter.toJson(writer, value.estimatedWorkoutDuration)
        writer.name("workout_time")
        nullableIntAdapter.toJson(writer, value.workoutTime)
        writer.name("preset_name")
        nullableStringAdapter.toJson(writer, value.presetName)
        writer.name("preset_type")
        nullableStringAdapter.toJson(writer, value.presetType)
        writer.name("zing_tip")
        nullableStringAdapter.toJson(writer, value.zingTip)
        writer.name("good_for")
        nullableStringListAdapter.toJson(writer, value.goodFor)
        writer.name("total_rounds")
        nullableIntAdapter.toJson(writer, value.totalRounds)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("predicted_muscle_load")
        muscleLoadAdapter.toJson(writer, value.predictedMuscleLoad)
        writer.name("muscle_groups_primary_muscles")
        stringListAdapter.toJson(writer, value.muscleGroupsPrimaryMuscles)
        writer.name("muscle_groups_secondary_muscles")
        stringListAdapter.toJson(writer, value.muscleGroupsSecondaryMuscles)
        writer.name("mobility")
        nullableIntAdapter.toJson(writer, value.mobility)
        writer.name("relax")
        nullableIntAdapter.toJson(writer, value.relax)
        writer.name("stretch")
        nullableIntAdapter.toJson(writer, value.stretch)
        writer.name("warmup")
        nullableIntAdapter.toJson(writer, value.warmup)
        writer.name("met_max")
        nullableFloatAdapter.toJson(writer, value.metMax)
        writer.name("met_average")
        nullableFloatAdapter.toJson(writer, value.metAverage)
        writer.name("is_calisthenics")
        nullableBooleanAdapter.toJson(writer, value.isCalisthenics)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(WorkoutDataDto)"
}
