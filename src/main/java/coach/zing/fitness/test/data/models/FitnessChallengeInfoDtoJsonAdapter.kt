/*
 * Moshi adapter that reads and writes FitnessChallengeInfoDto as a JSON object with one username
 * key. fromJson matches each name in the object against a prebuilt options table. It keeps the
 * username, skips every other key, then builds the DTO. toJson writes that same single key.
 */
package coach.zing.fitness.test.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FitnessChallengeInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FitnessChallengeInfoDto>() {
  /**
   * selectName returns index 0 for username and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  public override fun fromJson(reader: JsonReader): FitnessChallengeInfoDto {
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> username = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("username", "username", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // username is still null here only when the key never appeared, because an explicit JSON null
    // already threw in the username branch.
    return FitnessChallengeInfoDto(
        username = username ?: throw Util.missingProperty("username", "username", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FitnessChallengeInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FitnessChallengeInfoDto").append(')') }
}
