/*
 * Converts ZingPaidFeature to and from a JSON object for Moshi, mapping keys such as
 * is_web_feature and main_payment_details onto the model's properties. Reading walks the object
 * once. It matches each key by its index in a fixed options table and keeps values in nullable
 * locals. Only after the object closes does it check that the five required fields arrived, and
 * then it builds the model. Writing emits the properties under the same keys in the same order,
 * and both directions share the delegate adapters fetched once from the Moshi instance.
 */
package coach.zing.fitness.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ZingPaidFeatureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZingPaidFeature>() {
    /**
     * The position of each key here is the index selectName returns in fromJson, so reordering
     * this list means renumbering the when branches; note that "productId" is camelCase while the
     * other keys are snake_case.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "productId",
            "is_web_feature",
            "main_payment_details",
            "trial_payment_details",
            "is_cancelled",
            "is_subscription",
            "offer_id",
        )
    /**
     * Shared by name and productId; fromJson still checks each result for null because the JSON
     * may hold an explicit null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Shared by the three Boolean fields isWebFeature, isCancelled and isSubscription.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isWebFeature")
    /**
     * Typed as nullable and shared by both payment detail fields, neither of which is checked
     * after reading, so each may stay null.
     */
    private val paymentDetailsAdapter: JsonAdapter<PaymentDetails?> =
        moshi.adapter(PaymentDetails::class.java, emptySet(), "mainPaymentDetails")
    /**
     * Separate nullable String adapter so offer_id may be null or absent, unlike name and
     * productId.
     */
    private val offerIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "offerId")

    /**
     * Consumes one JSON object and throws if a required field is null or never appears; for
     * example
     * {"name":"pro","productId":"p1","is_web_feature":false,"is_cancelled":false,"is_subscription":true}
     * yields a feature with both payment details and offerId null.
     */
    override fun fromJson(reader: JsonReader): ZingPaidFeature {
        // Every local starts null so that after the loop a null required field means its key was
        // never seen.
        var name: String? = null
        var productId: String? = null
        var isWebFeature: Boolean? = null
        var mainPaymentDetails: PaymentDetails? = null
        var trialPaymentDetails: PaymentDetails? = null
        var isCancelled: Boolean? = null
        var isSubscription: Boolean? = null
        var offerId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matched key in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        // An explicit JSON null for a required field fails here, at the value's
                        // path, rather than later as a missing property.
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "productId", reader)
                    }
                }
                2 -> {
                    isWebFeature = booleanAdapter.fromJson(reader)
                    if (isWebFeature == null) {
                        throw Util.unexpectedNull("isWebFeature", "is_web_feature", reader)
                    }
                }
                // Optional: a null or absent value is kept as null.
                3 -> {
                    mainPaymentDetails = paymentDetailsAdapter.fromJson(reader)
                }
                4 -> {
                    trialPaymentDetails = paymentDetailsAdapter.fromJson(reader)
                }
                5 -> {
                    isCancelled = booleanAdapter.fromJson(reader)
                    if (isCancelled == null) {
                        throw Util.unexpectedNull("isCancelled", "is_cancelled", reader)
                    }
                }
                6 -> {
                    isSubscription = booleanAdapter.fromJson(reader)
                    if (isSubscription == null) {
                        throw Util.unexpectedNull("isSubscription", "is_subscription", reader)
                    }
                }
                7 -> {
                    offerId = offerIdAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped, name and value both, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Runs only after the loop has consumed every member; if a key repeats, the later value
        // has already replaced the earlier one.
        reader.endObject()
        // A required key that never appeared fails here with missingProperty, checked in this
        // order.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (productId == null) {
            throw Util.missingProperty("productId", "productId", reader)
        }
        if (isWebFeature == null) {
            throw Util.missingProperty("isWebFeature", "is_web_feature", reader)
        }
        if (isCancelled == null) {
            throw Util.missingProperty("isCancelled", "is_cancelled", reader)
        }
        if (isSubscription == null) {
            throw Util.missingProperty("isSubscription", "is_subscription", reader)
        }
        // After the checks above, the five required locals smart-cast to non-null.
        return ZingPaidFeature(
            name = name,
            productId = productId,
            isWebFeature = isWebFeature,
            mainPaymentDetails = mainPaymentDetails,
            trialPaymentDetails = trialPaymentDetails,
            isCancelled = isCancelled,
            isSubscription = isSubscription,
            offerId = offerId,
        )
    }

    /**
     * Writes value as one JSON object; a null value is rejected with NullPointerException.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ZingPaidFeature?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names must stay identical to those in options so that a written object reads back.
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("is_web_feature")
        booleanAdapter.toJson(writer, value.isWebFeature)
        writer.name("main_payment_details")
        paymentDetailsAdapter.toJson(writer, value.mainPaymentDetails)
        writer.name("trial_payment_details")
        paymentDetailsAdapter.toJson(writer, value.trialPaymentDetails)
        writer.name("is_cancelled")
        booleanAdapter.toJson(writer, value.isCancelled)
        writer.name("is_subscription")
        booleanAdapter.toJson(writer, value.isSubscription)
        writer.name("offer_id")
        offerIdAdapter.toJson(writer, value.offerId)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ZingPaidFeature)"
}
