/*
 * Converts CompletionScreenDto to and from JSON with Moshi. onScreenText and audio are required
 * but are read into nullable locals, so the code can fail in two different places. A JSON null
 * fails during the read through unexpectedNull. An absent key fails only after endObject, through
 * missingProperty, when the constructor arguments are checked. video is optional, so it uses a
 * separate nullable adapter.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CompletionScreenDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompletionScreenDto>() {
  /**
   * The capacity 41 is 21 for the prefix, 19 for the class name and 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CompletionScreenDto").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of(
    "on_screen_text",
    "audio",
    "video",
  )

  /**
   * This adapter is typed as non-null, but its read result is still checked with ?:, which turns a
   * null into an unexpectedNull exception.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "onScreenText")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "video")

  public override fun fromJson(reader: JsonReader): CompletionScreenDto {
    var onScreenText: String? = null
    var audio: String? = null
    var video: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"on_screen_text":null} throws here, before the other keys are read.
        0 -> onScreenText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onScreenText",
            "on_screen_text", reader)
        1 -> audio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio", "audio",
            reader)
        2 -> video = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"audio":"x"} gets through the loop but throws missingProperty for onScreenText
    // at this point.
    return CompletionScreenDto(
        onScreenText = onScreenText ?: throw Util.missingProperty("onScreenText", "on_screen_text",
            reader),
        audio = audio ?: throw Util.missingProperty("audio", "audio", reader),
        video = video,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CompletionScreenDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("on_screen_text")
    stringAdapter.toJson(writer, value_.onScreenText)
    writer.name("audio")
    stringAdapter.toJson(writer, value_.audio)
    writer.name("video")
    nullableStringAdapter.toJson(writer, value_.video)
    writer.endObject()
  }
}
