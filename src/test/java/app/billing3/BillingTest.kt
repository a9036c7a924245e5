package app.billing3

import app.billing.ProductOrder
import app.billing2.ProductList
import app.billing2.ProductType2
import app.mapping.BillingMapper
import billing.SubscriptionStatus
import billing.toSubscriptionStatus
import bradavel.findPremiumFeature
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import mappers.NativeSubscriptionMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules of purchases and entitlements (job 129) on the app's billing layer over the RevenueCat
 * stand-in: only a purchase the test sets unlocks what the paid-feature rules say, the state and its
 * event follow the fetch, a web purchase counts for its buyer only, and checkout needs an activity.
 * The real app's fetch on start, showcase and checkout are walked in PaywallTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingTest {

    private val billing = BillingFixture()

    /** RevenueCat as the app's DI configures it, with a new customer. */
    private val purchaseRepository = billing.purchaseRepository
    private val store = Purchases.sharedInstance
    private val purchaseManager = billing.purchaseManager
    private val nativeMapper = NativeSubscriptionMapper()
    private val billingMapper = BillingMapper(nativeMapper)
    private val unpaid = BradaVelState(emptyList(), hasPremium = false, hasTrialPremium = false, hasQuadeVio = false, fromCache = false)

    private val yearly = "yearly_59_zing.coach_android"

    private fun inDays(days: Long) = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days))

    private fun showcase(): List<ProductList> = runBlocking {
        purchaseRepository.fetchShowcase(ProductType2.SUBS, ProductOrder.order()).map { it as ProductList }
    }

    private fun nativeFeatures() = runBlocking {
        nativeMapper.map(purchaseRepository.fetchPurchases(CacheFetchPolicy.FETCH_CURRENT))
    }

    @Test
    fun entitlementsCountOnlyWhileTheyRunAndATrialIsReportedAsTrial() {
        // An expired subscription is in the customer info but is no premium.
        store.setPurchase(yearly, "premium", inDays(-1))
        assertEquals(1, nativeFeatures().size)
        assertNull(findPremiumFeature(nativeFeatures()))

        // A running trial is premium, reported as a trial.
        store.setPurchase(yearly, "premium", inDays(7), PeriodType.TRIAL)
        val trial = findPremiumFeature(nativeFeatures())!!
        assertEquals(null, trial.mainPaymentDetails)
        val state = billingMapper.applyPurchases(emptyList(), unpaid.copy(features = nativeFeatures()))
        assertTrue(state.hasTrialPremium)
        assertEquals(SubscriptionStatus.ACTIVE_TRIAL, state.toSubscriptionStatus())

        // A one-time product has no end: the body scan is unlocked for good.
        store.setPurchase("zing_bodycomposition", "zing_bodycomposition")
        val withScan = billingMapper.applyPurchases(emptyList(), unpaid.copy(features = nativeFeatures()))
        assertTrue(withScan.hasQuadeVio)
    }

    @After
    fun stop() = billing.stop()

    /** Runs a PurchaseManager call on the app's scope (the main thread) to its end. */
    private fun onMain(block: suspend () -> Unit) {
        val job = billing.scope.launch { block() }
        // The stores answer over HTTP, in real time.
        val end = System.currentTimeMillis() + 30_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        assertTrue("did not finish", job.isCompleted)
    }

    private fun statusEvents() = billing.tracked().filter { it == "UserSubscriptionStatusChanged" }

    @Test
    fun thePurchaseStateFollowsTheFetchAndItsEventGoesOutOnlyOnAChange() {
        // Nothing loaded yet: neither paid nor unpaid.
        assertEquals(PurchaseState.UNKNOWN, purchaseManager.purchaseState.value)

        // The status last reported is kept on the device (by an earlier test, perhaps).
        val reported = runBlocking { billing.subscriptionStore.readSubscriptionStatus() }
        onMain { purchaseManager.fetchPurchases("user-1") }
        assertEquals(PurchaseState.NOT_PURCHASED, purchaseManager.purchaseState.value)
        assertEquals(PurchaseState.NOT_PURCHASED, purchaseManager.connectionState.value)
        assertEquals(if (reported == SubscriptionStatus.INACTIVE) 0 else 1, statusEvents().size)
        assertEquals(SubscriptionStatus.INACTIVE, runBlocking { billing.subscriptionStore.readSubscriptionStatus() })
        val events = statusEvents().size

        // The same answer again sends no event; a null id reuses the last one.
        onMain { purchaseManager.fetchPurchases() }
        assertEquals(events, statusEvents().size)

        store.setPurchase(yearly, "premium", inDays(30))
        onMain { purchaseManager.fetchPurchases() }
        assertEquals(PurchaseState.PURCHASED, purchaseManager.purchaseState.value)
        assertEquals(events + 1, statusEvents().size)
        assertEquals(SubscriptionStatus.ACTIVE_NORMAL, runBlocking { billing.subscriptionStore.readSubscriptionStatus() })
        // Premium is not the body scan.
        assertEquals(PurchaseState.NOT_PURCHASED, purchaseManager.connectionState.value)
    }

    @Test
    fun aWebPurchaseCountsForTheUserWhoMadeItOnly() {
        billing.server.payments.recordPurchase("user-1", "zing_bodycomposition")

        onMain { purchaseManager.fetchPurchases("user-2") }
        assertEquals(PurchaseState.NOT_PURCHASED, purchaseManager.connectionState.value)

        onMain { purchaseManager.fetchPurchases("user-1") }
        assertEquals(PurchaseState.PURCHASED, purchaseManager.connectionState.value)
        assertEquals(PurchaseState.NOT_PURCHASED, purchaseManager.purchaseState.value)
        val features = runBlocking { billing.subscriptionStore.loadBradaVel("user-1") }
        assertEquals(listOf("zing_bodycomposition"), features.map { it.name })
        assertTrue(features.single().isWebFeature)
        // Kept for that user only.
        assertTrue(runBlocking { billing.subscriptionStore.loadBradaVel("user-2") }.isEmpty())
    }

    @Test
    fun checkoutWithoutAnActivityBuysNothing() {
        onMain { purchaseManager.fetchPurchases("user-1") }
        store.setPurchase(yearly, "premium", inDays(30))
        val product = showcase().first { it.productId.startsWith(yearly) }

        // No activity attached (MainActivity attaches one, and detaches it when destroyed).
        var bought: List<RevCatPurchase>? = null
        onMain { bought = purchaseManager.checkout(product, null) }
        assertEquals(emptyList<RevCatPurchase>(), bought)
        assertEquals(PurchaseState.NOT_PURCHASED, purchaseManager.purchaseState.value)
    }
}
