/*
 * Converts ExerciseDescriptionDbo to and from a JSON object for Moshi. fromJson scans keys into
 * nullable locals. A null value for either list key is rejected at once, and an absent list key is
 * rejected after the object closes, while main_mistake may be null or missing. toJson writes all
 * three keys in a fixed order.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * @see [ExerciseDescriptionDbo]
 */
@Suppress("unused")
class ExerciseDescriptionDboJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExerciseDescriptionDbo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("instructions", "main_mistake", "tips")

    /**
     * One list-of-strings adapter serves both instructions and tips, since the two share a type.
     */
    private val instructionsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "instructions"
    )

    private val mainMistakeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mainMistake")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ExerciseDescriptionDbo {
        // Null after the loop means the key was absent; a repeated key keeps its last value.
        var instructions: List<String>? = null
        var mainMistake: String? = null
        var tips: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in the options list, so reordering either one breaks
            // the mapping.
            when (reader.selectName(options)) {
                0 -> instructions = instructionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "instructions", "instructions", reader
                )

                1 -> mainMistake = mainMistakeAdapter.fromJson(reader)
                2 -> tips = instructionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tips", "tips", reader
                )

                -1 -> {
                    // Skipping both the name and the value of an unknown key keeps the reader on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"instructions":[],"tips":[]} succeeds with mainMistake null, while leaving out tips
        // throws.
        return ExerciseDescriptionDbo(
            instructions = instructions ?: throw Util.missingProperty(
                "instructions",
                "instructions",
                reader
            ),
            mainMistake = mainMistake,
            tips = tips ?: throw Util.missingProperty("tips", "tips", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ExerciseDescriptionDbo?) {
        // Throws for null input; wrap the adapter with nullSafe to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instructions")
        instructionsAdapter.toJson(writer, value.instructions)
        writer.name("main_mistake")
        mainMistakeAdapter.toJson(writer, value.mainMistake)
        writer.name("tips")
        instructionsAdapter.toJson(writer, value.tips)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact output length: 21 + 22 + 1 characters.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("ExerciseDescriptionDbo").append(')')
        }
    }
}
