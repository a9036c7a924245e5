/*
 * Converts WorkoutSyncBlockResultDto to and from JSON. fromJson scans the object once, collecting
 * the three fields into nullable locals, and builds the DTO only after the closing brace when all
 * three are present. toJson writes the same three keys back in a fixed order. Effort and uuid
 * share one String adapter, while the results list goes through a list adapter whose element type
 * is WorkoutSyncExerciseResultDto, resolved from the same Moshi instance.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class WorkoutSyncBlockResultDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkoutSyncBlockResultDto>() {
    /**
     * The position of each name here is the index selectName returns, so branches 0, 1 and 2 in
     * fromJson must stay in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_effort", "exercise_uuid",
        "exercise_results")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userEffort")

    /**
     * Types.newParameterizedType builds List<WorkoutSyncExerciseResultDto>, so Moshi can pick an
     * adapter that knows the element type rather than raw maps.
     */
    private val exerciseResultsAdapter: JsonAdapter<List<WorkoutSyncExerciseResultDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WorkoutSyncExerciseResultDto::class.java),
        emptySet(), "exerciseResults")

    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("WorkoutSyncBlockResultDto").append(')') }

    public override fun fromJson(reader: JsonReader): WorkoutSyncBlockResultDto {
        var userEffort: String? = null
        var exerciseId: String? = null
        var exerciseResults: List<WorkoutSyncExerciseResultDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails right away, while a key that never appears is only
                // caught after the loop by missingProperty.
                0 -> userEffort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userEffort",
                "user_effort", reader)
                1 -> exerciseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exerciseId",
                "exercise_uuid", reader)
                2 -> exerciseResults = exerciseResultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exerciseResults",
                "exercise_results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // unknown fields are ignored rather than breaking the scan.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only user_effort and exercise_uuid fails here, naming
        // exerciseResults. If a key repeats, the last value read wins.
        return WorkoutSyncBlockResultDto(
            userEffort = userEffort ?: throw Util.missingProperty("userEffort", "user_effort",
                reader),
            exerciseId = exerciseId ?: throw Util.missingProperty("exerciseId", "exercise_uuid",
                reader),
            exerciseResults = exerciseResults ?: throw Util.missingProperty("exerciseResults",
                "exercise_results", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WorkoutSyncBlockResultDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order whatever order they were read in.
        writer.beginObject()
        writer.name("user_effort")
        stringAdapter.toJson(writer, value_.userEffort)
        writer.name("exercise_uuid")
        stringAdapter.toJson(writer, value_.exerciseId)
        writer.name("exercise_results")
        exerciseResultsAdapter.toJson(writer, value_.exerciseResults)
        writer.endObject()
    }
}
