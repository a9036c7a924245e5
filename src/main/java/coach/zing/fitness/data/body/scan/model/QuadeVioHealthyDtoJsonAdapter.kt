/*
 * Converts QuadeVioHealthyDto to and from a JSON object with the keys lower_bound and upper_bound,
 * reading and writing both through one nullable Double adapter. toJson writes both keys in a fixed
 * order and passes each value, null or not, to that adapter. fromJson records in an int mask which
 * keys appeared. When both keys appeared it calls the two-argument constructor directly. Otherwise
 * it looks up the defaults constructor by reflection once and caches it, so later reads skip the
 * lookup.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuadeVioHealthyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuadeVioHealthyDto>() {
    /**
     * Indices 0 and 1 follow this key order and must match the when branches in fromJson;
     * reordering the keys would swap the two fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "lower_bound",
            "upper_bound",
        )

    /**
     * The boxed Double type lets a JSON null read back as null instead of failing, and this single
     * adapter serves both properties.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "lowerBound",
        )

    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, both
     * just repeat the same lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<QuadeVioHealthyDto>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: QuadeVioHealthyDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lower_bound")
        doubleAdapter.toJson(writer, value_.lowerBound)
        writer.name("upper_bound")
        doubleAdapter.toJson(writer, value_.upperBound)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): QuadeVioHealthyDto {
        // Each cleared bit marks a property that was present in the JSON.
        var mask0: Int = -1
        // Null here does not mean absent; the mask decides whether a default applies, so an
        // explicit JSON null is kept as null.
        var lowerBound: Double? = null
        var upperBound: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lowerBound = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    upperBound = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Discards an unknown key and its value so the loop can move on to the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys seen gives -1 and 0xfffffffe and 0xfffffffd = 0xfffffffc, so only that value
        // skips reflection; with only lower_bound present the mask stays 0xfffffffe, and the set
        // bit 1 marks upperBound for its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return QuadeVioHealthyDto(lowerBound, upperBound)
        }

        // Some properties were absent: use the synthetic constructor that applies the defaults.
        var constructor: Constructor<QuadeVioHealthyDto>? = cachedConstructor
        if (constructor == null) {
            // The signature is two boxed Doubles, the int mask and the marker type, in the order
            // the constructor call below supplies them.
            constructor =
                QuadeVioHealthyDto::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
            cachedConstructor = constructor
        }
        // The null fills the marker slot; each bit still set in mask0 makes the constructor ignore
        // the passed null and use that property's default.
        return constructor.newInstance(lowerBound, upperBound, mask0, null)
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuadeVioHealthyDto)"
}
