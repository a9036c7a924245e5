/*
 * Reads and writes WorkoutResponseDto as a JSON object with the keys "status" and "workouts". It
 * uses a string adapter and a list adapter built from the Moshi instance passed in. fromJson holds
 * each field in a nullable local until the object closes, so keys may arrive in any order and
 * unknown keys are skipped with their values. toJson always emits status before workouts.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress(
  "NullAwareAssignment",
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantExplicitType",
  "LocalVariableName",
)
public class WorkoutResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "workouts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * The parameterized List<WorkoutDto> type makes Moshi supply a list adapter that reads each
   * array element with WorkoutDto's own adapter.
   */
  private val listAdapter: JsonAdapter<List<WorkoutDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkoutDto::class.java),
      emptySet(), "workouts")

  public override fun fromJson(reader: JsonReader): WorkoutResponseDto {
    var status: String? = null
    var workouts: List<WorkoutDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("status", "status", reader)
        // An empty array [] is accepted and yields an empty list; only null is rejected here.
        1 -> workouts = listAdapter.fromJson(reader) ?:
            throw unexpectedNull("workouts", "workouts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"ok"} ends the loop with workouts still null, so missingProperty
    // throws for "workouts".
    return WorkoutResponseDto(
        status = status ?: throw missingProperty("status", "status", reader),
        workouts = workouts ?: throw missingProperty("workouts", "workouts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WorkoutResponseDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("workouts")
    listAdapter.toJson(writer, value_.workouts)
    writer.endObject()
  }

  /**
   * 40 is the exact label length: 21 for "GeneratedJsonAdapter(", 18 for the type name and 1 for
   * ")".
   */
  public override fun toString(): String =
      buildString(40) {
        append("GeneratedJsonAdapter(").append("WorkoutResponseDto").append(')') } 
}
