/*
 * Reads and writes QuadeVioFmiReferenceRangeBoundsDto as a JSON object whose five upper-case keys
 * each hold a nested bounds object. fromJson passes each nested value to the QuadeVioHealthyDto
 * adapter and builds the DTO only after the object ends. toJson writes the bands back in fixed
 * order, from VERY_LOW to VERY_HIGH.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "ktlint:standard:max-line-length", "ktlint:standard:property-naming")
public class QuadeVioFmiReferenceRangeBoundsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuadeVioFmiReferenceRangeBoundsDto>() {
  /**
   * Positions 0 to 4 here match the branches in fromJson. Matching is exact, so a lower-case
   * "healthy" key returns -1 and is skipped, and HEALTHY is then reported missing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("VERY_LOW", "LOW", "HEALTHY",
      "HIGH", "VERY_HIGH")

  /**
   * One adapter is shared by all five bands because each band is a QuadeVioHealthyDto.
   */
  private val healthyDtoAdapter: JsonAdapter<QuadeVioHealthyDto> =
      moshi.adapter(QuadeVioHealthyDto::class.java, emptySet(), "veryLow")

  override fun fromJson(reader: JsonReader): QuadeVioFmiReferenceRangeBoundsDto {
    var veryLow: QuadeVioHealthyDto? = null
    var low: QuadeVioHealthyDto? = null
    var healthy: QuadeVioHealthyDto? = null
    var high: QuadeVioHealthyDto? = null
    var veryHigh: QuadeVioHealthyDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A band given as JSON null fails here, before the object ends, naming the veryLow
        // property and the VERY_LOW key; the other four branches work the same way.
        0 -> veryLow = healthyDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("veryLow",
            "VERY_LOW", reader)
        1 -> low = healthyDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("low", "LOW",
            reader)
        2 -> healthy = healthyDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("healthy", "HEALTHY", reader)
        3 -> high = healthyDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("high", "HIGH",
            reader)
        4 -> veryHigh = healthyDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("veryHigh",
            "VERY_HIGH", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so when several bands are absent the error names the first
    // missing one of veryLow, low, healthy, high and veryHigh.
    return QuadeVioFmiReferenceRangeBoundsDto(
        veryLow = veryLow ?: throw Util.missingProperty("veryLow", "VERY_LOW", reader),
        low = low ?: throw Util.missingProperty("low", "LOW", reader),
        healthy = healthy ?: throw Util.missingProperty("healthy", "HEALTHY", reader),
        high = high ?: throw Util.missingProperty("high", "HIGH", reader),
        veryHigh = veryHigh ?: throw Util.missingProperty("veryHigh", "VERY_HIGH", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: QuadeVioFmiReferenceRangeBoundsDto?) {
    // Null input is refused rather than written as JSON null; wrap the adapter with nullSafe() to
    // allow null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("VERY_LOW")
    healthyDtoAdapter.toJson(writer, value.veryLow)
    writer.name("LOW")
    healthyDtoAdapter.toJson(writer, value.low)
    writer.name("HEALTHY")
    healthyDtoAdapter.toJson(writer, value.healthy)
    writer.name("HIGH")
    healthyDtoAdapter.toJson(writer, value.high)
    writer.name("VERY_HIGH")
    healthyDtoAdapter.toJson(writer, value.veryHigh)
    writer.endObject()
  }

  /**
   * A capacity of 56 is the exact result length: 21 for the prefix, 34 for the class name and 1
   * for the parenthesis.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("QuadeVioFmiReferenceRangeBoundsDto").append(')') }
}
