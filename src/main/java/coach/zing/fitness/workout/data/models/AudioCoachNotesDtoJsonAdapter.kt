/*
 * Converts AudioCoachNotesDto to and from JSON with Moshi. fromJson walks the object's keys,
 * matches each against options by position and reads the value through a list or string adapter,
 * then builds the DTO once the object closes. toJson writes the three keys back in a fixed order.
 * No field is required, so a missing key or a JSON null leaves that field null.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AudioCoachNotesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AudioCoachNotesDto>() {
  /**
   * The capacity 40 is the exact length of the result: 21 for the prefix, 18 for the class name
   * and 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AudioCoachNotesDto").append(')')
    }

  /**
   * selectName returns a key's index in this list, so this order must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "add_tip",
    "main_tip",
    "exercise_name",
  )

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "addTip")

  /**
   * This one string adapter reads and writes both mainTip and exerciseName.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mainTip")

  public override fun fromJson(reader: JsonReader): AudioCoachNotesDto {
    var addTip: List<String>? = null
    var mainTip: String? = null
    var exerciseName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> addTip = listOfStringAdapter.fromJson(reader)
        1 -> mainTip = stringAdapter.fromJson(reader)
        2 -> exerciseName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AudioCoachNotesDto(
        addTip = addTip,
        mainTip = mainTip,
        exerciseName = exerciseName,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AudioCoachNotesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("add_tip")
    listOfStringAdapter.toJson(writer, value_.addTip)
    writer.name("main_tip")
    stringAdapter.toJson(writer, value_.mainTip)
    writer.name("exercise_name")
    stringAdapter.toJson(writer, value_.exerciseName)
    writer.endObject()
  }
}
