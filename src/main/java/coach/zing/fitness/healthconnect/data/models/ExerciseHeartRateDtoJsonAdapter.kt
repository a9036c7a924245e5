/*
 * Converts an ExerciseHeartRateDto to and from JSON for Moshi. It reads time through a
 * LocalDateTime adapter and bpm through an Int adapter, skips unknown keys, and fails if either
 * field is null or absent. toJson emits "time" then "bpm".
 */
package coach.zing.fitness.healthconnect.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

public class ExerciseHeartRateDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExerciseHeartRateDto>() {
    /**
     * Index 0 in this list maps to time and index 1 to bpm in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "bpm")

    /**
     * Moshi has no built-in LocalDateTime adapter, so the Moshi passed in must have one registered
     * or this lookup fails when the adapter is created.
     */
    private val timeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "time")

    private val bpmAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "bpm")

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ExerciseHeartRateDto").append(')') }

    public override fun fromJson(reader: JsonReader): ExerciseHeartRateDto {
        var time: java.time.LocalDateTime? = null
        var bpm: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index from options or -1, so names outside the list
            // fall through to the skip branch.
            when (reader.selectName(options)) {
                0 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                    "time", reader)

                1 -> bpm = bpmAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bpm",
                    "bpm", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required: after the object closes, a null local means the key never
        // appeared, and missingProperty reports its JSON name.
        return ExerciseHeartRateDto(
            time = time ?: throw Util.missingProperty("time", "time", reader),
            bpm = bpm ?: throw Util.missingProperty("bpm", "bpm", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ExerciseHeartRateDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.name("bpm")
        bpmAdapter.toJson(writer, value_.bpm)
        writer.endObject()
    }
}
