/*
 * Converts QuadeVioSummaryDto to and from a JSON object with the keys bottom_line, things_to_do
 * and things_to_avoid, and reads every value through one shared String adapter. fromJson keeps the
 * three strings in local variables while it scans the object and builds the DTO only after
 * endObject, so the order of keys in the input does not matter. toJson writes the keys back in a
 * fixed order.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuadeVioSummaryDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuadeVioSummaryDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("bottom_line", "things_to_do", "things_to_avoid")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "bottomLine")

  override fun toString(): String = "GeneratedJsonAdapter(" + "QuadeVioSummaryDto" + ')'

  override fun fromJson(reader: JsonReader): QuadeVioSummaryDto {
    reader.beginObject()
    var bottomLine: String? = null
    var thingsToDo: String? = null
    var thingsToAvoid: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's position in options, so 0, 1 and 2 follow the order given to
      // Options.of. If a key appears twice in the input, it is read twice and the later value
      // wins.
      when (reader.selectName(options)) {
        0 -> bottomLine = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bottomLine",
            "bottom_line", reader)

        1 -> thingsToDo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thingsToDo",
            "things_to_do", reader)

        2 -> thingsToAvoid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "thingsToAvoid", "things_to_avoid", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, so {"bottom_line":"a"} gets this far and
    // then fails on thingsToDo with missingProperty.
    return QuadeVioSummaryDto(
      bottomLine = bottomLine ?: throw Util.missingProperty("bottomLine", "bottom_line", reader),
      thingsToDo = thingsToDo ?: throw Util.missingProperty("thingsToDo", "things_to_do", reader),
      thingsToAvoid = thingsToAvoid ?: throw Util.missingProperty("thingsToAvoid",
          "things_to_avoid", reader)
    )
  }

  /**
   * A null value is refused here instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: QuadeVioSummaryDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bottom_line")
    stringAdapter.toJson(writer, value.bottomLine)
    writer.name("things_to_do")
    stringAdapter.toJson(writer, value.thingsToDo)
    writer.name("things_to_avoid")
    stringAdapter.toJson(writer, value.thingsToAvoid)
    writer.endObject()
  }
}
