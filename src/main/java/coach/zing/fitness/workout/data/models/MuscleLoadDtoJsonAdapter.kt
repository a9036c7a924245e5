/*
 * Reads and writes MuscleLoadDto as a flat JSON object of ten floats. fromJson walks the keys once
 * and maps each through the options table to an index from 0 to 9. It reads each value with one
 * shared float adapter and keeps it in a nullable local. Once the object closes, every local is
 * checked, so a missing key fails with its name. write emits all ten keys in one fixed order.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MuscleLoadDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MuscleLoadDto>() {
  /**
   * A name's position in this list is the index selectName returns, so reordering names without
   * renumbering the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("biceps", "triceps", "shoulders",
      "chest", "back", "core", "glutes", "hamstrings", "quadriceps", "lower_back")

  /**
   * One float adapter serves all ten fields, and "biceps" is only the field name attached to its
   * errors.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "biceps")

  public override fun toJson(writer: JsonWriter, value_: MuscleLoadDto?): Unit = write(writer, value_)

  public override fun fromJson(reader: JsonReader): MuscleLoadDto {
    // The locals start as null so that an absent key can be told apart from a real value of 0f.
    var biceps: Float? = null
    var triceps: Float? = null
    var shoulders: Float? = null
    var chest: Float? = null
    var back: Float? = null
    var core: Float? = null
    var glutes: Float? = null
    var hamstrings: Float? = null
    var quadriceps: Float? = null
    var lowerBack: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Index -1 means the key is not one of the ten, so its name and value are skipped and
          // extra keys in the payload do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any field throws here instead of falling back to a default, and the
          // error names both the Kotlin property and the JSON key.
          biceps = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("biceps", "biceps",
              reader)
        }
        1 -> {
          triceps = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("triceps", "triceps",
              reader)
        }
        2 -> {
          shoulders = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shoulders",
              "shoulders", reader)
        }
        3 -> {
          chest = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chest", "chest",
              reader)
        }
        4 -> {
          back = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("back", "back", reader)
        }
        5 -> {
          core = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("core", "core", reader)
        }
        6 -> {
          glutes = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("glutes", "glutes",
              reader)
        }
        7 -> {
          hamstrings = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hamstrings",
              "hamstrings", reader)
        }
        8 -> {
          quadriceps =
              floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quadriceps", "quadriceps",
              reader)
        }
        // The JSON key "lower_back" differs from the property lowerBack, so the error carries both
        // names.
        9 -> {
          lowerBack = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lowerBack",
              "lower_back", reader)
        }
      }
    }
    // This runs only after the loop has consumed every pair, and it consumes the closing brace.
    reader.endObject()
    // The checks run in constructor-argument order, so when several keys are missing the error
    // names the first one in this list. For example, if both biceps and core are missing, the
    // error reports biceps.
    return MuscleLoadDto(
        biceps = biceps ?: throw Util.missingProperty("biceps", "biceps", reader),
        triceps = triceps ?: throw Util.missingProperty("triceps", "triceps", reader),
        shoulders = shoulders ?: throw Util.missingProperty("shoulders", "shoulders", reader),
        chest = chest ?: throw Util.missingProperty("chest", "chest", reader),
        back = back ?: throw Util.missingProperty("back", "back", reader),
        core = core ?: throw Util.missingProperty("core", "core", reader),
        glutes = glutes ?: throw Util.missingProperty("glutes", "glutes", reader),
        hamstrings = hamstrings ?: throw Util.missingProperty("hamstrings", "hamstrings", reader),
        quadriceps = quadriceps ?: throw Util.missingProperty("quadriceps", "quadriceps", reader),
        lowerBack = lowerBack ?: throw Util.missingProperty("lowerBack", "lower_back", reader)
        )
  }

  public fun write(writer: JsonWriter, value_: MuscleLoadDto?) {
    // Null input is rejected, so callers that want null output must wrap the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always holds all ten keys in this order, whatever order the input used.
    writer.beginObject()
    writer.name("biceps")
    floatAdapter.toJson(writer, value_.biceps)
    writer.name("triceps")
    floatAdapter.toJson(writer, value_.triceps)
    writer.name("shoulders")
    floatAdapter.toJson(writer, value_.shoulders)
    writer.name("chest")
    floatAdapter.toJson(writer, value_.chest)
    writer.name("back")
    floatAdapter.toJson(writer, value_.back)
    writer.name("core")
    floatAdapter.toJson(writer, value_.core)
    writer.name("glutes")
    floatAdapter.toJson(writer, value_.glutes)
    writer.name("hamstrings")
    floatAdapter.toJson(writer, value_.hamstrings)
    writer.name("quadriceps")
    floatAdapter.toJson(writer, value_.quadriceps)
    writer.name("lower_back")
    floatAdapter.toJson(writer, value_.lowerBack)
    writer.endObject()
  }

  /**
   * The capacity is 35 because "GeneratedJsonAdapter(" has 21 characters, "MuscleLoadDto" has 13
   * and ")" has 1.
   */
  public override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("MuscleLoadDto").append(')')
  }
}
