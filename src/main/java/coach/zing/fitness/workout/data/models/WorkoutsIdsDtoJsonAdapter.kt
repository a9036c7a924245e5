/*
 * Reads and writes WorkoutsIdsDto as an object with one key, workouts_uuids, whose array is parsed
 * by a List<String> adapter from Moshi. fromJson skips other keys and throws if that key is null
 * or absent. toJson writes the single key and refuses a null value.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WorkoutsIdsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutsIdsDto>() {
  /**
   * With one option, selectName returns 0 for workouts_uuids and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("workouts_uuids")

  private val workoutIdsAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "workoutIds")

  override fun fromJson(reader: JsonReader): WorkoutsIdsDto {
        var workoutIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A JSON null here throws unexpectedNull, while [] yields an empty list.
            0 -> workoutIds = workoutIdsAdapter.fromJson(reader) ?:
                throw unexpectedNull("workoutIds", "workouts_uuids", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // For example, {} reaches this point with workoutIds null and throws missingProperty for
        // workouts_uuids.
        return WorkoutsIdsDto(
            workoutIds = workoutIds ?: throw missingProperty("workoutIds", "workouts_uuids", reader)
        )
      }

  override fun toJson(writer: JsonWriter, `value`: WorkoutsIdsDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("workouts_uuids")
    workoutIdsAdapter.toJson(writer, `value`.workoutIds)
    writer.endObject()
  }

  /**
   * 36 is 21 characters for the prefix, 14 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WorkoutsIdsDto").append(')')
    }
}
