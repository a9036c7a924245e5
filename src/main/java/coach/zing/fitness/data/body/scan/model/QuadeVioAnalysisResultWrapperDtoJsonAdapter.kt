/*
 * Reads and writes QuadeVioAnalysisResultWrapperDto as a JSON object with status and
 * analysis_result keys. Each value goes through an adapter fetched from Moshi once, at
 * construction. fromJson accepts the keys in any order, skips unknown ones and requires both,
 * while toJson emits them in a fixed order.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class QuadeVioAnalysisResultWrapperDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuadeVioAnalysisResultWrapperDto>() {

  /**
   * The order here fixes the selectName indices: status is 0 and analysis_result is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "analysis_result")

  private val statusAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, setOf(), "status")

  private val analysisResultAdapter: JsonAdapter<QuadeVioAnalysisResultDto> =
    moshi.adapter(QuadeVioAnalysisResultDto::class.java, setOf(), "analysisResult")

  override fun fromJson(reader: JsonReader): QuadeVioAnalysisResultWrapperDto {
    var status: String? = null
    var analysisResult: QuadeVioAnalysisResultDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either field fails immediately, naming both the Kotlin
        // property and the JSON key.
        0 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull(
          "status",
          "status",
          reader
        )
        1 -> analysisResult = analysisResultAdapter.fromJson(reader)
          ?: throw unexpectedNull("analysisResult", "analysis_result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Absence is checked only after the object closes, so status is reported first when both keys
    // are missing.
    return QuadeVioAnalysisResultWrapperDto(
      status = status ?: throw missingProperty("status", "status", reader),
      analysisResult = analysisResult ?: throw missingProperty(
        "analysisResult",
        "analysis_result",
        reader
      )
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuadeVioAnalysisResultWrapperDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("analysis_result")
    analysisResultAdapter.toJson(writer, value_.analysisResult)
    writer.endObject()
  }

  /**
   * 54 matches the built text: a 21-character prefix, the 32-character type name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(")
      .append("QuadeVioAnalysisResultWrapperDto")
      .append(')')
  }
}
