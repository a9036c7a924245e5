/*
 * Converts EstimatedWorkoutDurationDto to and from JSON with Moshi, using one Int adapter for all
 * three fields. fromJson reads into nullable boxed locals so it can tell an unseen key from a
 * value that was read. A JSON null throws unexpectedNull at once. A key that never appears throws
 * missingProperty after the object closes. toJson always writes warmup, main_part and cooldown in
 * that order.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EstimatedWorkoutDurationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EstimatedWorkoutDurationDto>() {
  /**
   * The capacity 49 is 21 for the prefix, 27 for the class name and 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EstimatedWorkoutDurationDto").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of(
    "warmup",
    "main_part",
    "cooldown",
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "warmup")

  public override fun fromJson(reader: JsonReader): EstimatedWorkoutDurationDto {
    // 0 is a valid duration, so null rather than 0 marks a key that has not been read.
    var warmup: Int? = null
    var mainPart: Int? = null
    var cooldown: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key is read again, and the last value wins.
        0 -> warmup = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("warmup", "warmup",
            reader)
        1 -> mainPart = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainPart",
            "main_part", reader)
        2 -> cooldown = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cooldown",
            "cooldown", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"warmup":5,"main_part":20} reaches this point with cooldown still null and
    // throws missingProperty for cooldown.
    return EstimatedWorkoutDurationDto(
        warmup = warmup ?: throw Util.missingProperty("warmup", "warmup", reader),
        mainPart = mainPart ?: throw Util.missingProperty("mainPart", "main_part", reader),
        cooldown = cooldown ?: throw Util.missingProperty("cooldown", "cooldown", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EstimatedWorkoutDurationDto?) {
    // A null DTO is rejected with an exception rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("warmup")
    intAdapter.toJson(writer, value_.warmup)
    writer.name("main_part")
    intAdapter.toJson(writer, value_.mainPart)
    writer.name("cooldown")
    intAdapter.toJson(writer, value_.cooldown)
    writer.endObject()
  }
}
