/*
 * Converts WorkoutSyncResultDto to and from a JSON object with snake_case keys, using Moshi's
 * reader and writer. fromJson walks the object once. It matches each key against the options table
 * by index and hands the value to a nested adapter taken from the shared Moshi instance. toJson
 * writes the same seven keys in a fixed order. Every field except muscle_load is required, and the
 * blocks property travels under the key workout_results.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WorkoutSyncResultDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutSyncResultDto>() {
  /**
   * selectName returns the position of a name in this list, and the when branches in fromJson are
   * numbered by that position; for example "end_time" yields 3. Reordering this list without
   * renumbering the branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("generated_workout_uuid", "client_workout_id", "start_time",
      "end_time", "muscle_load", "pauses", "workout_results")

  /**
   * One String adapter serves all four string fields; the last argument only labels the property
   * in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "generatedWorkoutUUID")

  private val muscleLoadDtoAdapter: JsonAdapter<MuscleLoadDto> =
      moshi.adapter<MuscleLoadDto>(MuscleLoadDto::class.java, emptySet(), "muscleLoad")

  private val pausesAdapter: JsonAdapter<List<WorkoutSyncResultPauseDto>> =
      moshi.adapter<List<WorkoutSyncResultPauseDto>>(Types.newParameterizedType(List::class.java,
      WorkoutSyncResultPauseDto::class.java), emptySet(), "pauses")

  /**
   * The list type is built with Types.newParameterizedType so that Moshi resolves an adapter for a
   * List of this element type. The JSON key for this property is workout_results, not blocks.
   */
  private val blocksAdapter: JsonAdapter<List<WorkoutSyncBlockDetailsDto>> =
      moshi.adapter<List<WorkoutSyncBlockDetailsDto>>(Types.newParameterizedType(List::class.java,
      WorkoutSyncBlockDetailsDto::class.java), emptySet(), "blocks")

  override fun fromJson(reader: JsonReader): WorkoutSyncResultDto {
    // Each local stays null until its key is seen, which lets the final constructor call tell an
    // absent key from a present one.
    var generatedWorkoutUUID: String? = null
    var clientWorkoutId: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var muscleLoad: MuscleLoadDto? = null
    var pauses: List<WorkoutSyncResultPauseDto>? = null
    var blocks: List<WorkoutSyncBlockDetailsDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a matching option, or -1 for any other key. If a key is
      // repeated in the input, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A required key that is present with an explicit JSON null fails here with
        // unexpectedNull, which names both the property and its JSON key.
        0 -> generatedWorkoutUUID = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("generatedWorkoutUUID", "generated_workout_uuid", reader)
        1 -> clientWorkoutId = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("clientWorkoutId", "client_workout_id", reader)
        2 -> startTime = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("startTime", "start_time", reader)
        3 -> endTime = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("endTime", "end_time", reader)
        // muscle_load has no null check, so a JSON null and a missing key both leave muscleLoad
        // null.
        4 -> muscleLoad = muscleLoadDtoAdapter.fromJson(reader)
        5 -> pauses = pausesAdapter.fromJson(reader) ?:
            throw unexpectedNull("pauses", "pauses", reader)
        6 -> blocks = blocksAdapter.fromJson(reader) ?:
            throw unexpectedNull("blocks", "workout_results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so that the unknown key's value, including any nested
          // object or array, is consumed before the next selectName.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is consumed. Any that is still null
    // throws missingProperty; for example, an object without start_time fails here even though
    // every other key was read.
    return WorkoutSyncResultDto(
        generatedWorkoutUUID = generatedWorkoutUUID ?:
            throw missingProperty("generatedWorkoutUUID", "generated_workout_uuid", reader),
        clientWorkoutId = clientWorkoutId ?: throw missingProperty("clientWorkoutId",
            "client_workout_id", reader),
        startTime = startTime ?: throw missingProperty("startTime", "start_time", reader),
        endTime = endTime ?: throw missingProperty("endTime", "end_time", reader),
        muscleLoad = muscleLoad,
        pauses = pauses ?: throw missingProperty("pauses", "pauses", reader),
        blocks = blocks ?: throw missingProperty("blocks", "workout_results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WorkoutSyncResultDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under the same names that fromJson reads, with blocks under
    // workout_results, so the output can be read back by fromJson.
    writer.beginObject()
    writer.name("generated_workout_uuid")
    stringAdapter.toJson(writer, value.generatedWorkoutUUID)
    writer.name("client_workout_id")
    stringAdapter.toJson(writer, value.clientWorkoutId)
    writer.name("start_time")
    stringAdapter.toJson(writer, value.startTime)
    writer.name("end_time")
    stringAdapter.toJson(writer, value.endTime)
    writer.name("muscle_load")
    // muscleLoad may be null here; how it is written depends on the adapter Moshi returned for
    // MuscleLoadDto.
    muscleLoadDtoAdapter.toJson(writer, value.muscleLoad)
    writer.name("pauses")
    pausesAdapter.toJson(writer, value.pauses)
    writer.name("workout_results")
    blocksAdapter.toJson(writer, value.blocks)
    writer.endObject()
  }

  /**
   * The capacity 42 equals the length of the built text: 21 characters for
   * "GeneratedJsonAdapter(", 20 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WorkoutSyncResultDto").append(')')
    }
}
