/*
 * Converts AudioCoachNotesTemplateDto to and from JSON with Moshi. It matches the JSON keys with
 * the _template suffix, but the Kotlin property names are the same as in AudioCoachNotesDto.
 * fromJson matches each key by its position in options, keeps the last value seen and skips
 * unknown keys; toJson writes all three keys in a fixed order. A missing key or a JSON null leaves
 * the field null.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AudioCoachNotesTemplateDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AudioCoachNotesTemplateDto>() {
  /**
   * The capacity 48 is the exact output length: 21 for the prefix, 26 for the class name and 1 for
   * the bracket.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AudioCoachNotesTemplateDto").append(')')
    }

  /**
   * The branch indexes in fromJson depend on this order, so reordering these keys without changing
   * them swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "add_tip_template",
    "main_tip_template",
    "exercise_name_template",
  )

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "addTip")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mainTip")

  public override fun fromJson(reader: JsonReader): AudioCoachNotesTemplateDto {
    var addTip: List<String>? = null
    var mainTip: String? = null
    var exerciseName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> addTip = listOfStringAdapter.fromJson(reader)
        1 -> mainTip = stringAdapter.fromJson(reader)
        2 -> exerciseName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and then skipValue drop the whole unknown entry, including any nested object
          // or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AudioCoachNotesTemplateDto(
        addTip = addTip,
        mainTip = mainTip,
        exerciseName = exerciseName,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AudioCoachNotesTemplateDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("add_tip_template")
    listOfStringAdapter.toJson(writer, value_.addTip)
    writer.name("main_tip_template")
    stringAdapter.toJson(writer, value_.mainTip)
    writer.name("exercise_name_template")
    stringAdapter.toJson(writer, value_.exerciseName)
    writer.endObject()
  }
}
