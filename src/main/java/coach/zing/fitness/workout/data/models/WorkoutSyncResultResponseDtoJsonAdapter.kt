/*
 * Reads and writes WorkoutSyncResultResponseDto, delegating each element of results to the adapter
 * Moshi supplies for WorkoutSyncResultDto. fromJson scans the object once and stores next and
 * previous without null checks. It requires results to be present and non-null, and skips unknown
 * keys. toJson writes all three names and passes a null next or previous to the String? adapter
 * instead of skipping the key.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WorkoutSyncResultResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutSyncResultResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("next", "previous",
      "results")

  /**
   * Typed String? so that a JSON null is accepted for next and previous; one adapter serves both.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "next")

  private val resultsAdapter: JsonAdapter<List<WorkoutSyncResultDto>> =
      moshi.adapter<List<WorkoutSyncResultDto>>(Types.newParameterizedType(List::class.java,
      WorkoutSyncResultDto::class.java), emptySet(), "results")

  override fun fromJson(reader: JsonReader): WorkoutSyncResultResponseDto {
    var next: String? = null
    var previous: String? = null
    var results: List<WorkoutSyncResultDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key and a JSON null both leave next null, so the two cases cannot be told
        // apart after parsing.
        0 -> next = stringAdapter.fromJson(reader)
        1 -> previous = stringAdapter.fromJson(reader)
        // Only results is checked: an explicit null throws here, while an empty array gives an
        // empty list.
        2 -> results = resultsAdapter.fromJson(reader) ?:
            throw unexpectedNull("results", "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing results key throws after the object is consumed; for example, {"next":null} fails
    // here.
    return WorkoutSyncResultResponseDto(
        next = next,
        previous = previous,
        results = results ?: throw missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: WorkoutSyncResultResponseDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next")
    stringAdapter.toJson(writer, `value`.next)
    writer.name("previous")
    stringAdapter.toJson(writer, `value`.previous)
    writer.name("results")
    resultsAdapter.toJson(writer, `value`.results)
    writer.endObject()
  }

  /**
   * 50 is 21 characters for the prefix, 28 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("WorkoutSyncResultResponseDto").append(')')
    }
}
