/*
 * Moshi adapter for AuthTokenDto with its single field auth_token. When reading, it skips unknown
 * names, throws on an explicit null and throws if the field never appears. The field has no
 * default, so no bitmask or reflective constructor is needed, and the instance is built directly.
 * When writing, it emits only auth_token and rejects a null value.
 */
package coach.zing.fitness.authorization.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

// <-- AUTO-GENERATED-FILE START -->
public class AuthTokenDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthTokenDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("auth_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "authToken")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuthTokenDto").append(')')
  }

  override fun fromJson(reader: JsonReader): AuthTokenDto {
    var authToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull at once, so a null token is never stored.
        0 -> authToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authToken",
            "auth_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the loop ends without seeing auth_token, missingProperty throws instead of building an
    // object.
    return AuthTokenDto(
        authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthTokenDto?) {
    // Callers must wrap this adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth_token")
    stringAdapter.toJson(writer, value_.authToken)
    writer.endObject()
  }
}
// <-- AUTO-GENERATED-FILE END -->
