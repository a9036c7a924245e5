/*
 * Reads and writes WorkoutResultPauseDto as a JSON object with the keys "start_time" and
 * "end_time". Neither field is required. A missing key or an explicit null leaves the value null,
 * and fromJson throws nothing for either case. Both fields share one nullable Long adapter.
 * Unknown keys are skipped, and the object is built once it closes.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
  "NullAwareAssignment",
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantExplicitType",
  "LocalVariableName",
)
public class WorkoutResultPauseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutResultPauseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start_time", "end_time")

  /**
   * javaObjectType requests the boxed Long, whose Moshi adapter passes JSON null through as null.
   * This lets both times be null.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "startTime")

  public override fun fromJson(reader: JsonReader): WorkoutResultPauseDto {
    var startTime: Long? = null
    var endTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, unlike the required fields in the other adapters. For
        // example, "start_time":null simply leaves startTime null.
        0 -> startTime = longAdapter.fromJson(reader)
        1 -> endTime = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WorkoutResultPauseDto(
        startTime = startTime,
        endTime = endTime
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WorkoutResultPauseDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start_time")
    longAdapter.toJson(writer, value_.startTime)
    writer.name("end_time")
    longAdapter.toJson(writer, value_.endTime)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(43) {
        append("GeneratedJsonAdapter(").append("WorkoutResultPauseDto").append(')') } 
}
