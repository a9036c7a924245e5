/*
 * Converts QuadeVioComponentPercentagesDto to and from a JSON object, using one Double adapter
 * taken from the supplied Moshi instance. fromJson walks the object key by key and matches names
 * against a fixed option list. Each value is held in a nullable local, and the DTO is built only
 * after the whole object has been consumed, so key order in the input does not matter. toJson
 * writes all seven keys in one fixed order. Between calls the adapter keeps no state beyond the
 * option list and the Double adapter built in the constructor.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "ktlint:standard:max-line-length", "ktlint:standard:property-naming")
public class QuadeVioComponentPercentagesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuadeVioComponentPercentagesDto>() {
  /**
   * Index order here must match the branch numbers in fromJson: selectName returns 0 for
   * total_fat_percentage through 6 for excessive_fat_percentage, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_fat_percentage",
      "lean_percentage", "essential_fat_percentage", "normal_stored_fat_percentage",
      "insufficient_essential_fat_percentage", "insufficient_normal_stored_fat_percentage",
      "excessive_fat_percentage")

  /**
   * Resolved once at construction and reused for all seven fields, since each one is a Double.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "totalFatPercentage")

  override fun fromJson(reader: JsonReader): QuadeVioComponentPercentagesDto {
    // Locals start as null to mean "not seen yet"; a key that appears twice simply overwrites the
    // earlier value with the later one.
    var totalFatPercentage: Double? = null
    var leanPercentage: Double? = null
    var essentialFatPercentage: Double? = null
    var normalStoredFatPercentage: Double? = null
    var insufficientEssentialFatPercentage: Double? = null
    var insufficientNormalStoredFatPercentage: Double? = null
    var excessiveFatPercentage: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null makes the Double adapter return null, which is rejected here at once with
        // both the Kotlin property and JSON key names, rather than later as a missing property.
        0 -> totalFatPercentage = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalFatPercentage", "total_fat_percentage", reader)
        1 -> leanPercentage = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("leanPercentage", "lean_percentage", reader)
        2 -> essentialFatPercentage = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("essentialFatPercentage", "essential_fat_percentage", reader)
        3 -> normalStoredFatPercentage = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("normalStoredFatPercentage", "normal_stored_fat_percentage", reader)
        4 -> insufficientEssentialFatPercentage = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("insufficientEssentialFatPercentage",
            "insufficient_essential_fat_percentage", reader)
        5 -> insufficientNormalStoredFatPercentage = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("insufficientNormalStoredFatPercentage",
            "insufficient_normal_stored_fat_percentage", reader)
        6 -> excessiveFatPercentage = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("excessiveFatPercentage", "excessive_fat_percentage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: the name has only been matched as unknown, and its value must
          // also be consumed so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required-field checks run only after the object closes, in argument order; for example,
    // {"lean_percentage": 70.5} on its own fails on totalFatPercentage, the first argument
    // checked, even though five other keys are also absent.
    return QuadeVioComponentPercentagesDto(
        totalFatPercentage = totalFatPercentage ?: throw
            Util.missingProperty("totalFatPercentage", "total_fat_percentage", reader),
        leanPercentage = leanPercentage ?: throw
            Util.missingProperty("leanPercentage", "lean_percentage", reader),
        essentialFatPercentage = essentialFatPercentage ?: throw
            Util.missingProperty("essentialFatPercentage", "essential_fat_percentage", reader),
        normalStoredFatPercentage = normalStoredFatPercentage ?: throw
            Util.missingProperty("normalStoredFatPercentage", "normal_stored_fat_percentage",
            reader),
        insufficientEssentialFatPercentage = insufficientEssentialFatPercentage ?: throw
            Util.missingProperty("insufficientEssentialFatPercentage",
            "insufficient_essential_fat_percentage", reader),
        insufficientNormalStoredFatPercentage = insufficientNormalStoredFatPercentage ?: throw
            Util.missingProperty("insufficientNormalStoredFatPercentage",
            "insufficient_normal_stored_fat_percentage", reader),
        excessiveFatPercentage = excessiveFatPercentage ?: throw
            Util.missingProperty("excessiveFatPercentage", "excessive_fat_percentage", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: QuadeVioComponentPercentagesDto?) {
    // Null input is refused rather than written as JSON null; callers that need null support must
    // go through a nullSafe() wrapper of this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written on every call, in the same order as the options list, so the output
    // never omits a key.
    writer.beginObject()
    writer.name("total_fat_percentage")
    doubleAdapter.toJson(writer, value.totalFatPercentage)
    writer.name("lean_percentage")
    doubleAdapter.toJson(writer, value.leanPercentage)
    writer.name("essential_fat_percentage")
    doubleAdapter.toJson(writer, value.essentialFatPercentage)
    writer.name("normal_stored_fat_percentage")
    doubleAdapter.toJson(writer, value.normalStoredFatPercentage)
    writer.name("insufficient_essential_fat_percentage")
    doubleAdapter.toJson(writer, value.insufficientEssentialFatPercentage)
    writer.name("insufficient_normal_stored_fat_percentage")
    doubleAdapter.toJson(writer, value.insufficientNormalStoredFatPercentage)
    writer.name("excessive_fat_percentage")
    doubleAdapter.toJson(writer, value.excessiveFatPercentage)
    writer.endObject()
  }

  /**
   * A capacity of 53 is the exact length of the result: 21 characters for the prefix, 31 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("QuadeVioComponentPercentagesDto").append(')') }
}
