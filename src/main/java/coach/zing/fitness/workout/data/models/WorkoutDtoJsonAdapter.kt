/*
 * Converts WorkoutDto to and from JSON through Moshi's streaming reader and writer. An adapter for
 * each nested type is fetched once from the Moshi instance at construction, and both reading and
 * writing route every field through those same adapters. Reading collects fields into nullable
 * locals and builds the object only after checking that all six were seen. Writing emits the same
 * six keys in a fixed order, and toJson simply hands off to writeWorkout.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkoutDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WorkoutDto>() {
    /**
     * selectName returns the index of the matched key in this list, so the order must match the 0
     * to 5 branches in fromJson; reordering the keys would send values into the wrong fields.
     */
    private val options = JsonReader.Options.of("uuid", "type", "environment", "workout_data", "completion_screen", "exercises_blocks")
    /**
     * A single String adapter serves uuid, type and environment alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")
    private val workoutDataAdapter: JsonAdapter<WorkoutDataDto> = moshi.adapter(WorkoutDataDto::class.java, emptySet(), "workoutData")
    private val completionScreenAdapter: JsonAdapter<CompletionScreenDto> =
        moshi.adapter(CompletionScreenDto::class.java, emptySet(), "completionScreen")
    /**
     * The list is requested by its parameterized type so that Moshi resolves an element adapter
     * for WorkoutExercisesSetDto rather than an untyped List.
     */
    private val exerciseBlocksAdapter =
        moshi.adapter<List<WorkoutExercisesSetDto>>(
            Types.newParameterizedType(List::class.java, WorkoutExercisesSetDto::class.java),
            emptySet(),
            "exercises",
        )

    override fun toJson(
        writer: JsonWriter,
        value: WorkoutDto?,
    ) = writeWorkout(writer, value)

    override fun fromJson(reader: JsonReader): WorkoutDto {
        reader.beginObject()
        var uuid: String? = null
        var type: String? = null
        var environment: String? = null
        var workoutData: WorkoutDataDto? = null
        var completionScreen: CompletionScreenDto? = null
        var exercises: List<WorkoutExercisesSetDto>? = null
        while (reader.hasNext()) {
            // A key that is present with a JSON null throws unexpectedNull at once, while a
            // repeated key is simply reassigned, so its last occurrence wins.
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> environment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("environment", "environment", reader)
                3 -> workoutData = workoutDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutData", "workout_data", reader)
                4 ->
                    completionScreen =
                        completionScreenAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("completionScreen", "completion_screen", reader)
                5 -> exercises = exerciseBlocksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exercises", "exercises_blocks", reader)
                -1 -> {
                    // Names absent from options give -1, and both the name and its value are
                    // skipped, so unknown keys are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, once the whole object has been consumed.
        // For example, an object holding only uuid and type passes the first two checks and fails
        // here on environment.
        if (uuid == null) throw Util.missingProperty("uuid", "uuid", reader)
        if (type == null) throw Util.missingProperty("type", "type", reader)
        if (environment == null) throw Util.missingProperty("environment", "environment", reader)
        if (workoutData == null) {
            throw Util.missingProperty("workoutData", "workout_data", reader)
        }
        if (completionScreen == null) {
            throw Util.missingProperty("completionScreen", "completion_screen", reader)
        }
        if (exercises == null) {
            throw Util.missingProperty("exercises", "exercises_blocks", reader)
        }
        return WorkoutDto(
            uuid = uuid,
            type = type,
            environment = environment,
            workoutData = workoutData,
            completionScreen = completionScreen,
            exercises = exercises,
        )
    }

    fun writeWorkout(
        writer: JsonWriter,
        value_: WorkoutDto?,
    ) {
        // Null is refused rather than written as JSON null; a caller that needs null output must
        // wrap this adapter with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("environment")
        stringAdapter.toJson(writer, value_.environment)
        writer.name("workout_data")
        workoutDataAdapter.toJson(writer, value_.workoutData)
        writer.name("completion_screen")
        completionScreenAdapter.toJson(writer, value_.completionScreen)
        writer.name("exercises_blocks")
        exerciseBlocksAdapter.toJson(writer, value_.exercises)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(32).append("GeneratedJsonAdapter(").append("WorkoutDto").append(')').toString()
}
