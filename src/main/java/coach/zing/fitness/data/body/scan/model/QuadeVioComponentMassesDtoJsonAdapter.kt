/*
 * Converts QuadeVioComponentMassesDto to and from a JSON object of seven numeric keys, using one
 * Double adapter from Moshi for every field. fromJson records each key it meets in a nullable
 * local and skips unknown names. Only after the object ends does it check that all seven arrived,
 * so a partly filled object is never returned. toJson writes all seven keys back in the same fixed
 * order as the options list.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class QuadeVioComponentMassesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuadeVioComponentMassesDto>() {

  /**
   * selectName returns indices 0 to 6 in this order, so inserting or reordering a name means
   * renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "total_fat_mass",
    "lean_mass",
    "essential_fat_mass",
    "insufficient_essential_fat_mass",
    "normal_stored_fat_mass",
    "insufficient_normal_stored_fat_mass",
    "excessive_fat_mass"
  )

  /**
   * One adapter serves all seven fields, although the property name passed here is only
   * totalFatMass.
   */
  private val doubleAdapter: JsonAdapter<Double> =
    moshi.adapter(Double::class.java, setOf(), "totalFatMass")

  override fun fromJson(reader: JsonReader): QuadeVioComponentMassesDto {
    // Nullable locals separate a key that was never seen from a value of zero, which is a valid
    // mass.
    var totalFatMass: Double? = null
    var leanMass: Double? = null
    var essentialFatMass: Double? = null
    var insufficientEssentialFatMass: Double? = null
    var normalStoredFatMass: Double? = null
    var insufficientNormalStoredFatMass: Double? = null
    var excessiveFatMass: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the adapter yields null, the read stops with an error naming the property and its
        // JSON key. A duplicate key simply replaces the earlier value, so lean_mass given as 1 and
        // then 2 keeps 2.
        0 -> totalFatMass = doubleAdapter.fromJson(reader)
          ?: throw unexpectedNull("totalFatMass", "total_fat_mass", reader)
        1 -> leanMass = doubleAdapter.fromJson(reader)
          ?: throw unexpectedNull("leanMass", "lean_mass", reader)
        2 -> essentialFatMass = doubleAdapter.fromJson(reader)
          ?: throw unexpectedNull("essentialFatMass", "essential_fat_mass", reader)
        3 -> insufficientEssentialFatMass = doubleAdapter.fromJson(reader)
          ?: throw unexpectedNull(
            "insufficientEssentialFatMass", "insufficient_essential_fat_mass",
            reader
          )
        4 -> normalStoredFatMass = doubleAdapter.fromJson(reader)
          ?: throw unexpectedNull("normalStoredFatMass", "normal_stored_fat_mass", reader)
        5 -> insufficientNormalStoredFatMass = doubleAdapter.fromJson(reader)
          ?: throw unexpectedNull(
            "insufficientNormalStoredFatMass", "insufficient_normal_stored_fat_mass",
            reader
          )
        6 -> excessiveFatMass = doubleAdapter.fromJson(reader)
          ?: throw unexpectedNull("excessiveFatMass", "excessive_fat_mass", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already consumed the unknown key; skipping its value too, nested objects
          // and arrays included, leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The checks run in constructor argument order, so with lean_mass and excessive_fat_mass both
    // absent the error names leanMass.
    return QuadeVioComponentMassesDto(
      totalFatMass = totalFatMass ?: throw missingProperty("totalFatMass", "total_fat_mass", reader),
      leanMass = leanMass ?: throw missingProperty("leanMass", "lean_mass", reader),
      essentialFatMass = essentialFatMass ?: throw missingProperty(
        "essentialFatMass", "essential_fat_mass",
        reader
      ),
      insufficientEssentialFatMass = insufficientEssentialFatMass ?: throw missingProperty(
        "insufficientEssentialFatMass", "insufficient_essential_fat_mass",
        reader
      ),
      normalStoredFatMass = normalStoredFatMass ?: throw missingProperty(
        "normalStoredFatMass", "normal_stored_fat_mass",
        reader
      ),
      insufficientNormalStoredFatMass = insufficientNormalStoredFatMass ?: throw missingProperty(
        "insufficientNormalStoredFatMass", "insufficient_normal_stored_fat_mass",
        reader
      ),
      excessiveFatMass = excessiveFatMass ?: throw missingProperty(
        "excessiveFatMass", "excessive_fat_mass",
        reader
      )
    )
  }

  /**
   * A null value is refused; callers that need null output must wrap this adapter with nullSafe,
   * as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: QuadeVioComponentMassesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("total_fat_mass")
    doubleAdapter.toJson(writer, value_.totalFatMass)
    writer.name("lean_mass")
    doubleAdapter.toJson(writer, value_.leanMass)
    writer.name("essential_fat_mass")
    doubleAdapter.toJson(writer, value_.essentialFatMass)
    writer.name("insufficient_essential_fat_mass")
    doubleAdapter.toJson(writer, value_.insufficientEssentialFatMass)
    writer.name("normal_stored_fat_mass")
    doubleAdapter.toJson(writer, value_.normalStoredFatMass)
    writer.name("insufficient_normal_stored_fat_mass")
    doubleAdapter.toJson(writer, value_.insufficientNormalStoredFatMass)
    writer.name("excessive_fat_mass")
    doubleAdapter.toJson(writer, value_.excessiveFatMass)
    writer.endObject()
  }

  /**
   * 48 is the exact length: 21 prefix characters, 26 for the type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(")
      .append("QuadeVioComponentMassesDto")
      .append(')')
  }
}
