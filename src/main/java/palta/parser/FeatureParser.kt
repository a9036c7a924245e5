/*
 * Turns one feature JSON object into a Feature. An object whose "feature" name is missing or empty
 * is logged as an error and yields null.
 */
package palta.parser

import app.billing2.Feature
import org.json.JSONObject
import logger.Logger

internal class FeatureParser(private val logger: Logger) {
    fun parseFeature(jsonObject: JSONObject): Feature? {
        val feature = jsonObject.optString("feature")
        // Missing or non-numeric quantity becomes -1. Missing string fields below become the empty
        // string, because optString returns "" for absent keys.
        val quantity = jsonObject.optInt("quantity", -1)
        val actualFrom = jsonObject.optString("actualFrom")
        val actualTill = jsonObject.optString("actualTill")
        val lastSubscriptionId = jsonObject.optString("lastSubscriptionId")

        return if (feature.isEmpty()) {
            logger.error(
                "PaltaServerResponseParser: Wrong feature " +
                        "object: $jsonObject.\n Missing required field: feature"
            )
            null
        } else {
            Feature(feature, quantity, actualFrom, actualTill, lastSubscriptionId)
        }
    }
}
