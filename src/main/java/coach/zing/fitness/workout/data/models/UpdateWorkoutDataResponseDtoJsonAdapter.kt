/*
 * Converts UpdateWorkoutDataResponseDto to and from a JSON object keyed "status", "message" and
 * "workout_data", and each value goes through its own Moshi adapter. fromJson fills local
 * nullables as keys arrive. It then requires status and workout_data, while message may stay null.
 * toJson writes all three keys in a fixed order.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateWorkoutDataResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateWorkoutDataResponseDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "message", "workout_data")

    private val statusAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Typed as nullable because message is the one property allowed to be null.
     */
    private val messageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val workoutDataAdapter: JsonAdapter<WorkoutDataDto> =
        moshi.adapter(WorkoutDataDto::class.java, emptySet(), "workoutData")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("UpdateWorkoutDataResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateWorkoutDataResponseDto {
        var status: String? = null
        var message: String? = null
        var workoutData: WorkoutDataDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                // There is no null check here, so both {"message":null} and an absent key leave
                // message null.
                1 -> message = messageAdapter.fromJson(reader)
                // A non-null WorkoutDataDto is required, and a JSON null throws here with both the
                // property name and the JSON name in the error.
                2 -> workoutData = workoutDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workoutData", "workout_data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"status":"ok","workout_data":{}} passes this step with message null,
        // whereas dropping "workout_data" throws missingProperty.
        return UpdateWorkoutDataResponseDto(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message,
            workoutData = workoutData ?: throw Util.missingProperty(
                "workoutData",
                "workout_data",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateWorkoutDataResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("message")
        // A null message is passed to messageAdapter as it is; the key is not left out here.
        messageAdapter.toJson(writer, value.message)
        writer.name("workout_data")
        workoutDataAdapter.toJson(writer, value.workoutData)
        writer.endObject()
    }
}
