/*
 * Converts Price to and from JSON with one shared string adapter for both fields. Reading collects
 * the two values and skips unknown keys. Only after the object closes does it check that both were
 * present. Writing always emits amount, then currency_code.
 */
package coach.zing.fitness.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
    /**
     * Indices 0 and 1 returned by selectName map to these names in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", 
        "currency_code")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "amount")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Price").append(')')
    }

    override fun fromJson(reader: JsonReader): Price {
        var amount: String? = null
        var currencyCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field fails immediately rather than leaving the value
                // unset.
                0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                1 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode",
                        "currency_code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"amount": "9.99"} with no currency_code reaches here and throws a
        // missing-property error naming currencyCode.
        return Price(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currency_code",
                reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Price?) {
        // As in the other adapter, a null Price must be handled by wrapping with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.endObject()
    }
}
