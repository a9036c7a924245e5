/*
 * Converts the request body to and from a JSON object with one key. fromJson skips any other keys
 * and fails when scenario is null or absent, and toJson rejects a null value.
 */
package coach.zing.fitness.feature.home.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ZingAiScenarioDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZingAiScenarioDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scenario")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "scenario")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ZingAiScenarioDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): ZingAiScenarioDto {
    var scenario: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the only entry in options, so any other name yields -1.
      when (reader.selectName(options)) {
        0 -> scenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario",
            "scenario", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches here with scenario still null, so missingProperty is thrown.
    return ZingAiScenarioDto(
        scenario = scenario ?: throw Util.missingProperty("scenario", "scenario", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ZingAiScenarioDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output is always {"scenario":...}, with the value written by the string adapter.
    writer.beginObject()
    writer.name("scenario")
    stringAdapter.toJson(writer, value_.scenario)
    writer.endObject()
  }
}
