/*
 * Converts between a JSON object and WorkoutExercisesSetDto, fetching four child adapters from
 * Moshi once and reusing them in both directions. fromJson collects each key's value into a local,
 * skips unknown keys, and builds the DTO after the object closes. type and exercises are required;
 * the other four keys are optional. toJson writes all six keys in the order of the options table.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import app.workout.SetPart

class WorkoutExercisesSetDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<WorkoutExercisesSetDto>() {
    /**
     * Index order here is what selectName returns, so 0 is type and 5 is repeats; the branches of
     * the when in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "exercises", "name",
            "rest_between_exercises", "rest_time", "repeats")

    private val setPartDtoAdapter: JsonAdapter<SetPart?> = moshi.adapter(SetPart::class.java, emptySet(),
            "type")

    /**
     * Each element of exercises is decoded and encoded by whatever adapter this Moshi instance
     * supplies for WorkoutExerciseDto.
     */
    private val listOfWorkoutExerciseDtoAdapter: JsonAdapter<List<WorkoutExerciseDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            WorkoutExerciseDto::class.java), emptySet(), "exercises")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * One adapter serves rest_between_exercises, rest_time and repeats.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "restBetweenExercises")

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WorkoutExercisesSetDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): WorkoutExercisesSetDto {
        var type: SetPart? = null
        var exercises: List<WorkoutExerciseDto>? = null
        var name: String? = null
        var restBetweenExercises: Int? = null
        var restTime: Int? = null
        var repeats: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for type or exercises throws here, whereas a missing key is
                // reported by missingProperty only after endObject; a repeated key keeps its last
                // value.
                0 -> type = setPartDtoAdapter.fromJson(reader) ?: throw unexpectedNull("type",
                        "type", reader)
                1 -> exercises = listOfWorkoutExerciseDtoAdapter.fromJson(reader) ?: throw
                        unexpectedNull("exercises", "exercises", reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> restBetweenExercises = intAdapter.fromJson(reader)
                4 -> restTime = intAdapter.fromJson(reader)
                5 -> repeats = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value after the skipped name, nested objects or
                    // arrays included, so an unknown key never breaks the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WorkoutExercisesSetDto(
            type = type ?: throw missingProperty("type", "type", reader),
            exercises = exercises ?: throw missingProperty("exercises", "exercises", reader),
            name = name,
            restBetweenExercises = restBetweenExercises,
            restTime = restTime,
            repeats = repeats,
        )
    }

    /**
     * A null DTO throws instead of being written as null. Optional fields are still passed to
     * their adapters under their names when their value is null.
     */
    public override fun toJson(writer: JsonWriter, value_: WorkoutExercisesSetDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        setPartDtoAdapter.toJson(writer, value_.type)
        writer.name("exercises")
        listOfWorkoutExerciseDtoAdapter.toJson(writer, value_.exercises)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("rest_between_exercises")
        intAdapter.toJson(writer, value_.restBetweenExercises)
        writer.name("rest_time")
        intAdapter.toJson(writer, value_.restTime)
        writer.name("repeats")
        intAdapter.toJson(writer, value_.repeats)
        writer.endObject()
    }
}
