/*
 * Converts PaymentDetails to and from JSON by hand, handing each field to an adapter obtained from
 * the Moshi instance. Reading walks the object once and matches names against a fixed option list.
 * It builds the result only after the closing brace, so the required-field check happens last.
 * Writing emits every field in a fixed order.
 */
package coach.zing.fitness.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.LocalDateTime
import app.billing2.PeriodUnit

class PaymentDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDetails>() {
    /**
     * The order of these names fixes the indices that selectName returns, so it must stay in step
     * with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start_date_time", 
        "expire_date_time", "period", "amount_of_periods", "price")

    private val startDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "startDateTime")

    private val expireDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "expireDateTime")

    private val periodUnitAdapter: JsonAdapter<PeriodUnit?> =
        moshi.adapter(PeriodUnit::class.java, emptySet(), "period")

    /**
     * Uses the boxed Integer type so that a JSON null can be held as a Kotlin null.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "amountOfPeriods")

    private val priceAdapter: JsonAdapter<Price?> =
        moshi.adapter(Price::class.java, emptySet(), "price")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PaymentDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentDetails {
        var startDateTime: LocalDateTime? = null
        var expireDateTime: LocalDateTime? = null
        var period: PeriodUnit? = null
        var amountOfPeriods: Int? = null
        var price: Price? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> startDateTime = startDateTimeAdapter.fromJson(reader)
                // An explicit null for expire_date_time fails here, whereas an absent key fails
                // below with a missing-property error.
                1 ->
                    expireDateTime = expireDateTimeAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull(
                        "expireDateTime", "expire_date_time", reader
                    )
                2 -> period = periodUnitAdapter.fromJson(reader)
                3 -> amountOfPeriods = intAdapter.fromJson(reader)
                4 -> price = priceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The other four fields stay null when their keys are absent; for example, an object
        // holding only expire_date_time yields a PaymentDetails with just the expiry set.
        return PaymentDetails(
            startDateTime = startDateTime,
            expireDateTime = expireDateTime ?: throw Util.missingProperty(
                "expireDateTime", "expire_date_time", reader
            ),
            period = period,
            amountOfPeriods = amountOfPeriods,
            price = price,
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentDetails?) {
        // Null values are rejected, so callers that need them must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_date_time")
        startDateTimeAdapter.toJson(writer, value.startDateTime)
        writer.name("expire_date_time")
        expireDateTimeAdapter.toJson(writer, value.expireDateTime)
        writer.name("period")
        periodUnitAdapter.toJson(writer, value.period)
        writer.name("amount_of_periods")
        intAdapter.toJson(writer, value.amountOfPeriods)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
