/*
 * Converts QuadeVioNutritionSummaryDto to and from a JSON object holding two string lists,
 * things_to_do and things_to_avoid. Reading matches each key through a prebuilt options table,
 * decodes it with one shared list adapter and clears one mask bit per key seen. The final mask
 * picks either the plain constructor or a cached reflective one that also takes the mask. Writing
 * always emits both keys in a fixed order.
 */
package coach.zing.fitness.data.body.scan.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class QuadeVioNutritionSummaryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuadeVioNutritionSummaryDto>() {
    /**
     * The position in this table is the index that selectName returns, so 0 means things_to_do and
     * 1 means things_to_avoid in the when below.
     */
    private val options: Options =
        Options.of("things_to_do", "things_to_avoid")
    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "thingsToDo"
        )

    override fun toString(): String = "GeneratedJsonAdapter(" + "QuadeVioNutritionSummaryDto" + ")"

    /**
     * This is filled lazily the first time a key is missing. If two threads race, each looks the
     * constructor up, and either stored result works.
     */
    @Volatile
    private var constructorCache: Constructor<QuadeVioNutritionSummaryDto>? = null

    override fun fromJson(reader: JsonReader): QuadeVioNutritionSummaryDto {
        reader.beginObject()
        var thingsToDo: List<String>? = null
        var thingsToAvoid: List<String>? = null
        // A set bit marks a property missing from the JSON, to be filled by the default constructor
        var mask: Int = -1

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values. A repeated key is
            // decoded again, and its later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    thingsToDo = listAdapter.fromJson(reader)
                    if (thingsToDo == null) {
                        throw unexpectedNull("thingsToDo", "things_to_do", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    thingsToAvoid = listAdapter.fromJson(reader)
                    if (thingsToAvoid == null) {
                        throw unexpectedNull("thingsToAvoid", "things_to_avoid", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // With both keys read, -1 loses bits 0 and 1 and becomes 0xfffffffc. With only
        // things_to_do read, it stays 0xfffffffe, with bit 1 marking things_to_avoid as absent, so
        // the reflective path runs.
        return if (mask == 0xfffffffc.toInt()) {
            QuadeVioNutritionSummaryDto(
                thingsToDo = thingsToDo as List<String>,
                thingsToAvoid = thingsToAvoid as List<String>
            )
        } else {
            val localConstructor: Constructor<QuadeVioNutritionSummaryDto> =
                this.constructorCache ?: QuadeVioNutritionSummaryDto::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // The mask travels as the Int argument, a missing list is passed as null, and the
            // trailing marker parameter gets null.
            return localConstructor.newInstance(
                thingsToDo,
                thingsToAvoid,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws here unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: QuadeVioNutritionSummaryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("things_to_do")
        listAdapter.toJson(writer, value.thingsToDo)
        writer.name("things_to_avoid")
        listAdapter.toJson(writer, value.thingsToAvoid)
        writer.endObject()
    }
}
