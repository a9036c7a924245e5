/*
 * Converts WorkoutBlockResultDto to and from a JSON object with five required keys. It keeps one
 * adapter each for Int, String and the ExerciseBlockResultDto list rather than one per property.
 * The Int adapter serves both repeats and rest time, and the String adapter serves both name and
 * type. fromJson reads keys in any order into local nullables and then checks that each is set.
 * toJson writes all five keys in the order of options.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkoutBlockResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutBlockResultDto>() {
    /**
     * Position here is the index selectName returns, so branch 0 is repeats and branch 4 is the
     * results list. Reordering this list without changing the when branches would send values to
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "block_specified_repeats",
        "block_name",
        "block_type",
        "block_rest_time",
        "block_results"
    )

    /**
     * The "blockSpecifiedRepeats" label names only the first field, though the adapter also serves
     * blockRestTime.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "blockSpecifiedRepeats")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "blockName")

    private val listAdapter: JsonAdapter<List<ExerciseBlockResultDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ExerciseBlockResultDto::class.java
            ),
            emptySet(),
            "blockResults"
        )

    /**
     * 43 is the exact length of the result: 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WorkoutBlockResultDto").append(')')
    }

    override fun fromJson(reader: JsonReader): WorkoutBlockResultDto {
        var blockSpecifiedRepeats: Int? = null
        var blockName: String? = null
        var blockType: String? = null
        var blockRestTime: Int? = null
        var blockResults: List<ExerciseBlockResultDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required field throws on an explicit null and names both the Kotlin
                // property and the JSON key; for example, "block_rest_time": null reports
                // blockRestTime.
                0 -> blockSpecifiedRepeats = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("blockSpecifiedRepeats", "block_specified_repeats", reader)
                1 -> blockName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("blockName", "block_name", reader)
                2 -> blockType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("blockType", "block_type", reader)
                3 -> blockRestTime = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("blockRestTime", "block_rest_time", reader)
                4 -> blockResults = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("blockResults", "block_results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are checked in declaration order, so when several keys are absent the error
        // names the first one, for example block_specified_repeats before block_name.
        return WorkoutBlockResultDto(
            blockSpecifiedRepeats = blockSpecifiedRepeats ?: throw Util.missingProperty("blockSpecifiedRepeats", "block_specified_repeats", reader),
            blockName = blockName ?: throw Util.missingProperty("blockName", "block_name", reader),
            blockType = blockType ?: throw Util.missingProperty("blockType", "block_type", reader),
            blockRestTime = blockRestTime ?: throw Util.missingProperty("blockRestTime", "block_rest_time", reader),
            blockResults = blockResults ?: throw Util.missingProperty("blockResults", "block_results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutBlockResultDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("block_specified_repeats")
        intAdapter.toJson(writer, value.blockSpecifiedRepeats)
        writer.name("block_name")
        stringAdapter.toJson(writer, value.blockName)
        writer.name("block_type")
        stringAdapter.toJson(writer, value.blockType)
        writer.name("block_rest_time")
        intAdapter.toJson(writer, value.blockRestTime)
        writer.name("block_results")
        // An empty list is written as [] and is read back as an empty list, which passes the null
        // checks.
        listAdapter.toJson(writer, value.blockResults)
        writer.endObject()
    }
}
