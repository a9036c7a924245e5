/*
 * Converts UpdateWorkoutDataDto to and from a JSON object holding a single "workout" key, whose
 * value goes through the WorkoutDto adapter from Moshi. fromJson requires that key with a non-null
 * value and ignores every other key, and toJson writes just that key.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateWorkoutDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateWorkoutDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("workout")

    private val workoutAdapter: JsonAdapter<WorkoutDto> =
        moshi.adapter(WorkoutDto::class.java, emptySet(), "workout")

    /**
     * 42 is the exact length of the resulting string: 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpdateWorkoutDataDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateWorkoutDataDto {
        var workout: WorkoutDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws at once, and if "workout" appears twice the second object
                // replaces the first.
                0 -> workout = workoutAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workout", "workout", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpdateWorkoutDataDto(
            workout = workout ?: throw Util.missingProperty("workout", "workout", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateWorkoutDataDto?) {
        // Nulls are rejected rather than written; wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workout")
        workoutAdapter.toJson(writer, value.workout)
        writer.endObject()
    }
}
