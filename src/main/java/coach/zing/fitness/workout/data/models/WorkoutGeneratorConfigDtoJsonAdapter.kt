/*
 * Converts WorkoutGeneratorConfigDto to and from JSON objects using Moshi's streaming reader and
 * writer. The constructor gets one delegate adapter for each distinct field type from the given
 * Moshi instance, and fields of the same type share that delegate in both directions. Reading
 * fills one nullable local per field and builds the DTO only after the object ends. It throws for
 * any required field that was null or absent. Writing emits all thirteen keys in a fixed order.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import app.workout.Environment
import app.workout.Intensity
import app.workout.MuscleGroup
import app.workout.PainArea
import app.workout.WorkoutKind

class WorkoutGeneratorConfigDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorkoutGeneratorConfigDto>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson; for example "count" maps to 6 and "exercises_compat_version" to 12.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("environment", "muscles",
      "category", "calisthenics", "fitness_level", "intensity", "count", "equipment", "duration",
      "health_restrictions", "allow_supersets", "allow_cardio", "exercises_compat_version")

  private val environmentAdapter: JsonAdapter<Environment> =
      moshi.adapter(Environment::class.java, emptySet(), "environment")

  /**
   * Types.newParameterizedType builds List<MuscleGroup> at runtime so Moshi can pick an adapter
   * for the element type, which the bare List class would not carry.
   */
  private val musclesAdapter: JsonAdapter<List<MuscleGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MuscleGroup::class.java), emptySet(),
      "muscles")

  private val categoryAdapter: JsonAdapter<WorkoutKind> =
      moshi.adapter(WorkoutKind::class.java, emptySet(), "category")

  /**
   * Boolean::class.java is the primitive boolean class, so this adapter has no null slot; it is
   * also used for allowSupersets.
   */
  private val calisthenicsAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "calisthenics")

  private val fitnessLevelAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "fitnessLevel")

  private val intensityAdapter: JsonAdapter<Intensity> =
      moshi.adapter(Intensity::class.java, emptySet(), "intensity")

  /**
   * Shared by count, duration and exerciseCompatVersion, which are all non-null Int.
   */
  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val equipmentAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "equipment")

  private val healthRestrictionsAdapter: JsonAdapter<List<PainArea>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PainArea::class.java), emptySet(),
      "healthRestrictions")

  /**
   * javaObjectType requests the boxed Boolean, so this adapter's declared type can hold null,
   * unlike calisthenicsAdapter.
   */
  private val allowCardioAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowCardio")

  /**
   * 47 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("WorkoutGeneratorConfigDto").append(')') }

  override fun fromJson(reader: JsonReader): WorkoutGeneratorConfigDto {
    // Every field starts as null, so after the loop null means the key never appeared; a key that
    // appears twice keeps its last value.
    var environment: Environment? = null
    var muscles: List<MuscleGroup>? = null
    var category: WorkoutKind? = null
    var calisthenics: Boolean? = null
    var fitnessLevel: String? = null
    var intensity: Intensity? = null
    var count: Int? = null
    var equipment: List<String>? = null
    var duration: Int? = null
    var healthRestrictions: List<PainArea>? = null
    var allowSupersets: Boolean? = null
    var allowCardio: Boolean? = null
    var exerciseCompatVersion: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 marks a key that is not in options.
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with an explicit JSON null fails at once through unexpectedNull,
          // which names both the Kotlin property and the JSON key.
          environment = environmentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("environment", "environment", reader)
        }
        1 -> {
          muscles = musclesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("muscles",
              "muscles", reader)
        }
        2 -> {
          category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category",
              reader)
        }
        3 -> {
          calisthenics = calisthenicsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("calisthenics", "calisthenics", reader)
        }
        4 -> {
          fitnessLevel = fitnessLevelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fitnessLevel", "fitness_level", reader)
        }
        // Optional field: an explicit null and a missing key both leave intensity null, with no
        // error.
        5 -> intensity = intensityAdapter.fromJson(reader)
        6 -> {
          count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        }
        7 -> {
          equipment = equipmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("equipment",
              "equipment", reader)
        }
        8 -> {
          // duration reuses the shared Int adapter.
          duration = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration",
              reader)
        }
        9 -> {
          healthRestrictions = healthRestrictionsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("healthRestrictions", "health_restrictions", reader)
        }
        10 -> {
          allowSupersets = calisthenicsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("allowSupersets", "allow_supersets", reader)
        }
        // As with intensity, null or absence is accepted here.
        11 -> allowCardio = allowCardioAdapter.fromJson(reader)
        12 -> {
          exerciseCompatVersion = countAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("exerciseCompatVersion", "exercises_compat_version", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue drops its whole value, including nested
          // arrays or objects, so the reader stays positioned on the next name.
          reader.skipValue()
        }
      }
    }
    // endObject runs before validation, so a missing property is reported only after the whole
    // object has been consumed.
    reader.endObject()
    // Any required local that is still null was never present, and missingProperty reports it;
    // intensity and allowCardio pass through even when null.
    return WorkoutGeneratorConfigDto(
        environment = environment ?: throw Util.missingProperty("environment", "environment", reader),
        muscles = muscles ?: throw Util.missingProperty("muscles", "muscles", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        calisthenics = calisthenics ?: throw Util.missingProperty("calisthenics", "calisthenics", reader),
        fitnessLevel = fitnessLevel ?: throw Util.missingProperty("fitnessLevel", "fitness_level",
            reader),
        intensity = intensity,
        count = count ?: throw Util.missingProperty("count", "count", reader),
        equipment = equipment ?: throw Util.missingProperty("equipment", "equipment", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        healthRestrictions = healthRestrictions ?: throw Util.missingProperty("healthRestrictions",
            "health_restrictions", reader),
        allowSupersets = allowSupersets ?: throw Util.missingProperty("allowSupersets",
            "allow_supersets", reader),
        allowCardio = allowCardio,
        exerciseCompatVersion = exerciseCompatVersion ?: throw
            Util.missingProperty("exerciseCompatVersion", "exercises_compat_version", reader),
    )
  }

  /**
   * writer.name is called for all thirteen keys, including the nullable ones, in the same order as
   * options.
   */
  override fun toJson(writer: JsonWriter, `value`: WorkoutGeneratorConfigDto?) {
    // A null DTO is refused rather than written as JSON null; a caller that needs null output must
    // wrap this adapter with nullSafe.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("environment")
    environmentAdapter.toJson(writer, `value`.environment)
    writer.name("muscles")
    musclesAdapter.toJson(writer, `value`.muscles)
    writer.name("category")
    categoryAdapter.toJson(writer, `value`.category)
    writer.name("calisthenics")
    calisthenicsAdapter.toJson(writer, `value`.calisthenics)
    writer.name("fitness_level")
    fitnessLevelAdapter.toJson(writer, `value`.fitnessLevel)
    writer.name("intensity")
    intensityAdapter.toJson(writer, `value`.intensity)
    writer.name("count")
    countAdapter.toJson(writer, `value`.count)
    writer.name("equipment")
    equipmentAdapter.toJson(writer, `value`.equipment)
    writer.name("duration")
    countAdapter.toJson(writer, `value`.duration)
    writer.name("health_restrictions")
    healthRestrictionsAdapter.toJson(writer, `value`.healthRestrictions)
    writer.name("allow_supersets")
    calisthenicsAdapter.toJson(writer, `value`.allowSupersets)
    writer.name("allow_cardio")
    allowCardioAdapter.toJson(writer, `value`.allowCardio)
    writer.name("exercises_compat_version")
    countAdapter.toJson(writer, `value`.exerciseCompatVersion)
    writer.endObject()
  }
}
