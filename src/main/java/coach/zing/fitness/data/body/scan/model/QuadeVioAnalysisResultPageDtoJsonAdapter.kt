/*
 * Converts QuadeVioAnalysisResultPageDto to and from JSON. Keys may arrive in any order, and each
 * value is handed to an adapter taken from Moshi once, at construction. fromJson gathers the
 * fields into nullable locals and then builds the page, failing if results never appeared. toJson
 * always writes both keys.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class QuadeVioAnalysisResultPageDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuadeVioAnalysisResultPageDto>() {

  /**
   * selectName returns a key's index in this list, so the order here must match the when branches:
   * results is 0 and next is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results", "next")

  private val resultsAdapter: JsonAdapter<List<QuadeVioAnalysisResultDto>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        QuadeVioAnalysisResultDto::class.java
      ), setOf(), "results"
    )

  private val nextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "next")

  override fun fromJson(reader: JsonReader): QuadeVioAnalysisResultPageDto {
    var results: List<QuadeVioAnalysisResultDto>? = null
    var next: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a null results value fails at once
        // rather than producing an empty list.
        0 -> results =
          resultsAdapter.fromJson(reader) ?: throw unexpectedNull("results", "results", reader)
        1 -> next = nextAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // next simply stays null when its key is absent, but an absent results key fails here with an
    // error naming both the property and the key.
    return QuadeVioAnalysisResultPageDto(
      results = results ?: throw missingProperty("results", "results", reader),
      next = next
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuadeVioAnalysisResultPageDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("results")
    resultsAdapter.toJson(writer, value_.results)
    writer.name("next")
    nextAdapter.toJson(writer, value_.next)
    writer.endObject()
  }

  /**
   * 51 is the exact length: a 21-character prefix, the 29-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(")
      .append("QuadeVioAnalysisResultPageDto")
      .append(')')
  }
}
