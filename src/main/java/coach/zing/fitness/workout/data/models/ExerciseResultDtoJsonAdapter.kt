/*
 * Converts ExerciseResultDto to and from JSON objects with Moshi. When reading, it matches each
 * key against a fixed name table and hands the value to a boxed Int, Double or Boolean adapter. It
 * also records which keys appeared in a bitmask. That mask decides between the primary constructor
 * and Kotlin's default-argument constructor, which is found once by reflection and then cached.
 * When writing, it emits all four keys in a fixed order.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** JSON serializer for [ExerciseResultDto]. */
class ExerciseResultDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExerciseResultDto>() {
  /**
   * selectName returns the index into this list, so the when branches 0 to 3 in fromJson must stay
   * in the same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "repeats", "weight",
      "is_completed")

  /**
   * Uses the boxed type so a JSON null becomes a Kotlin null. Both duration and repeats share this
   * adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "duration")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "weight")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isCompleted")

  /**
   * Filled on the first object that lacks a key. Volatile lets other threads see the stored
   * constructor; if two threads race, the lookup just runs twice.
   */
  @Volatile
  private var constructorCache: Constructor<ExerciseResultDto>? = null

  override fun fromJson(reader: JsonReader): ExerciseResultDto {
    var duration: Int? = null
    var repeats: Int? = null
    var weight: Double? = null
    var isCompleted: Boolean? = null
    // Starts with all bits set. Reading key i clears bit i, even when the value is null, so a bit
    // still set means that key was absent and its default applies.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          duration = nullableIntAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          repeats = nullableIntAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          weight = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          isCompleted = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be consumed, or the reader would not be positioned at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("RemoveRedundantQualifierName")
    return if (mask == 0b11111111111111111111111111110000.toInt()) {
      ExerciseResultDto(
          duration = duration,
          repeats = repeats,
          weight = weight,
          isCompleted = isCompleted,
      )
    } else {
      // The synthetic constructor takes the four values plus the mask and a marker. Example: if
      // only duration and weight are present, the mask is ...11111010, so repeats and isCompleted
      // take their defaults.
      val localConstructor = this.constructorCache ?:
      ExerciseResultDto::class.java.getDeclaredConstructor(
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Double::class.javaObjectType,
              Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorCache = it }
      localConstructor.newInstance(
          duration,
          repeats,
          weight,
          isCompleted,
          mask,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ExerciseResultDto?) {
    // Null values are rejected here; wrapping the adapter with nullSafe() handles null before this
    // method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value.duration)
    writer.name("repeats")
    nullableIntAdapter.toJson(writer, value.repeats)
    writer.name("weight")
    nullableDoubleAdapter.toJson(writer, value.weight)
    writer.name("is_completed")
    nullableBooleanAdapter.toJson(writer, value.isCompleted)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ExerciseResultDto").append(')')
    }
}
