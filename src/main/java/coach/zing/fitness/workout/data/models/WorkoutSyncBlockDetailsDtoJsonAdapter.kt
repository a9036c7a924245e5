/*
 * Converts WorkoutSyncBlockDetailsDto to and from a JSON object for Moshi. fromJson reads the five
 * block_ keys in any order into nullable locals and hands strings, integers and the exercise list
 * to adapters built once from the Moshi instance. Every property is required: a JSON null throws
 * as soon as it is read, and a key that never appears throws when the DTO is built after
 * endObject. toJson writes the five keys in a fixed order.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class WorkoutSyncBlockDetailsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutSyncBlockDetailsDto>() {
  /**
   * Positions 0 to 4 here are the values selectName returns, and they map one-to-one onto the when
   * branches in fromJson. Reordering one without the other would swap fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("block_name", "block_type", "block_rest_time",
      "block_specified_repeats", "block_results")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * restTime and repeats share this adapter, and it decodes to a primitive int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "restTime")

  /**
   * The adapter is built from a parameterized List type so that Moshi can supply an element
   * adapter for WorkoutSyncBlockResultDto, and a JSON array maps to a List.
   */
  private val exercisesListAdapter: JsonAdapter<List<WorkoutSyncBlockResultDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkoutSyncBlockResultDto::class.java),
      emptySet(), "exercises")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("WorkoutSyncBlockDetailsDto").append(')')
  }

  override fun fromJson(reader: JsonReader): WorkoutSyncBlockDetailsDto {
    var name: String? = null
    var type: String? = null
    var restTime: Int? = null
    var repeats: Int? = null
    var exercises: List<WorkoutSyncBlockResultDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "block_name",
            reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "block_type",
            reader)
        2 -> restTime = intAdapter.fromJson(reader) ?: throw unexpectedNull("restTime",
            "block_rest_time", reader)
        3 -> repeats = intAdapter.fromJson(reader) ?: throw unexpectedNull("repeats",
            "block_specified_repeats", reader)
        4 -> exercises = exercisesListAdapter.fromJson(reader) ?: throw unexpectedNull("exercises",
            "block_results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a block with an empty block_results array still builds, with exercises as an
    // empty list, but omitting block_rest_time throws.
    return WorkoutSyncBlockDetailsDto(
        name = name ?: throw missingProperty("name", "block_name", reader),
        type = type ?: throw missingProperty("type", "block_type", reader),
        restTime = restTime ?: throw missingProperty("restTime", "block_rest_time", reader),
        repeats = repeats ?: throw missingProperty("repeats", "block_specified_repeats", reader),
        exercises = exercises ?: throw missingProperty("exercises", "block_results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WorkoutSyncBlockDetailsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("block_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("block_type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("block_rest_time")
    intAdapter.toJson(writer, value_.restTime)
    writer.name("block_specified_repeats")
    intAdapter.toJson(writer, value_.repeats)
    writer.name("block_results")
    exercisesListAdapter.toJson(writer, value_.exercises)
    writer.endObject()
  }
}
