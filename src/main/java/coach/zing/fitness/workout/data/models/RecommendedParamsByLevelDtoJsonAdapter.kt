/*
 * Converts RecommendedParamsByLevelDto to and from JSON with optional "beginner", "intermediate"
 * and "advanced" objects. fromJson reads each level through one nested-type adapter taken from
 * Moshi. Unlike the muscle-load adapter, it accepts levels that are missing or null and leaves
 * them null. write always emits all three keys in a fixed order.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RecommendedParamsByLevelDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendedParamsByLevelDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("beginner", "intermediate",
      "advanced")

  /**
   * The adapter is typed as nullable so that a level read as null can be stored without a check.
   * "beginner" is only the field name used in its errors.
   */
  private val levelValuesAdapter:
      JsonAdapter<RecommendedParamsByLevelDto.LevelValuesDto?> =
      moshi.adapter(RecommendedParamsByLevelDto.LevelValuesDto::class.java, emptySet(), "beginner")

  public override fun toJson(writer: JsonWriter, value_: RecommendedParamsByLevelDto?): Unit =
      write(writer, value_)


  public override fun fromJson(reader: JsonReader): RecommendedParamsByLevelDto {
    var beginner: RecommendedParamsByLevelDto.LevelValuesDto? = null
    var intermediate: RecommendedParamsByLevelDto.LevelValuesDto? = null
    var advanced: RecommendedParamsByLevelDto.LevelValuesDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so "beginner": null and a missing beginner key both end up
        // as null.
        0 -> {
          beginner = levelValuesAdapter.fromJson(reader)
        }
        1 -> {
          intermediate = levelValuesAdapter.fromJson(reader)
        }
        2 -> {
          advanced = levelValuesAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra levels or fields do not
          // fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missing-property check is made, so {} yields an object whose three levels are all null.
    return RecommendedParamsByLevelDto(
        beginner = beginner,
        intermediate = intermediate,
        advanced = advanced
        )
  }


  public fun write(writer: JsonWriter, value_: RecommendedParamsByLevelDto?) {
    // Only the outer object is rejected when null, because its null levels are passed on to the
    // level adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The three keys are written in this order even when a level is null, and each value goes
    // through the level adapter.
    writer.beginObject()
    writer.name("beginner")
    levelValuesAdapter.toJson(writer, value_.beginner)
    writer.name("intermediate")
    levelValuesAdapter.toJson(writer, value_.intermediate)
    writer.name("advanced")
    levelValuesAdapter.toJson(writer, value_.advanced)
    writer.endObject()
  }


  public override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("RecommendedParamsByLevelDto").append(')')
  }
}
