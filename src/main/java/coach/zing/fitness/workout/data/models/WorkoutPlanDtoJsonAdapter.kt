/*
 * Converts WorkoutPlanDto to and from JSON objects. fromJson reads keys in any order, matching
 * them by index against options and delegating each value to an adapter built from the Moshi
 * instance. Nested config and plan_days values are read by the adapters Moshi resolves for those
 * types. After the object ends, the required values are checked and the DTO is built. toJson
 * writes the six keys in a fixed order.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkoutPlanDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutPlanDto>() {
  /**
   * The positions in this list are the branch numbers in fromJson, for example is_active is 2 and
   * plan_days is 5, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "config", "is_active",
      "current_day", "switch_date", "plan_days")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val configDtoAdapter: JsonAdapter<WorkoutPlanConfigDto> =
      moshi.adapter(WorkoutPlanConfigDto::class.java, emptySet(), "config")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isActive")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "currentDay")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "switchDate")

  /**
   * A parameterized List type is requested, so Moshi supplies a list adapter that reads each array
   * element with the adapter it resolves for WorkoutPlanDayDto.
   */
  private val planDaysAdapter: JsonAdapter<List<WorkoutPlanDayDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkoutPlanDayDto::class.java),
      emptySet(), "planDays")

  /**
   * Locals start null to record which keys were seen. A required key holding JSON null throws at
   * once, and one never seen throws missingProperty at the end; switch_date alone may stay null.
   */
  override fun fromJson(reader: JsonReader): WorkoutPlanDto {
    var uuid: String? = null
    var config: WorkoutPlanConfigDto? = null
    var isActive: Boolean? = null
    var currentDay: Int? = null
    var switchDate: String? = null
    var planDays: List<WorkoutPlanDayDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        1 -> config = configDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config",
            "config", reader)
        // Boolean and Int are primitive types here, so JSON null for is_active or current_day
        // falls through to unexpectedNull instead of producing a default.
        2 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
            "is_active", reader)
        3 -> currentDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentDay",
            "current_day", reader)
        4 -> switchDate = nullableStringAdapter.fromJson(reader)
        // An empty JSON array yields an empty list and is accepted, while null for plan_days
        // throws.
        5 -> planDays = planDaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planDays",
            "plan_days", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before validation, so errors about missing keys are raised
    // only after the full object has been read.
    reader.endObject()
    return WorkoutPlanDto(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        config = config ?: throw Util.missingProperty("config", "config", reader),
        isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader),
        currentDay = currentDay ?: throw Util.missingProperty("currentDay", "current_day", reader),
        switchDate = switchDate,
        planDays = planDays ?: throw Util.missingProperty("planDays", "plan_days", reader)
    )
  }

  /**
   * A null top-level value throws instead of being written; the properties are written in the same
   * order as the options table.
   */
  override fun toJson(writer: JsonWriter, value: WorkoutPlanDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("config")
    configDtoAdapter.toJson(writer, value.config)
    writer.name("is_active")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("current_day")
    intAdapter.toJson(writer, value.currentDay)
    writer.name("switch_date")
    nullableStringAdapter.toJson(writer, value.switchDate)
    writer.name("plan_days")
    planDaysAdapter.toJson(writer, value.planDays)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WorkoutPlanDto").append(')') }
}
