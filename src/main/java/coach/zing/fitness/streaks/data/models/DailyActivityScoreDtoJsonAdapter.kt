/*
 * Converts DailyActivityScoreDto to and from JSON with Moshi, matching the four snake_case keys by
 * their index in options. fromJson collects each field into a nullable local and builds the object
 * only after the whole JSON object has been read. toJson writes the same four keys in a fixed
 * order through the same child adapters, so both directions share one set of key names.
 */
package coach.zing.fitness.streaks.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DailyActivityScoreDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DailyActivityScoreDto>() {
  /**
   * The index order here must match the 0 to 3 branches in fromJson. Reordering these keys would
   * send values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "activity_score",
      "total_met_minutes", "streak_length")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "date")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "score")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "streak")

  public override fun fromJson(reader: JsonReader): DailyActivityScoreDto {
    reader.beginObject()
    var date: String? = null
    var score: Double? = null
    var metMinutes: Double? = null
    var streak: Int? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name that is not listed.
      when (reader.selectName(options)) {
        // A JSON null for any of the four keys throws at once, before the rest of the object is
        // read.
        0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> score = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score",
            "activity_score", reader)
        2 -> metMinutes = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metMinutes",
            "total_met_minutes", reader)
        3 -> streak = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streak",
            "streak_length", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped, so extra fields from the server do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, and with duplicate keys the last value read wins. For
    // example, {"date":"x","activity_score":1} reads date and score but fails on
    // total_met_minutes.
    return DailyActivityScoreDto(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        score = score ?: throw Util.missingProperty("score", "activity_score", reader),
        metMinutes = metMinutes ?: throw Util.missingProperty("metMinutes", "total_met_minutes",
            reader),
        streak = streak ?: throw Util.missingProperty("streak", "streak_length", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DailyActivityScoreDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("activity_score")
    doubleAdapter.toJson(writer, value_.score)
    writer.name("total_met_minutes")
    doubleAdapter.toJson(writer, value_.metMinutes)
    writer.name("streak_length")
    intAdapter.toJson(writer, value_.streak)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("DailyActivityScoreDto").append(')')
  }
}
