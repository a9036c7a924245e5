/*
 * Reads and writes WorkoutSyncExerciseResultDto as JSON. fromJson maps each key through a name
 * table and keeps duration, repeats and weight as read, explicit nulls included. Only is_completed
 * must be both present and non-null. toJson names all four keys in a fixed order, and how a null
 * number comes out depends on the writer's null setting.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class WorkoutSyncExerciseResultDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkoutSyncExerciseResultDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "repeats", "weight",
        "is_completed")

    /**
     * javaObjectType gives the boxed Integer, so this adapter can read and write null. The same
     * instance serves both duration and repeats.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "duration")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "weight")

    /**
     * Boolean::class.java is the primitive type, so this adapter does not accept null, which is
     * why is_completed is checked below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isCompleted")

    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("WorkoutSyncExerciseResultDto").append(')') }

    public override fun fromJson(reader: JsonReader): WorkoutSyncExerciseResultDto {
        var duration: Int? = null
        var repeats: Int? = null
        var weight: Float? = null
        var isCompleted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing duration and an explicit null both end as null, so the DTO cannot tell
                // them apart.
                0 -> duration = nullableIntAdapter.fromJson(reader)
                1 -> repeats = nullableIntAdapter.fromJson(reader)
                2 -> weight = nullableFloatAdapter.fromJson(reader)
                // For example, {"is_completed": null} throws here, while an object without that
                // key throws missingProperty after the loop.
                3 -> isCompleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCompleted",
                "is_completed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only isCompleted is checked at this point, so an empty object {} fails naming
        // is_completed and nothing else.
        return WorkoutSyncExerciseResultDto(
            duration = duration,
            repeats = repeats,
            weight = weight,
            isCompleted = isCompleted ?: throw Util.missingProperty("isCompleted", "is_completed",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WorkoutSyncExerciseResultDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        writer.name("repeats")
        nullableIntAdapter.toJson(writer, value_.repeats)
        writer.name("weight")
        nullableFloatAdapter.toJson(writer, value_.weight)
        writer.name("is_completed")
        booleanAdapter.toJson(writer, value_.isCompleted)
        writer.endObject()
    }
}
