/*
 * Converts between ProfileUpdateRequestDto and a JSON object whose only known field is "profile",
 * passing the nested value to the ProfileUpdateDto adapter that the supplied Moshi returns.
 * Reading matches each name against a prebuilt options table, skips unknown names, and builds the
 * DTO only after the object closes. Writing emits the one field.
 */
package coach.zing.fitness.authorization.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class ProfileUpdateRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileUpdateRequestDto>() {
  /**
   * selectName returns 0 when the name is "profile" and -1 for any other name, which the loop
   * skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile")

  private val profileAdapter: JsonAdapter<ProfileUpdateDto> = moshi.adapter(ProfileUpdateDto::class.java,
      emptySet(), "profile")

  override fun fromJson(reader: JsonReader): ProfileUpdateRequestDto {
    var profile: ProfileUpdateDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // profile
          profile = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile",
              "profile", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null profile already failed inside the loop, and a missing one fails here, so the
    // result always holds a non-null profile.
    return ProfileUpdateRequestDto(
      profile = profile ?: throw Util.missingProperty("profile", "profile", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileUpdateRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    profileAdapter.toJson(writer, value_.profile)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProfileUpdateRequestDto").append(')')
  }
}
