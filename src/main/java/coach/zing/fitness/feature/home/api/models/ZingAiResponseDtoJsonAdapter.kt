/*
 * Reads and writes the response body as a JSON object for Moshi. fromJson stores each recognised
 * key into a nullable local chosen by index and skips unknown keys. It builds the object only if
 * all three fields were seen. toJson writes the three keys back in a fixed order.
 */
package coach.zing.fitness.feature.home.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ZingAiResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZingAiResponseDto>() {
  /**
   * Key order fixes the indexes that selectName returns: 0, 1 and 2 match the when branches below,
   * so reordering here means reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_generated_by_chatgpt",
      "content", "tone")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isGeneratedByChatGpt")

  /**
   * One adapter serves both content and tone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ZingAiResponseDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): ZingAiResponseDto {
    var isGeneratedByChatGpt: Boolean? = null
    var content: String? = null
    var tone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while an absent key is caught after the loop; a key
        // repeated in the input keeps its last value.
        0 -> isGeneratedByChatGpt = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGeneratedByChatGpt", "is_generated_by_chatgpt", reader)

        1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)

        2 -> tone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tone", "tone",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed so the reader moves past the key and its whole value, nested or
          // not, before the next hasNext check.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"content":"x","tone":"y"} reaches here with the flag still null, so
    // missingProperty is thrown for is_generated_by_chatgpt.
    return ZingAiResponseDto(
        isGeneratedByChatGpt = isGeneratedByChatGpt ?: throw Util.missingProperty("isGeneratedByChatGpt", "is_generated_by_chatgpt", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        tone = tone ?: throw Util.missingProperty("tone", "tone", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ZingAiResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_generated_by_chatgpt")
    booleanAdapter.toJson(writer, value_.isGeneratedByChatGpt)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("tone")
    stringAdapter.toJson(writer, value_.tone)
    writer.endObject()
  }
}
