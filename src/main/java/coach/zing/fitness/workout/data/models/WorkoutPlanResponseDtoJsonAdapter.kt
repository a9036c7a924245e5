/*
 * Converts WorkoutPlanResponseDto to and from a JSON object with the keys "status" and
 * "workout_plan". Each value is handed to an adapter obtained from the Moshi instance passed in.
 * fromJson keeps both fields in nullable locals while it scans the object and builds the DTO only
 * after the closing brace, so keys may come in any order. toJson writes status first and then the
 * plan.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress(
  "NullAwareAssignment",
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantExplicitType",
  "LocalVariableName",
)
public class WorkoutPlanResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutPlanResponseDto>() {
  /**
   * A name's position in this list is the index selectName returns: 0 for "status" and 1 for
   * "workout_plan". The when branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "workout_plan")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val planAdapter: JsonAdapter<WorkoutPlanDto> = moshi.adapter(WorkoutPlanDto::class.java,
      emptySet(), "plan")

  public override fun fromJson(reader: JsonReader): WorkoutPlanResponseDto {
    var status: String? = null
    var plan: WorkoutPlanDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, not later as a missing key. If a key appears
        // twice, the last value wins.
        0 -> status = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("status", "status", reader)
        1 -> plan = planAdapter.fromJson(reader) ?:
            throw unexpectedNull("plan", "workout_plan", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and fails here. For example, {"status":"ok"}
    // throws missingProperty for "workout_plan".
    return WorkoutPlanResponseDto(
        status = status ?: throw missingProperty("status", "status", reader),
        plan = plan ?: throw missingProperty("plan", "workout_plan", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WorkoutPlanResponseDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("workout_plan")
    planAdapter.toJson(writer, value_.plan)
    writer.endObject()
  }

  /**
   * 44 is the exact length of the label: 21 for "GeneratedJsonAdapter(", 22 for the type name and
   * 1 for ")".
   */
  public override fun toString(): String =
      buildString(44) {
        append("GeneratedJsonAdapter(").append("WorkoutPlanResponseDto").append(')') } 
}
