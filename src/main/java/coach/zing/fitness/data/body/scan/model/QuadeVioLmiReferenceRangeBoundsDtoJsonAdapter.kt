/*
 * Converts QuadeVioLmiReferenceRangeBoundsDto to and from a JSON object with four required keys.
 * Each nested value is handed to a single QuadeVioHealthyDto adapter obtained from Moshi. toJson
 * emits LOW, AVERAGE, FITNESS and ATHLETIC in that order. fromJson collects values into nullable
 * locals, skips unknown keys, and builds the DTO only after the object closes. As a result, an
 * explicit null fails while parsing, and a missing key fails only at construction.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuadeVioLmiReferenceRangeBoundsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuadeVioLmiReferenceRangeBoundsDto>() {
    /**
     * Indices 0 to 3 follow this order and must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "LOW",
            "AVERAGE",
            "FITNESS",
            "ATHLETIC",
        )

    /**
     * One delegate serves all four properties; its fromJson may return null, which the elvis
     * branches below turn into an error.
     */
    private val dtoAdapter: JsonAdapter<QuadeVioHealthyDto> =
        moshi.adapter(
            QuadeVioHealthyDto::class.java,
            emptySet(),
            "low",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: QuadeVioLmiReferenceRangeBoundsDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("LOW")
        dtoAdapter.toJson(writer, value_.low)
        writer.name("AVERAGE")
        dtoAdapter.toJson(writer, value_.average)
        writer.name("FITNESS")
        dtoAdapter.toJson(writer, value_.fitness)
        writer.name("ATHLETIC")
        dtoAdapter.toJson(writer, value_.athletic)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): QuadeVioLmiReferenceRangeBoundsDto {
        // Null means the key has not been seen yet; a key that appears twice keeps its last value.
        var low: QuadeVioHealthyDto? = null
        var average: QuadeVioHealthyDto? = null
        var fitness: QuadeVioHealthyDto? = null
        var athletic: QuadeVioHealthyDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under LOW throws at once through unexpectedNull, which names both
                // the Kotlin property and the JSON key; the other three branches follow the same
                // rule.
                0 ->
                    low =
                        dtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "low",
                                "LOW",
                                reader,
                            )
                1 ->
                    average =
                        dtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "average",
                                "AVERAGE",
                                reader,
                            )
                2 ->
                    fitness =
                        dtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "fitness",
                                "FITNESS",
                                reader,
                            )
                3 ->
                    athletic =
                        dtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "athletic",
                                "ATHLETIC",
                                reader,
                            )
                -1 -> {
                    // Both calls are needed to drop an unrecognised key together with its whole
                    // value, including any nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so an object holding only FITNESS reports
        // low as the missing property.
        return QuadeVioLmiReferenceRangeBoundsDto(
            low = low ?: throw Util.missingProperty("low", "LOW", reader),
            average = average ?: throw Util.missingProperty("average", "AVERAGE", reader),
            fitness = fitness ?: throw Util.missingProperty("fitness", "FITNESS", reader),
            athletic = athletic ?: throw Util.missingProperty("athletic", "ATHLETIC", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuadeVioLmiReferenceRangeBoundsDto)"
}
