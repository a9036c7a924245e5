/*
 * Converts QuadeVioMacronutrientsDto to and from a JSON object with three integer keys, all
 * handled by one primitive Int adapter. toJson writes carbohydrates, proteins and fats in that
 * order. fromJson gathers each value into a nullable local and discards unknown keys. It
 * constructs the DTO only after endObject. A JSON null therefore stops parsing at that key, while
 * an absent key fails afterwards.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuadeVioMacronutrientsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuadeVioMacronutrientsDto>() {
    /**
     * Indices 0, 1 and 2 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "carbohydrates",
            "proteins",
            "fats",
        )

    /**
     * A number outside the Int range, or one with a fractional part, fails inside this delegate
     * rather than in the branches below.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "carbohydrates",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: QuadeVioMacronutrientsDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carbohydrates")
        intAdapter.toJson(writer, value_.carbohydrates)
        writer.name("proteins")
        intAdapter.toJson(writer, value_.proteins)
        writer.name("fats")
        intAdapter.toJson(writer, value_.fats)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): QuadeVioMacronutrientsDto {
        // The boxed type keeps a parsed 0 distinct from an absent key, which stays null.
        var carbohydrates: Int? = null
        var proteins: Int? = null
        var fats: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Throws on a JSON null, passing the property name and the JSON key, which are the
                // same string here.
                0 ->
                    carbohydrates =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "carbohydrates",
                                "carbohydrates",
                                reader,
                            )
                1 ->
                    proteins =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "proteins",
                                "proteins",
                                reader,
                            )
                2 ->
                    fats =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "fats",
                                "fats",
                                reader,
                            )
                -1 -> {
                    // Skipping the name and then the value drops any unrecognised key without
                    // disturbing the reader's position.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so {"fats": 5} fails naming carbohydrates rather than
        // proteins.
        return QuadeVioMacronutrientsDto(
            carbohydrates = carbohydrates ?: throw Util.missingProperty("carbohydrates", "carbohydrates", reader),
            proteins = proteins ?: throw Util.missingProperty("proteins", "proteins", reader),
            fats = fats ?: throw Util.missingProperty("fats", "fats", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuadeVioMacronutrientsDto)"
}
