/*
 * Reads and writes UnsubscribeStatusDto as a JSON object with one required "status" string.
 * fromJson skips unknown keys and fails if status is null or absent, while toJson refuses a null
 * value.
 */
package coach.zing.fitness.billing.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(names = ["DEPRECATION", "unused"])
class UnsubscribeStatusDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnsubscribeStatusDto>() {
    /**
     * Index 0 in this table selects the status branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): UnsubscribeStatusDto {
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null status throws at once; a repeated "status" key replaces the
                // earlier value.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status is detected only after the object closes, by the null left in the
        // local.
        return UnsubscribeStatusDto(
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UnsubscribeStatusDto?,
    ) {
        // To write null, wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnsubscribeStatusDto)"
}
