/*
 * Converts QuadeVioRoadmapPointDto to and from JSON with three delegate adapters taken from Moshi.
 * fromJson reads each known name into a nullable local, skips unknown names, and builds the object
 * only after endObject. All four fields are required and non-null. An explicit null fails at once
 * with unexpectedNull, while a name that never appears fails at construction with missingProperty.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuadeVioRoadmapPointDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuadeVioRoadmapPointDto>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("days", "y", "weight", "type")

    /**
     * Requested with the primitive Int class, so this is the non-null adapter. doubleAdapter is
     * likewise shared by y and weight.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "days")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "y")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "type")

    override fun fromJson(reader: JsonReader): QuadeVioRoadmapPointDto {
        var days: Int? = null
        var y: Double? = null
        var weight: Double? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name is read again and the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    days = intAdapter.fromJson(reader)
                    if (days == null) {
                        throw Util.unexpectedNull("days", "days", reader)
                    }
                }
                1 -> {
                    y = doubleAdapter.fromJson(reader)
                    if (y == null) {
                        throw Util.unexpectedNull("y", "y", reader)
                    }
                }
                2 -> {
                    weight = doubleAdapter.fromJson(reader)
                    if (weight == null) {
                        throw Util.unexpectedNull("weight", "weight", reader)
                    }
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These throws fire only for names that never appeared, since a present null already
        // failed inside the loop. Checks run in argument order, so a missing days is reported
        // before a missing type.
        return QuadeVioRoadmapPointDto(
                days = days ?: throw Util.missingProperty("days", "days", reader),
                y = y ?: throw Util.missingProperty("y", "y", reader),
                weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
                )
    }

    /**
     * Same null contract as the roadmap adapter: a null value throws, and callers that need null
     * output wrap with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: QuadeVioRoadmapPointDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("days")
        intAdapter.toJson(writer, value_.days)
        writer.name("y")
        doubleAdapter.toJson(writer, value_.y)
        writer.name("weight")
        doubleAdapter.toJson(writer, value_.weight)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for the class name and 1
     * for ')'.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("QuadeVioRoadmapPointDto").append(')') }
}
