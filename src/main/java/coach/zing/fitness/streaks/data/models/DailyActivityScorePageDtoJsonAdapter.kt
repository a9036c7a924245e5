/*
 * Converts DailyActivityScorePageDto to and from JSON with Moshi. fromJson reads results, next and
 * previous into nullable locals and never throws for a missing key, leaving it null. Parsing of
 * each record is handed to the adapter Moshi supplies for DailyActivityScoreDto, while toJson
 * writes the three keys through the same adapters.
 */
package coach.zing.fitness.streaks.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class DailyActivityScorePageDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DailyActivityScorePageDto>() {
  /**
   * The index order must match the 0 to 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results", "next", "previous")

  /**
   * Each element is parsed by whatever adapter Moshi supplies for DailyActivityScoreDto.
   */
  private val listOfNullableDailyActivityScoreDtoAdapter:
      JsonAdapter<List<DailyActivityScoreDto>?> =
      moshi.adapter<List<DailyActivityScoreDto>?>(Types.newParameterizedType(List::class.java,
      DailyActivityScoreDto::class.java), emptySet(), "results")

  /**
   * One adapter serves both next and previous.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "next")

  public override fun fromJson(reader: JsonReader): DailyActivityScorePageDto {
    reader.beginObject()
    var results: List<DailyActivityScoreDto>? = null
    var next: String? = null
    var previous: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike in DailyActivityScoreDtoJsonAdapter, no key here is required, and any key left
        // out stays null.
        0 -> results = listOfNullableDailyActivityScoreDtoAdapter.fromJson(reader)
        1 -> next = nullableStringAdapter.fromJson(reader)
        2 -> previous = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra keys from the server are skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DailyActivityScorePageDto(
        results = results,
        next = next,
        previous = previous
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DailyActivityScorePageDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output key order is results, next, previous.
    writer.beginObject()
    writer.name("results")
    listOfNullableDailyActivityScoreDtoAdapter.toJson(writer, value_.results)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.name("previous")
    nullableStringAdapter.toJson(writer, value_.previous)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("DailyActivityScorePageDto").append(')')
  }
}
