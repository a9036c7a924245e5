/*
 * Reads and writes WorkoutSyncResultPauseDto as a two-key JSON object. fromJson collects
 * start_time and end_time into nullable locals and skips any other key. Once the object closes, it
 * requires both: a null value fails at once with unexpectedNull, and an absent key fails at the
 * end with missingProperty. toJson writes both keys in that order and rejects a null value.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WorkoutSyncResultPauseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutSyncResultPauseDto>() {
  /**
   * Index 0 maps to start_time and index 1 to end_time in the when of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start_time",
      "end_time")

  /**
   * Shared by both fields; "startTime" only labels errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "startTime")

  override fun fromJson(reader: JsonReader): WorkoutSyncResultPauseDto {
        var startTime: String? = null
        var endTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> startTime = stringAdapter.fromJson(reader) ?:
                throw unexpectedNull("startTime", "start_time", reader)
            1 -> endTime = stringAdapter.fromJson(reader) ?:
                throw unexpectedNull("endTime", "end_time", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Consumes the unknown value, whatever its shape, so the loop resumes at the next
              // key.
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // With input {"start_time":"a"} the loop ends with endTime null, and this call throws
        // missingProperty for end_time.
        return WorkoutSyncResultPauseDto(
            startTime = startTime ?: throw missingProperty("startTime", "start_time", reader),
            endTime = endTime ?: throw missingProperty("endTime", "end_time", reader)
        )
      }

  override fun toJson(writer: JsonWriter, `value`: WorkoutSyncResultPauseDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start_time")
    stringAdapter.toJson(writer, `value`.startTime)
    writer.name("end_time")
    stringAdapter.toJson(writer, `value`.endTime)
    writer.endObject()
  }

  /**
   * 47 is 21 characters for the prefix, 25 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("WorkoutSyncResultPauseDto").append(')')
    }
}
