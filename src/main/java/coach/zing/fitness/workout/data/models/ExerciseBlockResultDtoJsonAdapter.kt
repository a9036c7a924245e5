/*
 * Converts ExerciseBlockResultDto to and from a JSON object through Moshi, with one delegate
 * adapter per property taken from the Moshi instance at construction. fromJson gathers values into
 * nullable locals while scanning keys and checks the required ones only after the object closes.
 * toJson writes the three keys in a fixed order through the same delegates.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * @see [ExerciseBlockResultDto]
 */
@Suppress("unused")
class ExerciseBlockResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExerciseBlockResultDto>() {
    /**
     * selectName returns positions in this list, so the branches 0, 1 and 2 in fromJson must keep
     * the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("exercise_uuid", "exercise_results", "user_effort")

    private val exerciseIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "exerciseId")

    private val exerciseResultsAdapter: JsonAdapter<List<ExerciseResultDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ExerciseResultDto::class.java
            ), emptySet(), "exerciseResults"
        )

    /**
     * Declared nullable, so a JSON null for user_effort becomes null instead of an error.
     */
    private val userEffortAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userEffort")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ExerciseBlockResultDto {
        // Locals start null so that, after the loop, null means the key never appeared; a repeated
        // key overwrites the earlier value.
        var exerciseId: String? = null
        var exerciseResults: List<ExerciseResultDto>? = null
        var userEffort: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null exercise_uuid fails at once, while an absent one fails only
                // after the object ends.
                0 -> exerciseId = exerciseIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "exerciseId", "exercise_uuid", reader
                )
                1 -> exerciseResults = exerciseResultsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "exerciseResults", "exercise_results", reader
                    )
                2 -> userEffort = userEffortAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1, and both name and value must be consumed so the reader
                    // is left on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys throw here: {"exercise_uuid":"a"} fails on exercise_results, while
        // a missing user_effort just leaves null.
        return ExerciseBlockResultDto(
            exerciseId = exerciseId ?: throw Util.missingProperty(
                "exerciseId",
                "exercise_uuid",
                reader
            ),
            exerciseResults = exerciseResults ?: throw Util.missingProperty(
                "exerciseResults",
                "exercise_results",
                reader
            ),
            userEffort = userEffort
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ExerciseBlockResultDto?) {
        // Null input is rejected, so callers that need to write null must use the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exercise_uuid")
        exerciseIdAdapter.toJson(writer, value.exerciseId)
        writer.name("exercise_results")
        exerciseResultsAdapter.toJson(writer, value.exerciseResults)
        writer.name("user_effort")
        userEffortAdapter.toJson(writer, value.userEffort)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 44 is the exact length of the output: 21 for the prefix, 22 for the
        // class name and 1 for the bracket.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("ExerciseBlockResultDto").append(')')
        }
    }

}
