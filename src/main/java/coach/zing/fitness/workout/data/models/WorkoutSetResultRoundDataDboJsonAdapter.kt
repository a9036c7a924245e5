/*
 * Converts WorkoutSetResultRoundDataDbo to and from a JSON object for Moshi. fromJson reads the
 * keys in any order and stores reps, weight and duration as given, including JSON null.
 * is_completed must be present and non-null, or an exception is thrown. toJson writes the four
 * keys in a fixed order through the same delegate adapters.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class WorkoutSetResultRoundDataDboJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutSetResultRoundDataDbo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reps",
      "weight", "duration", "is_completed")

  /**
   * It uses the boxed Int type, so a JSON null decodes to null instead of failing. Both reps and
   * duration share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "reps")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "weight")

  /**
   * It uses the primitive boolean type, so is_completed cannot end up null the way the optional
   * fields can.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isCompleted")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("WorkoutSetResultRoundDataDbo").append(')')
  }

  override fun fromJson(reader: JsonReader): WorkoutSetResultRoundDataDbo {
    var reps: Int? = null
    var weight: Double? = null
    var duration: Int? = null
    var isCompleted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For the optional fields, an explicit JSON null and a missing key both leave the value
        // null.
        0 -> reps = nullableIntAdapter.fromJson(reader)
        1 -> weight = nullableDoubleAdapter.fromJson(reader)
        2 -> duration = nullableIntAdapter.fromJson(reader)
        3 -> isCompleted = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("isCompleted", "is_completed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"reps": 10, "is_completed": true} yields reps 10 with weight and duration
    // null, while the same object without is_completed throws.
    return WorkoutSetResultRoundDataDbo(
        reps = reps,
        weight = weight,
        duration = duration,
        isCompleted = isCompleted ?: throw missingProperty("isCompleted", "is_completed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WorkoutSetResultRoundDataDbo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reps")
    nullableIntAdapter.toJson(writer, value_.reps)
    writer.name("weight")
    nullableDoubleAdapter.toJson(writer, value_.weight)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("is_completed")
    booleanAdapter.toJson(writer, value_.isCompleted)
    writer.endObject()
  }
}
