/*
 * Converts one EquipmentByEnvironmentDto to and from a JSON object with the keys "shortcut" and
 * "environment". Each value goes through a String or TrainingLocation adapter fetched from Moshi
 * at construction. fromJson accepts the two keys in any order and builds the DTO only after the
 * object closes, while toJson writes them in a fixed order.
 */
package coach.zing.fitness.authorization.data.models

import app.fitness.TrainingLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class EquipmentByEnvironmentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EquipmentByEnvironmentDto>() {
    /**
     * selectName returns a key's index in this list, so "shortcut" gives 0 and "environment" gives
     * 1; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shortcut", "environment")

    private val shortcutAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "shortcut")

    private val environmentAdapter: JsonAdapter<TrainingLocation> = moshi.adapter(TrainingLocation::class.java,
            emptySet(), "environment")

    /**
     * 47 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 25 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("EquipmentByEnvironmentDto").append(')')
    }

    override fun fromJson(reader: JsonReader): EquipmentByEnvironmentDto {
        var shortcut: String? = null
        var environment: TrainingLocation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here at once, while a key that is
                // absent is reported separately by the missingProperty check after endObject.
                0 -> shortcut = shortcutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortcut", "shortcut",
                        reader)
                1 -> environment = environmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("environment",
                        "environment", reader)
                -1 -> {
                    // An unmatched key returns -1, and both its name and its whole value are
                    // skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EquipmentByEnvironmentDto(
            shortcut = shortcut ?: throw Util.missingProperty("shortcut", "shortcut", reader),
            environment = environment ?: throw Util.missingProperty("environment", "environment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EquipmentByEnvironmentDto?) {
        // A null DTO is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles that case instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shortcut")
        shortcutAdapter.toJson(writer, value.shortcut)
        writer.name("environment")
        environmentAdapter.toJson(writer, value.environment)
        writer.endObject()
    }
}
