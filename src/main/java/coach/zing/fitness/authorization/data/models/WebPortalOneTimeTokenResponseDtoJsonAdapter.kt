/*
 * Reads and writes WebPortalOneTimeTokenResponseDto as a JSON object with four named fields. A
 * nullable string adapter handles status and message, and a non-null one handles redirect_url and
 * onetime_token. fromJson keeps each matched field in a local, skips unknown names, and checks the
 * required fields only after the object is closed. toJson names all four fields in a fixed order
 * and passes a null status or message to the nullable adapter.
 */
package coach.zing.fitness.authorization.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class WebPortalOneTimeTokenResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebPortalOneTimeTokenResponseDto>() {
  /**
   * selectName returns a position in this list, so the branches 0 to 3 in fromJson depend on this
   * exact order: status, message, redirect_url, onetime_token.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message",
      "redirect_url", "onetime_token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "redirectUrl")

  override fun fromJson(reader: JsonReader): WebPortalOneTimeTokenResponseDto {
    var status: String? = null
    var message: String? = null
    var redirectUrl: String? = null
    var oneTimeToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // status
          status = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // message
          message = nullableStringAdapter.fromJson(reader)
        }
        // An explicit JSON null for a required field fails at once here, while a key that never
        // appears fails only after endObject.
        2 -> {
          // redirect_url
          redirectUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("redirectUrl", "redirect_url", reader)
        }
        3 -> {
          // onetime_token
          oneTimeToken = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("oneTimeToken", "onetime_token", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"redirect_url":"x"} with no onetime_token reaches this point with oneTimeToken
    // still null, so missingProperty is thrown.
    return WebPortalOneTimeTokenResponseDto(
      status = status,
      message = message,
      redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirect_url", reader),
      oneTimeToken = oneTimeToken ?: throw Util.missingProperty("oneTimeToken", "onetime_token",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WebPortalOneTimeTokenResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)

    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)

    writer.name("redirect_url")
    stringAdapter.toJson(writer, value_.redirectUrl)

    writer.name("onetime_token")
    stringAdapter.toJson(writer, value_.oneTimeToken)

    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("WebPortalOneTimeTokenResponseDto").append(')')
  }
}
