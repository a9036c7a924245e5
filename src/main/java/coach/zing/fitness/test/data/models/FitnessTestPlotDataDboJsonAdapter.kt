/*
 * Reads and writes FitnessTestPlotDataDbo as a JSON object with the keys time and value, both
 * non-null doubles. One Double delegate serves both fields. Unknown keys are skipped, and a
 * missing or null key makes fromJson throw.
 */
package coach.zing.fitness.test.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class FitnessTestPlotDataDboJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FitnessTestPlotDataDbo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "value")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "time")

    /**
     * 44 is the exact length: 21 prefix characters, 22 for the type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FitnessTestPlotDataDbo").append(')') }

    override fun fromJson(reader: JsonReader): FitnessTestPlotDataDbo {
        var time: Double? = null
        var value: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> time = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("time", "time", reader)
                1 -> value = doubleAdapter.fromJson(reader) ?: throw
                        // The first argument is the property name as given here, value__, and the
                        // second is the JSON key; both appear in the error message.
                        Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point means the object closed; a key that never appeared, for example an
        // object holding only time, fails here naming value.
        return FitnessTestPlotDataDbo(
            time = time ?: throw Util.missingProperty("time", "time",
                reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * Always writes time then value; null input throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FitnessTestPlotDataDbo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        doubleAdapter.toJson(writer, value.time)
        writer.name("value")
        doubleAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
