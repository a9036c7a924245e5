/*
 * Builds Subscription values from the subscription objects in a server response. Only a non-empty
 * "id" is required; otherwise parseSubscription logs an error and returns null. Most other fields
 * fall back to empty strings, zero, UNKNOWN or empty lists. The nested helpers cover the price
 * point, its services, the period units, the state and the next discount. Some nested keys are
 * read with getString or getInt, and those throw JSONException when absent, which propagates to
 * the caller.
 */
package palta.parser

import app.billing2.PeriodUnit
import app.billing2.PricePoint
import app.billing2.PricePointService
import app.billing2.PurchaseState
import app.billing2.Subscription
import app.billing2.SubscriptionNextDiscount
import org.json.JSONObject
import logger.Logger

internal class SubscriptionParser(private val logger: Logger) {

    /**
     * Returns null when "nextDiscount" is absent or not an object. Inside it, getString throws
     * when "id" or "amount" is missing.
     */
    private fun parseNextDiscount(jsonObject: JSONObject): SubscriptionNextDiscount? {
        return jsonObject.optJSONObject("nextDiscount")?.let {
            val id = it.getString("id")
            val amount = it.getString("amount")

            if (id != null && amount != null) {
                SubscriptionNextDiscount(id, amount)
            } else {
                null
            }
        }
    }

    /**
     * A missing or non-object "pricePoint" does not reject the subscription. It is logged and
     * replaced by a placeholder with empty strings, an empty service list and nulls.
     */
    private fun parsePricePoint(jsonObject: JSONObject): PricePoint {
        val pricePointObject = jsonObject.optJSONObject("pricePoint")
        return if (pricePointObject != null) {
            val ident = pricePointObject.optString("ident")
            val nextTotalPrice = pricePointObject.optString("nextTotalPrice")
            val introTotalPrice = pricePointObject.optString("introTotalPrice")
            val currencyCode = pricePointObject.optString("currencyCode")
            val services = parseServices(jsonObject)
            val name = pricePointObject.optString("name")
            val type = pricePointObject.optString("type")
            val nextBasePrice = pricePointObject.optString("nextBasePrice")
            // optInt yields 0 when the key is absent, so a missing period value and an explicit 0
            // look the same.
            val nextPeriodValue = pricePointObject.optInt("nextPeriodValue")
            val nextPeriodType = parsePeriodType(pricePointObject, "nextPeriodType")
            val introBasePrice = pricePointObject.optString("introBasePrice")
            val introPeriodValue = pricePointObject.optInt("introPeriodValue")
            val introPeriodType = parsePeriodType(pricePointObject, "introPeriodType")
            val commitmentPeriod = pricePointObject.optInt("commitmentPeriod")

            PricePoint(
                ident,
                nextTotalPrice,
                introTotalPrice,
                currencyCode,
                services,
                name,
                type,
                nextBasePrice,
                nextPeriodValue,
                nextPeriodType,
                introBasePrice,
                introPeriodValue,
                introPeriodType,
                commitmentPeriod
            )
        } else {
            logger.error("PaltaServerResponseParser: Problem with pricePoint object in subscription: object is null")
            PricePoint(
                ident = "",
                nextTotalPrice = null,
                introTotalPrice = null,
                currencyCode = "",
                services = emptyList(),
                name = "",
                type = "",
                nextBasePrice = null,
                nextPeriodValue = null,
                nextPeriodType = null,
                introBasePrice = null,
                introPeriodValue = null,
                introPeriodType = null,
                commitmentPeriod = null
            )
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Month", "months" or a missing key all map to
     * UNKNOWN.
     */
    private fun parsePeriodType(jsonObject: JSONObject, key: String): PeriodUnit {
        return when (jsonObject.optString(key)) {
            "year" -> PeriodUnit.YEAR
            "month" -> PeriodUnit.MONTH
            "week" -> PeriodUnit.WEEK
            "day" -> PeriodUnit.DAY
            "minute" -> PeriodUnit.MINUTE
            "second" -> PeriodUnit.SECOND
            else -> PeriodUnit.UNKNOWN
        }
    }

    /**
     * A missing "services" array gives an empty list. Elements that are not objects are logged and
     * skipped.
     */
    private fun parseServices(jsonObject: JSONObject): List<PricePointService> {
        val details = jsonObject.optJSONArray("services")
        return if (details != null) {
            details.parseObjects {
                logger.error("PaltaServerResponseParser: Problem with $it in pricePoint services list")
            }
                ?.map {
                    // featureIdent and quantity are required through getString and getInt, so an
                    // element lacking either throws. featureType falls back to "".
                    val featureIdent = it.getString("featureIdent")
                    val featureType = it.optString("featureType")
                    val quantity = it.getInt("quantity")
                    PricePointService(featureIdent, featureType, quantity)
                }
                ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Only the exact strings "active" and "canceled" are recognised. Anything else, including a
     * missing state, gives UNKNOWN.
     */
    private fun parseState(jsonObject: JSONObject): PurchaseState {
        val state = jsonObject.optString("state")
        return when {
            state == "active" -> PurchaseState.ACTIVE
            state == "canceled" -> PurchaseState.CANCELED
            else -> PurchaseState.UNKNOWN
        }
    }

    fun parseSubscription(jsonObject: JSONObject): Subscription? {
        val id = jsonObject.optString("id")
        // An absent id and "id": "" are treated alike, because optString returns "" for both.
        return if (id.isEmpty()) {
            logger.error(
                "PaltaServerResponseParser: Wrong subscription " +
                        "object: $jsonObject.\n " +
                        "Missing required field"
            )
            null
        } else {
            val pricePoint = parsePricePoint(jsonObject)
            val nextSubscriptionId = jsonObject.optString("nextSubscriptionId")
            val state = parseState(jsonObject)
            val createdAt = jsonObject.optString("createdAt")
            val canceledAt = jsonObject.optString("canceledAt")
            val cancelType = jsonObject.optString("cancelType")
            val cancelReason = jsonObject.optString("cancelReason")
            val currentPeriodStartAt = jsonObject.optString("currentPeriodStartAt")
            val currentPeriodEndAt = jsonObject.optString("currentPeriodEndAt")
            // The same key is read again as a number. optInt gives 0 when it is absent or cannot
            // be converted.
            val currentPeriodEndAtValue = jsonObject.optInt("currentPeriodEndAt")
            // A missing or non-array "tags" gives an empty list. Each element is kept as its text
            // form.
            val tags = jsonObject.optJSONArray("tags")?.toStringList() ?: emptyList()
            val orderId = jsonObject.optString("orderId")
            val nextDiscount = parseNextDiscount(jsonObject)
            val pausedUntil = jsonObject.optString("pausedUntil")

            Subscription(
                id,
                pricePoint,
                nextSubscriptionId,
                state,
                createdAt,
                canceledAt,
                cancelType,
                cancelReason,
                currentPeriodStartAt,
                currentPeriodEndAt,
                currentPeriodEndAtValue,
                tags,
                orderId,
                nextDiscount,
                pausedUntil
            )
        }
    }
}
