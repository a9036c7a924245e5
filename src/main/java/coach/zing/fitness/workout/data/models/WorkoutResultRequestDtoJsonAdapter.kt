/*
 * Converts WorkoutResultRequestDto to and from a JSON object with five keys, all required.
 * fromJson keeps each field in a nullable local and fills it from the matching adapter as keys
 * arrive in any order. It skips unknown keys and checks for missing ones only after the object
 * closes. The two id strings share one String adapter, while each list has its own adapter because
 * their element types differ. toJson writes the five keys in the declared order.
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
public class WorkoutResultRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutResultRequestDto>() {
  /**
   * A name's position is the index selectName returns, from 0 for start_time to 4 for pauses. The
   * when branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start_time", "client_workout_id",
      "generated_workout_uuid", "workout_results", "pauses")

  /**
   * Requested as the primitive long, unlike the boxed Long used for pause times, which matches the
   * non-null startTime.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "startTime")

  /**
   * One adapter serves both clientWorkoutId and generatedWorkoutId, since both are plain non-null
   * strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientWorkoutId")

  private val listAdapter: JsonAdapter<List<WorkoutBlockResultDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkoutBlockResultDto::class.java),
      emptySet(), "workoutResults")

  /**
   * Each element is read through WorkoutResultPauseDto's adapter. As a result, pauses whose times
   * are null or absent are accepted inside this required list.
   */
  private val pausesAdapter: JsonAdapter<List<WorkoutResultPauseDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkoutResultPauseDto::class.java),
      emptySet(), "pauses")

  public override fun fromJson(reader: JsonReader): WorkoutResultRequestDto {
    // Held as Long? only so that "not seen yet" can be detected after endObject; the constructed
    // field is non-null.
    var startTime: Long? = null
    var clientWorkoutId: String? = null
    var generatedWorkoutId: String? = null
    var workoutResults: List<WorkoutBlockResultDto>? = null
    var pauses: List<WorkoutResultPauseDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> startTime = longAdapter.fromJson(reader) ?:
            throw unexpectedNull("startTime", "start_time", reader)
        1 -> clientWorkoutId = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("clientWorkoutId", "client_workout_id", reader)
        // The key "generated_workout_uuid" feeds generatedWorkoutId. Renaming either side must
        // keep this pairing and option index 2 in step.
        2 -> generatedWorkoutId = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("generatedWorkoutId", "generated_workout_uuid", reader)
        3 -> workoutResults = listAdapter.fromJson(reader) ?:
            throw unexpectedNull("workoutResults", "workout_results", reader)
        4 -> pauses = pausesAdapter.fromJson(reader) ?:
            throw unexpectedNull("pauses", "pauses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with every key except "pauses" passes the loop, and then
    // missingProperty throws for "pauses". With "pauses":[] instead, it succeeds with an empty
    // list.
    return WorkoutResultRequestDto(
        startTime = startTime ?: throw missingProperty("startTime", "start_time", reader),
        clientWorkoutId = clientWorkoutId ?: throw missingProperty("clientWorkoutId",
            "client_workout_id", reader),
        generatedWorkoutId = generatedWorkoutId ?: throw missingProperty("generatedWorkoutId",
            "generated_workout_uuid", reader),
        workoutResults = workoutResults ?: throw missingProperty("workoutResults",
            "workout_results", reader),
        pauses = pauses ?: throw missingProperty("pauses", "pauses", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WorkoutResultRequestDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start_time")
    longAdapter.toJson(writer, value_.startTime)
    writer.name("client_workout_id")
    stringAdapter.toJson(writer, value_.clientWorkoutId)
    writer.name("generated_workout_uuid")
    stringAdapter.toJson(writer, value_.generatedWorkoutId)
    writer.name("workout_results")
    listAdapter.toJson(writer, value_.workoutResults)
    writer.name("pauses")
    pausesAdapter.toJson(writer, value_.pauses)
    writer.endObject()
  }

  /**
   * 45 is the exact label length: 21 for "GeneratedJsonAdapter(", 23 for the type name and 1 for
   * ")".
   */
  public override fun toString(): String =
      buildString(45) {
        append("GeneratedJsonAdapter(").append("WorkoutResultRequestDto").append(')') } 
}
