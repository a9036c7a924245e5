package paywall

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.billing.PurchaseLoader
import app.billing3.AndroidBillingContext
import app.billing3.BillingFixture
import app.billing3.PurchaseState
import app.challenge.CooldownChecker
import app.datastore2.DataStoreWorkoutRepository
import app.dispatch.NavigatorDelegate
import app.launch2.AndroidResourceProvider
import app.navigation.BackRoute
import app.navigation.Route
import app.navigation.RouteNavigatorImpl
import app.paywall.PaywallStateFactory
import app.paywall.PaywallViewStateMapper
import coach.zing.fitness.feature.paywall.PayWallViewModel
import com.revenuecat.purchases.Purchases
import datastore.WorkoutDataStore
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The paywall screen on the app's own billing layer, wired as the app's DI wires it, over the
 * RevenueCat stand-in and the stand-in payments server: it shows the plans unpaid, a purchase
 * attempt is cancelled, a purchase the test sets unlocks premium, and restore reports what it
 * finds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaywallTest {

    private val billing = BillingFixture()
    private val app = billing.app
    private val purchaseManager = billing.purchaseManager
    private val scope = billing.scope
    private val navigator = RouteNavigatorImpl(scope)
    private val routes = mutableListOf<Route>()
    private val userId = "user-1"
    private val yearly = "yearly_59_zing.coach_android"

    private fun paywall(source: String): Pair<Activity, PayWallViewModel> {
        val viewModel = PayWallViewModel(
            NavigatorDelegate(navigator),
            PaywallViewStateMapper(AndroidResourceProvider(app)),
            PaywallStateFactory(),
            purchaseManager,
            PurchaseLoader(purchaseManager),
            CooldownChecker(DataStoreWorkoutRepository(WorkoutDataStore(app))),
            paywall2.PaywallTracker(billing.analytics),
            SavedStateHandle(mapOf("source" to source)),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // As MainActivity does, so that a purchase has an activity to show the store's sheet on.
        purchaseManager.attachActivity(AndroidBillingContext(activity))
        activity.setContent { PayWallScreen(model = viewModel) }
        settle()
        return activity to viewModel
    }

    /** The app fetches the user's purchases on start (AppInitializer); here, for [userId]. */
    private fun fetchPurchasesOnStart() = runOnMain { purchaseManager.fetchPurchases(userId) }

    private fun runOnMain(block: suspend () -> Unit) {
        val job: Job = scope.launch { block() }
        until("did not finish") { job.isCompleted }
    }

    /** Lets the app run until [done] holds (the stores answer over HTTP, in real time), at most 30 s. */
    private fun until(message: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) settle(50)
        assertTrue(message, done())
    }

    private fun settle(millis: Long = 500) {
        var left = millis
        while (left > 0) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            left -= 16
        }
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        // Dialogs draw in windows of their own.
        val windows = listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        windows.forEach { view -> roots(view).forEach { walk(it.semanticsOwner.rootSemanticsNode) } }
        return out
    }

    private fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun tap(activity: Activity, text: String, index: Int = 0) {
        val hits = nodes(activity).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var node: SemanticsNode? = hits.getOrNull(index) ?: error("no '$text' on the screen: ${texts(activity)}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "'$text' can't be tapped" }.invoke()
        settle()
    }

    private fun tracked() = billing.tracked()

    @After
    fun stop() = billing.stop()

    @Test
    fun theUnpaidPaywallShowsThePlansAndATestSetPurchaseUnlocksPremium() {
        scope.launch { navigator.routes.collect { routes += it } }
        fetchPurchasesOnStart()
        assertEquals(PurchaseState.NOT_PURCHASED, purchaseManager.purchaseState.value)

        val (activity, viewModel) = paywall("home")

        // One card per store plan at the stand-in's plain price; the middle one is the best value.
        val shown = texts(activity)
        assertEquals(3, shown.count { it == "$9.99" })
        assertTrue("Best value" in shown)
        assertTrue("Continue" in shown)
        assertEquals(listOf("IapPaywallShown"), tracked().filter { it.startsWith("Iap") })

        // Continue buys the selected plan; the store answers the attempt as cancelled.
        tap(activity, "Continue")
        assertTrue("IapPurchaseStarted" in tracked())
        assertFalse("IapPurchaseCompleted" in tracked())
        assertEquals(PurchaseState.NOT_PURCHASED, purchaseManager.purchaseState.value)
        assertTrue(routes.isEmpty())

        // A plan id the showcase doesn't have leaves nothing selected, and Continue then does nothing.
        viewModel.selectProduct("no_such_plan")
        settle()
        val before = tracked().size
        tap(activity, "Continue")
        assertEquals(before, tracked().size)

        // The test sets a purchase of the yearly plan: choosing it and continuing completes it.
        Purchases.sharedInstance.setPurchase(yearly, "premium", Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365)))
        tap(activity, "$9.99", index = 1)
        tap(activity, "Continue")
        until("no purchase completed") { "IapPurchaseCompleted" in tracked() }
        assertEquals(PurchaseState.PURCHASED, purchaseManager.purchaseState.value)
        // The premium body scan is a separate product: still not bought.
        assertEquals(PurchaseState.NOT_PURCHASED, purchaseManager.connectionState.value)
        // Done: the paywall goes back.
        assertTrue(routes.single() is BackRoute)
    }

    @Test
    fun restoreReportsNoSubscriptionThenFindsTheWebPurchase() {
        scope.launch { navigator.routes.collect { routes += it } }
        fetchPurchasesOnStart()
        val (activity, _) = paywall("onboarding")

        // Nothing to restore: the dialog says so, and its OK only closes it.
        tap(activity, "Restore purchases")
        until("no error shown") { "Error" in texts(activity) }
        tap(activity, "OK")
        assertFalse("Error" in texts(activity))
        assertTrue(routes.isEmpty())
        assertEquals(PurchaseState.NOT_PURCHASED, purchaseManager.purchaseState.value)

        // Bought on the web meanwhile: restore finds it, and OK leaves the paywall.
        billing.server.payments.recordPurchase(userId, "premium")
        tap(activity, "Restore purchases")
        until("not restored") { purchaseManager.purchaseState.value == PurchaseState.PURCHASED }
        assertFalse("Error" in texts(activity))
        tap(activity, "OK")
        assertTrue(routes.single() is BackRoute)
        assertEquals(listOf("IapPaywallShown", "IapRestoreStarted", "IapRestoreCompleted", "IapRestoreStarted"),
            tracked().filter { it.startsWith("Iap") }.take(4))
    }
}
