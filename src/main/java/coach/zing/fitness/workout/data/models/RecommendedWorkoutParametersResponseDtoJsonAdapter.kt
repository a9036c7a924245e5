/*
 * Converts RecommendedWorkoutParametersResponseDto to and from a JSON object with the keys
 * "status" and "recommended_workout_parameters", and hands each value to an adapter obtained from
 * Moshi at construction. fromJson gathers both values into local nullables, in any key order, and
 * builds the object only when both are set. toJson writes both keys in a fixed order.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendedWorkoutParametersResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendedWorkoutParametersResponseDto>() {
    /**
     * selectName returns the position in this list, 0 or 1, and the when branches in fromJson rely
     * on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "recommended_workout_parameters")

    private val statusAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status"
    )

    private val parametersAdapter: JsonAdapter<List<RecommendedWorkoutParametersDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RecommendedWorkoutParametersDto::class.java
            ),
            emptySet(),
            "parameters"
        )

    /**
     * Capacity 61 is the exact length of the result: 21 characters of prefix, 39 of class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("RecommendedWorkoutParametersResponseDto")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendedWorkoutParametersResponseDto {
        var status: String? = null
        var parameters: List<RecommendedWorkoutParametersDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here, while an absent key is caught after the loop; a
                // repeated key keeps the last value.
                0 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> parameters = parametersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "parameters",
                        "recommended_workout_parameters",
                        reader
                    )
                -1 -> {
                    // Unknown keys are skipped, name and value together, so the loop lands on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty array still gives a valid empty list; only an absent key throws.
        return RecommendedWorkoutParametersResponseDto(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            parameters = parameters ?: throw Util.missingProperty(
                "parameters",
                "recommended_workout_parameters",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendedWorkoutParametersResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("recommended_workout_parameters")
        parametersAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }
}
