/*
 * Converts WorkoutResultResponseDto to and from a JSON object for Moshi. fromJson walks the
 * object's keys, matches each one by its position in options, and fills one local per property
 * through the shared string and MuscleLoadDto adapters. After the object closes, it builds the DTO
 * and throws if any of the three keys was absent. toJson writes all three keys in a fixed order
 * through the same delegate adapters.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class WorkoutResultResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutResultResponseDto>() {
  /**
   * The index order here is what selectName returns, and it must match the branches in fromJson: 0
   * is status, 1 is user_muscle_freshness and 2 is workout_muscle_load.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "user_muscle_freshness", "workout_muscle_load")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val muscleLoadDtoAdapter: JsonAdapter<MuscleLoadDto> =
      moshi.adapter(MuscleLoadDto::class.java, emptySet(), "muscleFreshness")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("WorkoutResultResponseDto").append(')')
  }

  override fun fromJson(reader: JsonReader): WorkoutResultResponseDto {
    var status: String? = null
    var muscleFreshness: MuscleLoadDto? = null
    var muscleLoad: MuscleLoadDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one read wins.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("status", "status", reader)
        1 -> muscleFreshness = muscleLoadDtoAdapter.fromJson(reader) ?:
            throw unexpectedNull("muscleFreshness", "user_muscle_freshness", reader)
        2 -> muscleLoad = muscleLoadDtoAdapter.fromJson(reader) ?:
            throw unexpectedNull("muscleLoad", "workout_muscle_load", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run here rather than in the loop, so a key absent from the JSON is
    // reported as missing, which is a different error from one that is present with null.
    return WorkoutResultResponseDto(
        status = status ?: throw missingProperty("status", "status", reader),
        muscleFreshness = muscleFreshness ?: throw missingProperty("muscleFreshness",
            "user_muscle_freshness", reader),
        muscleLoad = muscleLoad ?: throw missingProperty("muscleLoad", "workout_muscle_load",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WorkoutResultResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("user_muscle_freshness")
    muscleLoadDtoAdapter.toJson(writer, value_.muscleFreshness)
    writer.name("workout_muscle_load")
    muscleLoadDtoAdapter.toJson(writer, value_.muscleLoad)
    writer.endObject()
  }
}
