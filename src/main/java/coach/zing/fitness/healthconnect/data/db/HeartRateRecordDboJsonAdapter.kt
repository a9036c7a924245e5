/*
 * Converts a HeartRateRecordDbo to and from a JSON object with "timestamp" and "bpm" fields for
 * Moshi. fromJson walks the object's names, matches each by index against options, and reads both
 * fields through the one Long adapter. It skips unknown names and builds the record only after the
 * closing brace. toJson writes the two fields in fixed order and rejects a null value unless the
 * adapter is wrapped with nullSafe().
 */
package coach.zing.fitness.healthconnect.data.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HeartRateRecordDboJsonAdapter(moshi: Moshi) :
    JsonAdapter<HeartRateRecordDbo>() {
    /**
     * The position of each name is the index selectName returns, so 0 is timestamp and 1 is bpm;
     * reordering these strings changes which branch below fills which field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "bpm")

    private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "timestamp")

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("HeartRateRecordDbo").append(')') }

    public override fun fromJson(reader: JsonReader): HeartRateRecordDbo {
        var timestamp: Long? = null
        var bpm: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                    "timestamp", reader)

                // bpm is also a Long, so the adapter built for timestamp reads it too; a JSON null
                // here throws instead of leaving the field unset.
                1 -> bpm = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bpm",
                    "bpm", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared is still null here and throws missingProperty; a field
        // repeated in the input keeps its last value.
        return HeartRateRecordDbo(
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            bpm = bpm ?: throw Util.missingProperty("bpm", "bpm", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: HeartRateRecordDbo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("bpm")
        timestampAdapter.toJson(writer, value_.bpm)
        writer.endObject()
    }
}
