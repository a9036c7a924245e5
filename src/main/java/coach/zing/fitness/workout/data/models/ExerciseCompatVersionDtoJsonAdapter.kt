/*
 * Converts ExerciseCompatVersionDto to and from a one-key JSON object, letting the data class
 * default fill in when the key is absent.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * @see [ExerciseCompatVersionDto]
 */
@Suppress("unused")
class ExerciseCompatVersionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExerciseCompatVersionDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("exercises_compat_version")
    private val compatVersionAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "compatVersion")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ExerciseCompatVersionDto {
        // Stays null unless the key is read, which is how fromJson tells an absent key from a
        // given one.
        var compatVersion: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here is rejected rather than replaced by the default.
                0 -> compatVersion = compatVersionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("compatVersion", "exercises_compat_version", reader)
                -1 -> {
                    // Any other key is consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no key, the no-argument constructor supplies 2: {} gives 2 and
        // {"exercises_compat_version":5} gives 5.
        return compatVersion?.let { ExerciseCompatVersionDto(it) } ?: ExerciseCompatVersionDto()
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ExerciseCompatVersionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exercises_compat_version")
        compatVersionAdapter.toJson(writer, value.compatVersion)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 fits the output exactly: 21 prefix characters, 24 for the class name and 1 for the
        // bracket.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("ExerciseCompatVersionDto").append(')')
        }
    }

}
