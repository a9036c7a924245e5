/*
 * Converts an ExerciseSegmentDto to and from a JSON object with four required fields for Moshi.
 * One LocalDateTime adapter serves both start and end, and one Int adapter serves both
 * segment_type and repetitions. fromJson fills nullable locals by key index and throws on a JSON
 * null or a missing key. toJson always writes all four keys in the order start, end, segment_type,
 * repetitions.
 */
package coach.zing.fitness.healthconnect.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

public class ExerciseSegmentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExerciseSegmentDto>() {
    /**
     * The order here fixes the indexes used in fromJson: 0 start, 1 end, 2 segment_type, 3
     * repetitions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("start", "end", "segment_type", "repetitions")

    /**
     * Reused for endTime as well, since both are LocalDateTime; it fails at construction if the
     * given Moshi has no LocalDateTime adapter registered.
     */
    private val startTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "startTime")

    /**
     * Also reads and writes repetitions, since both are plain Int fields.
     */
    private val segmentTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "segmentType")

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ExerciseSegmentDto").append(')') }

    public override fun fromJson(reader: JsonReader): ExerciseSegmentDto {
        var startTime: java.time.LocalDateTime? = null
        var endTime: java.time.LocalDateTime? = null
        var segmentType: Int? = null
        var repetitions: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Util.unexpectedNull takes the Kotlin property name first and the JSON key
                // second, so an explicit null under "start" is reported as startTime.
                0 -> startTime = startTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                    "start", reader)

                1 -> endTime = startTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
                    "end", reader)

                2 -> segmentType = segmentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentType",
                    "segment_type", reader)

                3 -> repetitions = segmentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repetitions",
                    "repetitions", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws missingProperty; this
        // check runs only after endObject has consumed the closing brace.
        return ExerciseSegmentDto(
            startTime = startTime ?: throw Util.missingProperty("startTime", "start", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "end", reader),
            segmentType = segmentType ?: throw Util.missingProperty("segmentType", "segment_type", reader),
            repetitions = repetitions ?: throw Util.missingProperty("repetitions", "repetitions", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ExerciseSegmentDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their JSON names, not the Kotlin property names.
        writer.beginObject()
        writer.name("start")
        startTimeAdapter.toJson(writer, value_.startTime)
        writer.name("end")
        startTimeAdapter.toJson(writer, value_.endTime)
        writer.name("segment_type")
        segmentTypeAdapter.toJson(writer, value_.segmentType)
        writer.name("repetitions")
        segmentTypeAdapter.toJson(writer, value_.repetitions)
        writer.endObject()
    }
}
