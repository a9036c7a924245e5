/*
 * Converts WorkoutPlanDayDto to and from JSON objects. fromJson walks the object's keys once and
 * matches each against the options table by index. It hands each value to a typed adapter that was
 * taken from the Moshi instance at construction. It then checks that the required values are
 * present and passes them to the constructor. toJson writes the six keys back in the same fixed
 * order, each through the adapter that reads it.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkoutPlanDayDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutPlanDayDto>() {
  /**
   * The index order here must match the when branches in fromJson: position 0 is uuid and 5 is
   * day_of_cycle, so reordering this list would route values into the wrong properties.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("uuid", "config", "planned_workout", "actual_workout", "completed_at",
      "day_of_cycle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val configDtoAdapter: JsonAdapter<WorkoutPlanDayConfigDto> =
      moshi.adapter(WorkoutPlanDayConfigDto::class.java, emptySet(), "config")

  private val workoutDtoAdapter: JsonAdapter<WorkoutDto> = moshi.adapter(WorkoutDto::class.java,
      emptySet(), "plannedWorkout")

  /**
   * This is the same String type as stringAdapter, but its results are stored without a null
   * check, so a JSON null for actual_workout or completed_at is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actualWorkout")

  /**
   * Int is requested as a primitive type, so a JSON null for day_of_cycle reaches the elvis and
   * throws unexpectedNull instead of becoming a value.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "dayOfCycle")

  /**
   * Each local starts null so that a key absent from the input can be told apart from one that is
   * present. A JSON null for a required key throws unexpectedNull at once, while a required key
   * that never appears throws missingProperty after the object ends.
   */
  override fun fromJson(reader: JsonReader): WorkoutPlanDayDto {
    var uuid: String? = null
    var config: WorkoutPlanDayConfigDto? = null
    var plannedWorkout: WorkoutDto? = null
    var actualWorkout: String? = null
    var completedAt: String? = null
    var dayOfCycle: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, because each branch
      // simply reassigns its local.
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        1 -> config = configDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config",
            "config", reader)
        2 -> plannedWorkout = workoutDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "plannedWorkout", "planned_workout", reader)
        // actual_workout and completed_at stay null when their key is absent and when it holds
        // JSON null, so the two cases look the same afterwards.
        3 -> actualWorkout = nullableStringAdapter.fromJson(reader)
        4 -> completedAt = nullableStringAdapter.fromJson(reader)
        5 -> dayOfCycle = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayOfCycle",
            "day_of_cycle", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required-field checks, so the whole object has been consumed even
    // when a missingProperty error follows.
    reader.endObject()
    return WorkoutPlanDayDto(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        config = config ?: throw Util.missingProperty("config", "config", reader),
        plannedWorkout = plannedWorkout ?: throw Util.missingProperty("plannedWorkout",
            "planned_workout", reader),
        actualWorkout = actualWorkout,
        completedAt = completedAt,
        dayOfCycle = dayOfCycle ?: throw Util.missingProperty("dayOfCycle", "day_of_cycle", reader)
    )
  }

  /**
   * A null object is rejected outright rather than written as JSON null; callers that need nulls
   * must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: WorkoutPlanDayDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("config")
    configDtoAdapter.toJson(writer, value.config)
    writer.name("planned_workout")
    workoutDtoAdapter.toJson(writer, value.plannedWorkout)
    writer.name("actual_workout")
    nullableStringAdapter.toJson(writer, value.actualWorkout)
    writer.name("completed_at")
    nullableStringAdapter.toJson(writer, value.completedAt)
    writer.name("day_of_cycle")
    intAdapter.toJson(writer, value.dayOfCycle)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("WorkoutPlanDayDto").append(')') }
}
