/*
 * Converts ExerciseTemplatesResponseDto to and from a JSON object whose one key,
 * "exercise_templates", holds a list. fromJson scans the object's keys and hands that list to a
 * list adapter taken from Moshi. It rejects a list that is null or absent. write emits the same
 * key through the same list adapter, which is built once per instance and shared by both
 * directions.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ExerciseTemplatesResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExerciseTemplatesResponseDto>() {
  /**
   * selectName returns 0 for "exercise_templates" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("exercise_templates")

  /**
   * Each element is parsed by whatever adapter Moshi resolves for ExerciseTemplateDto, and the
   * last argument is the property name used in error messages.
   */
  private val exerciseTemplatesAdapter: JsonAdapter<List<ExerciseTemplateDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ExerciseTemplateDto::class.java), emptySet(), "exerciseTemplates")

  public override fun toJson(writer: JsonWriter, value_: ExerciseTemplatesResponseDto?): Unit =
      write(writer, value_)


  public override fun fromJson(reader: JsonReader): ExerciseTemplatesResponseDto {
    var exerciseTemplates: List<ExerciseTemplateDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears twice, the later list overwrites the earlier one.
        0 -> {
          exerciseTemplates =
              exerciseTemplatesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("exerciseTemplates", "exercise_templates", reader)
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without the key, such as {}, fails here with a missing-property error instead of
    // yielding an empty list.
    return ExerciseTemplatesResponseDto(
        exerciseTemplates = exerciseTemplates ?: throw Util.missingProperty("exerciseTemplates",
          "exercise_templates", reader)
        )
  }


  public fun write(writer: JsonWriter, value_: ExerciseTemplatesResponseDto?) {
    // A null value is rejected, so callers that want null output must wrap the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exercise_templates")
    exerciseTemplatesAdapter.toJson(writer, value_.exerciseTemplates)
    writer.endObject()
  }


  public override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("ExerciseTemplatesResponseDto").append(')')
  }
}
