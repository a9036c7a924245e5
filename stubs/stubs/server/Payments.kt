// Stand-in for the app's payments (web subscription) server, for running and testing here: POST
// subscriptions-tracker/get-subscriptions and POST feature-provisioner/get-features, the two calls
// of the app's BillingServerClient. A customer has no purchase, so both answer empty lists, unless
// a test records one with recordPurchase.
package stubs.server

import java.time.Duration
import java.time.Instant
import java.util.UUID

class Payments internal constructor(private val server: StubServer) {

    private class Subscription(
        val id: String,
        val customerId: String,
        val feature: String,
        val pricePoint: String,
        val price: String,
        val currency: String,
        val period: Duration,
        val createdAt: Instant,
        var periodStart: Instant,
        var periodEnd: Instant,
        val orderId: String,
    ) {
        var state = "active"
        var canceledAt: Instant? = null

        /** An active subscription renews at the end of each period; a canceled one runs out. */
        fun roll(now: Instant) {
            while (state == "active" && !now.isBefore(periodEnd)) {
                periodStart = periodEnd
                periodEnd = periodEnd.plus(period)
            }
        }
    }

    private val subscriptions = mutableListOf<Subscription>()

    /**
     * Records a web purchase of [feature] ("premium", "zing_bodycomposition") for [customerId] (the
     * app sends its user id), starting now for [period]. Returns the subscription id.
     */
    @JvmOverloads
    fun recordPurchase(
        customerId: String,
        feature: String = "premium",
        period: Duration = Duration.ofDays(30),
        price: String = "9.99",
        currency: String = "USD",
    ): String = synchronized(server.lock) {
        val now = server.now()
        val s = Subscription(
            id = UUID.randomUUID().toString(),
            customerId = customerId,
            feature = feature,
            pricePoint = "web_${feature}_${period.toDays()}d",
            price = price,
            currency = currency,
            period = period,
            createdAt = now,
            periodStart = now,
            periodEnd = now.plus(period),
            orderId = UUID.randomUUID().toString(),
        )
        subscriptions += s
        s.id
    }

    /** Cancels the customer's active subscriptions; false when there was none. */
    internal fun cancel(customerId: String): Boolean {
        val now = server.now()
        val active = subscriptions.filter { it.customerId == customerId }.onEach { it.roll(now) }.filter { it.state == "active" }
        active.forEach {
            it.state = "canceled"
            it.canceledAt = now
        }
        return active.isNotEmpty()
    }

    /** The features [customerId] is provisioned with now. */
    internal fun activeFeatures(customerId: String): List<String> = provisioned(customerId).map { it.feature }

    private fun provisioned(customerId: String): List<Subscription> {
        val now = server.now()
        return subscriptions.filter { it.customerId == customerId }.onEach { it.roll(now) }.filter { now.isBefore(it.periodEnd) }
    }

    internal fun handle(call: Call, path: String): Reply {
        val routes = Routes<(String) -> Reply>().apply {
            add("POST", "subscriptions-tracker/get-subscriptions") { customer ->
                Reply.ok(mapOf("subscriptions" to subscriptionsOf(customer).map { compact(it) }))
            }
            add("POST", "feature-provisioner/get-features") { customer -> Reply.ok(mapOf("features" to featuresOf(customer))) }
        }
        val handler = routes.find(call.method, path)
        if (call.header("x-api-key").isNullOrEmpty()) throw HttpError(401, mapOf("error" to "x-api-key header is required"))
        val customerId = Fields.of(call.json()).obj("customerId")
        val type = customerId.str("type")
        if (type != "merchant-str") customerId.fail("type", "Unsupported customer id type \"$type\".")
        return handler(customerId.str("value"))
    }

    private fun subscriptionsOf(customerId: String): List<Map<String, Any?>> {
        val now = server.now()
        return subscriptions.filter { it.customerId == customerId }.onEach { it.roll(now) }.map { s ->
            linkedMapOf(
                "id" to s.id,
                "state" to s.state,
                "pricePoint" to linkedMapOf(
                    "ident" to s.pricePoint,
                    "name" to "${s.feature} ${s.period.toDays()} days",
                    "type" to "subscription",
                    "currencyCode" to s.currency,
                    "nextTotalPrice" to s.price,
                    "nextBasePrice" to s.price,
                    "nextPeriodValue" to s.period.toDays(),
                    "nextPeriodType" to "day",
                    "introTotalPrice" to null,
                    "introBasePrice" to null,
                    "introPeriodValue" to null,
                    "introPeriodType" to null,
                    "commitmentPeriod" to null,
                    "services" to listOf(mapOf("featureIdent" to s.feature, "featureType" to "subscription", "quantity" to 1)),
                ),
                "nextSubscriptionId" to null,
                "createdAt" to isoTime(s.createdAt),
                "canceledAt" to s.canceledAt?.let { isoTime(it) },
                "cancelType" to if (s.canceledAt != null) "user" else null,
                "cancelReason" to null,
                "currentPeriodStartAt" to isoTime(s.periodStart),
                "currentPeriodEndAt" to isoTime(s.periodEnd),
                "tags" to emptyList<String>(),
                "orderId" to s.orderId,
                "nextDiscount" to null,
                "pausedUntil" to null,
            )
        }
    }

    /** Leaves out absent values: the app reads this with org.json, whose optString gives "null" for a JSON null. */
    @Suppress("UNCHECKED_CAST")
    private fun compact(map: Map<String, Any?>): Map<String, Any?> =
        map.filterValues { it != null }.mapValues { (_, v) -> if (v is Map<*, *>) compact(v as Map<String, Any?>) else v }

    private fun featuresOf(customerId: String): List<Map<String, Any?>> = provisioned(customerId).map { s ->
        linkedMapOf(
            "feature" to s.feature,
            "quantity" to 1,
            "actualFrom" to isoTime(s.periodStart),
            "actualTill" to isoTime(s.periodEnd),
            "lastSubscriptionId" to s.id,
        )
    }
}
