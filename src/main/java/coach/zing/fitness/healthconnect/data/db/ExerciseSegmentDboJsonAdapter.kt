/*
 * Reads and writes ExerciseSegmentDbo as a JSON object with the keys start_time, end_time,
 * segment_type and repetitions. fromJson accepts the fields in any order and skips unknown keys.
 * When repetitions was read, it builds the object directly. Otherwise it calls the reflective
 * defaults constructor so the declared default applies. toJson always writes all four keys in a
 * fixed order.
 */
package coach.zing.fitness.healthconnect.data.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExerciseSegmentDboJsonAdapter(moshi: Moshi) : JsonAdapter<ExerciseSegmentDbo>() {
  /**
   * selectName returns the index in this list, so the when branches 0 to 3 must keep the same
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start_time", "end_time",
      "segment_type", "repetitions")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "segmentType")

  /**
   * Cached after the first reflective lookup. If two threads race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<ExerciseSegmentDbo>? = null

  override fun fromJson(reader: JsonReader): ExerciseSegmentDbo {
    // This 0 is only used on the direct path. Otherwise the defaults constructor ignores it and
    // applies the declared default.
    var repetitions: Int? = 0
    reader.beginObject()
    var startTime: Long? = null
    var endTime: Long? = null
    var segmentType: Int? = null
    // Bit 3 is cleared once "repetitions" has been read
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a field throws here at once, while a missing key throws only
        // after endObject.
        0 -> startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "start_time", reader)
        1 -> endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
            "end_time", reader)
        2 -> segmentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentType",
            "segment_type", reader)
        3 -> {
          repetitions = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repetitions",
              "repetitions", reader)
          // -1 with bit 3 cleared is ...11110111, which is -9. This marks repetitions, the fourth
          // parameter, as supplied.
          mask0 = -9
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the next selectName would land on it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // repetitions is the only parameter with a default, so -9 means no default is needed.
    if (mask0 == -9) {
      // All parameters with defaults are set, invoke the constructor directly
      return ExerciseSegmentDbo(
          startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
          endTime = endTime ?: throw Util.missingProperty("endTime", "end_time", reader),
          segmentType = segmentType ?: throw Util.missingProperty("segmentType", "segment_type",
              reader),
          repetitions = repetitions as Int
      )
    }
    // Invoke the synthetic defaults constructor reflectively
    val localConstructor: Constructor<ExerciseSegmentDbo> = this.constructorRef
        ?: ExerciseSegmentDbo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Here mask0 is still -1, which tells the synthetic constructor to use the default for
    // repetitions. The trailing null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
        endTime ?: throw Util.missingProperty("endTime", "end_time", reader),
        segmentType ?: throw Util.missingProperty("segmentType", "segment_type", reader),
        repetitions,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ExerciseSegmentDbo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // repetitions is written even when 0, so reading the output back takes the direct constructor
    // path.
    writer.beginObject()
    writer.name("start_time")
    longAdapter.toJson(writer, value.startTime)
    writer.name("end_time")
    longAdapter.toJson(writer, value.endTime)
    writer.name("segment_type")
    intAdapter.toJson(writer, value.segmentType)
    writer.name("repetitions")
    intAdapter.toJson(writer, value.repetitions)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ExerciseSegmentDbo").append(')')
  }
}
