/*
 * Converts WorkoutPlanConfigDto to and from a JSON object with the keys cycle_size, frequency,
 * goal, environment and days_config, using adapters that are looked up once from the Moshi
 * instance passed in. toJson writes all five keys in a fixed order. fromJson accepts the keys in
 * any order and skips unknown keys. It builds the DTO only when all five keys are present and
 * non-null. Each days_config element is decoded by the adapter Moshi supplies for
 * WorkoutPlanDayConfigDto.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.workout.Environment

public class WorkoutPlanConfigDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutPlanConfigDto>() {
  /**
   * The position of each key here is its branch number in fromJson's when, so reordering or
   * inserting a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cycle_size", "frequency", "goal",
      "environment", "days_config")

  /**
   * Shared by cycle_size and frequency, it reads numbers as int, so a value such as 3000000000 or
   * 2.5 fails the read rather than being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "cycleSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "goal")

  private val environmentAdapter: JsonAdapter<Environment> =
      moshi.adapter(Environment::class.java, emptySet(), "environment")

  private val daysConfigAdapter: JsonAdapter<List<WorkoutPlanDayConfigDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkoutPlanDayConfigDto::class.java),
      emptySet(), "daysConfig")

  public override fun toJson(writer: JsonWriter, value_: WorkoutPlanConfigDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cycle_size")
    intAdapter.toJson(writer, value_.cycleSize)
    writer.name("frequency")
    intAdapter.toJson(writer, value_.frequency)
    writer.name("goal")
    stringAdapter.toJson(writer, value_.goal)
    writer.name("environment")
    environmentAdapter.toJson(writer, value_.environment)
    writer.name("days_config")
    daysConfigAdapter.toJson(writer, value_.daysConfig)
    writer.endObject()
  }

  /**
   * Each slot stays null until its key is read, and a repeated key simply overwrites the earlier
   * value.
   */
  public override fun fromJson(reader: JsonReader): WorkoutPlanConfigDto {
    var cycleSize: Int? = null
    var frequency: Int? = null
    var goal: String? = null
    var environment: Environment? = null
    var daysConfig: List<WorkoutPlanDayConfigDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key fails at once, which is a different error from the
        // key being absent.
        0 -> cycleSize = intAdapter.fromJson(reader) ?: throw unexpectedNull("cycleSize",
            "cycle_size", reader)
        1 -> frequency = intAdapter.fromJson(reader) ?: throw unexpectedNull("frequency",
            "frequency", reader)
        2 -> goal = stringAdapter.fromJson(reader) ?: throw unexpectedNull("goal", "goal", reader)
        3 -> environment = environmentAdapter.fromJson(reader) ?: throw unexpectedNull("environment",
            "environment", reader)
        4 -> daysConfig = daysConfigAdapter.fromJson(reader) ?: throw unexpectedNull("daysConfig",
            "days_config", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked only after endObject, so the whole object is consumed first. An
    // object lacking goal fails here even when days_config is [], because an empty list counts as
    // present.
    return WorkoutPlanConfigDto(
        cycleSize = cycleSize ?: throw missingProperty("cycleSize", "cycle_size", reader),
        frequency = frequency ?: throw missingProperty("frequency", "frequency", reader),
        goal = goal ?: throw missingProperty("goal", "goal", reader),
        environment = environment ?: throw missingProperty("environment", "environment", reader),
        daysConfig = daysConfig ?: throw missingProperty("daysConfig", "days_config", reader)
    )
  }

  /**
   * 42 is the exact length of GeneratedJsonAdapter(WorkoutPlanConfigDto): 21 + 20 + 1 characters.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WorkoutPlanConfigDto").append(')')
  }
}
