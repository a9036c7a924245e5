/*
 * Reads and writes QuadeVioTypesOfWorkoutsDto as a JSON object whose three string fields must all
 * be present and non-null. fromJson loops over the keys, skips any it does not know, and builds
 * the DTO only once the whole object has been read. toJson writes types, duration and frequency in
 * that order.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuadeVioTypesOfWorkoutsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuadeVioTypesOfWorkoutsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("types", "duration", "frequency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "types")

  override fun toString(): String = "GeneratedJsonAdapter(" + "QuadeVioTypesOfWorkoutsDto" + ')'

  override fun fromJson(reader: JsonReader): QuadeVioTypesOfWorkoutsDto {
    reader.beginObject()
    var types: String? = null
    var duration: String? = null
    var frequency: String? = null
    while (reader.hasNext()) {
      // An explicit JSON null for a known key fails at once with unexpectedNull. A key that is
      // missing altogether is caught later, at construction, with missingProperty.
      when (reader.selectName(options)) {
        0 -> types = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_", "types",
            reader)

        1 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)

        2 -> frequency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency",
            "frequency", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader ends up at the next key. For
          // example, a nested object under an unknown key is skipped as a whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuadeVioTypesOfWorkoutsDto(
      types = types ?: throw Util.missingProperty("types_", "types", reader),
      duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
      frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: QuadeVioTypesOfWorkoutsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("types")
    stringAdapter.toJson(writer, value.types)
    writer.name("duration")
    stringAdapter.toJson(writer, value.duration)
    writer.name("frequency")
    stringAdapter.toJson(writer, value.frequency)
    writer.endObject()
  }
}
