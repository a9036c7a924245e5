/*
 * Reads and writes WorkoutPlanDayConfigDto as a JSON object of thirteen snake_case keys through
 * Moshi. The constructor resolves five adapters, one per distinct property type, and each adapter
 * is reused by every property of that type. toJson emits the keys in declaration order. fromJson
 * fills nullable slots in whatever key order arrives, then builds the DTO. Unknown keys are
 * skipped, but a JSON null or an absent key for any property fails the whole read.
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

public class WorkoutPlanDayConfigDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutPlanDayConfigDto>() {
  /**
   * Positions 0 to 12 here are the branch numbers in fromJson, so this list and the when must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("environment", "muscles",
      "category", "fitness_level", "intensity", "count", "equipment", "duration",
      "health_restrictions", "allow_supersets", "allow_cardio", "allow_default", "rep_range")

  private val environmentAdapter: JsonAdapter<Environment> =
      moshi.adapter(Environment::class.java, emptySet(), "environment")

  /**
   * Despite its name, this is the List<String> adapter for muscles, equipment and
   * health_restrictions alike.
   */
  private val musclesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "muscles")

  /**
   * Shared by category, fitness_level, intensity and rep_range.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  /**
   * Reads count and duration as 64-bit integers, so unlike the int fields of the plan config they
   * accept values above 2147483647. A fractional number such as 2.5 still fails.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "count")

  /**
   * Shared by allow_supersets, allow_cardio and allow_default, and reads only JSON true or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "allowSupersets")

  public override fun toJson(writer: JsonWriter, value_: WorkoutPlanDayConfigDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The written key order matches the options list, though fromJson does not rely on any order.
    writer.beginObject()
    writer.name("environment")
    environmentAdapter.toJson(writer, value_.environment)
    writer.name("muscles")
    musclesAdapter.toJson(writer, value_.muscles)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("fitness_level")
    stringAdapter.toJson(writer, value_.fitnessLevel)
    writer.name("intensity")
    stringAdapter.toJson(writer, value_.intensity)
    writer.name("count")
    longAdapter.toJson(writer, value_.count)
    writer.name("equipment")
    musclesAdapter.toJson(writer, value_.equipment)
    writer.name("duration")
    longAdapter.toJson(writer, value_.duration)
    writer.name("health_restrictions")
    musclesAdapter.toJson(writer, value_.healthRestrictions)
    writer.name("allow_supersets")
    booleanAdapter.toJson(writer, value_.allowSupersets)
    writer.name("allow_cardio")
    booleanAdapter.toJson(writer, value_.allowCardio)
    writer.name("allow_default")
    booleanAdapter.toJson(writer, value_.allowDefault)
    writer.name("rep_range")
    stringAdapter.toJson(writer, value_.repRange)
    writer.endObject()
  }

  /**
   * Only null is treated as missing. A count of 0, an empty string or an empty list is kept as
   * given. For example, an object holding all thirteen keys plus an unknown key called extra
   * builds normally.
   */
  public override fun fromJson(reader: JsonReader): WorkoutPlanDayConfigDto {
    var environment: Environment? = null
    var muscles: List<String>? = null
    var category: String? = null
    var fitnessLevel: String? = null
    var intensity: String? = null
    var count: Long? = null
    var equipment: List<String>? = null
    var duration: Long? = null
    var healthRestrictions: List<String>? = null
    var allowSupersets: Boolean? = null
    var allowCardio: Boolean? = null
    var allowDefault: Boolean? = null
    var repRange: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> environment = environmentAdapter.fromJson(reader) ?: throw unexpectedNull("environment",
            "environment", reader)
        1 -> muscles = musclesAdapter.fromJson(reader) ?: throw unexpectedNull("muscles", "muscles",
            reader)
        2 -> category = stringAdapter.fromJson(reader) ?: throw unexpectedNull("category",
            "category", reader)
        3 -> fitnessLevel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fitnessLevel",
            "fitness_level", reader)
        4 -> intensity = stringAdapter.fromJson(reader) ?: throw unexpectedNull("intensity",
            "intensity", reader)
        5 -> count = longAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
        6 -> equipment = musclesAdapter.fromJson(reader) ?: throw unexpectedNull("equipment",
            "equipment", reader)
        7 -> duration = longAdapter.fromJson(reader) ?: throw unexpectedNull("duration", "duration",
            reader)
        // A null for a list key such as health_restrictions fails here, while [] passes and
        // becomes an empty list.
        8 -> healthRestrictions = musclesAdapter.fromJson(reader)
            ?: throw unexpectedNull("healthRestrictions", "health_restrictions", reader)
        9 -> allowSupersets = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("allowSupersets", "allow_supersets", reader)
        10 -> allowCardio = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("allowCardio", "allow_cardio", reader)
        11 -> allowDefault = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("allowDefault", "allow_default", reader)
        12 -> repRange = stringAdapter.fromJson(reader) ?: throw unexpectedNull("repRange",
            "rep_range", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so an unknown key with a complex
          // value leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    // Absent keys are reported only after the object is closed. Because arguments are evaluated in
    // order, the first missing property in constructor order (environment first) is the one named.
    reader.endObject()
    return WorkoutPlanDayConfigDto(
        environment = environment ?: throw missingProperty("environment", "environment", reader),
        muscles = muscles ?: throw missingProperty("muscles", "muscles", reader),
        category = category ?: throw missingProperty("category", "category", reader),
        fitnessLevel = fitnessLevel ?: throw missingProperty("fitnessLevel", "fitness_level",
            reader),
        intensity = intensity ?: throw missingProperty("intensity", "intensity", reader),
        count = count ?: throw missingProperty("count", "count", reader),
        equipment = equipment ?: throw missingProperty("equipment", "equipment", reader),
        duration = duration ?: throw missingProperty("duration", "duration", reader),
        healthRestrictions = healthRestrictions ?: throw
            missingProperty("healthRestrictions", "health_restrictions", reader),
        allowSupersets = allowSupersets ?: throw missingProperty("allowSupersets",
            "allow_supersets", reader),
        allowCardio = allowCardio ?: throw missingProperty("allowCardio", "allow_cardio", reader),
        allowDefault = allowDefault ?: throw missingProperty("allowDefault", "allow_default",
            reader),
        repRange = repRange ?: throw missingProperty("repRange", "rep_range", reader)
    )
  }

  /**
   * 45 is the exact length of GeneratedJsonAdapter(WorkoutPlanDayConfigDto): 21 + 23 + 1
   * characters.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("WorkoutPlanDayConfigDto").append(')')
  }
}
