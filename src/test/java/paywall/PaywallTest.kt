package paywall

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import app.billing.PurchaseLoader
import app.billing2.ProductList
import app.billing3.AndroidBillingContext
import app.billing3.BillingFixture
import app.billing3.BillingService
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
import app.workout.data.WorkoutDataSource
import coach.zing.fitness.ZingApplication
import coach.zing.fitness.feature.paywall.PayWallViewModel
import coach.zing.fitness.feature.paywall.PaywallDestination
import com.amplitude.core.Amplitude
import com.revenuecat.purchases.Purchases
import datastore.WorkoutDataStore
import java.io.IOException
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import newexercises.banner.NewExercisesBannerFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testing.StubServers
import testing.await
import testing.bound
import testing.closeScreens
import testing.launchApp
import testing.settle
import testing.shown
import testing.signedUp
import testing.tap
import testing.waitFor
import testing.waitForRoute
import testing.waitUntil

/**
 * The paywall (job 128) as the app opens it: over home on an unpaid user's first arrival, where
 * Continue buys nothing while the store answers cancelled and a purchase the test sets completes,
 * unlocks premium and closes the paywall. Then its rules on the screen wired as the app's DI wires
 * it, over the RevenueCat stand-in and the stand-in payments server: restore reports what it
 * finds, and Continue buys nothing for a plan the showcase lacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaywallTest {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    /** A screen or coroutine left waiting on the main thread would stall the next test's (see closeScreens). */
    @After
    fun closeApp() = closeScreens()

    private fun inDays(days: Long) = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days))

    @Test
    @Config(application = ZingApplication::class)
    fun anUnpaidUsersPaywallOverHomeBuysNothingWhenCancelledAndATestSetPurchaseUnlocksPremium() {
        // Frames come as the clock advances, so home's endless animations don't spin the looper.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // A signed-up user whose account sync is done (as after a log-in): the start then fetches the purchases.
        signedUp()
        val app = RuntimeEnvironment.getApplication()
        await { WorkoutDataSource(app).setExportAutoSync(true) }
        await { NewExercisesBannerFeature(app).enable() }
        val (_, routes) = launchApp()
        val billing = bound<BillingService>("billingService")
        val amplitude = bound<Amplitude>("amplitude")
        fun iap() = amplitude.recordedEvents.map { it.eventType }.filter { it.startsWith("Iap") }

        // The premium check: once the start's fetch knows the user unpaid, the paywall opens over home
        // (the first start in a run loads much).
        waitForRoute(routes, 120_000) { it is PaywallDestination }
        assertEquals(PaywallDestination.PaywallSource.HOME.value, routes.last().arguments["source"])
        waitFor("Continue")
        // One card per store plan at the stand-in's plain price; the middle one is preselected.
        assertEquals(3, shown().count { it == "$9.99" })
        assertTrue("Best value" in shown())

        // Continue buys the preselected plan; the store answers cancelled: nothing bought, the paywall stays.
        tap("Continue")
        assertEquals(listOf("IapPaywallShown", "IapPurchaseStarted"), iap())
        assertEquals(PurchaseState.NOT_PURCHASED, billing.purchaseState.value)
        assertTrue(routes.last() is PaywallDestination)

        // The test sets a purchase of the monthly plan: choosing its card and continuing completes it.
        Purchases.sharedInstance.setPurchase("monthly_18_zing.coach_android", "premium", inDays(30))
        tap("Monthly")
        tap("Continue")
        waitForRoute(routes) { it is BackRoute }
        assertEquals(PurchaseState.PURCHASED, billing.purchaseState.value)
        // The premium body scan is a separate product: still not bought.
        assertEquals(PurchaseState.NOT_PURCHASED, billing.connectionState.value)
        assertEquals(listOf("IapPaywallShown", "IapPurchaseStarted", "IapPurchaseStarted", "IapPurchaseCompleted"), iap().take(4))
        // The paywall went back to home.
        waitFor("Program settings")
        assertFalse("Continue" in shown())
    }

    private val billing by lazy { BillingFixture(shared = servers.server) }
    private val purchaseManager get() = billing.purchaseManager
    private val navigator by lazy { RouteNavigatorImpl(billing.scope) }
    private val routes = mutableListOf<Route>()

    /** The paywall's screen with its view model as DaggerAppComponent builds it, from [source]. */
    private fun paywall(source: String, loader: PurchaseLoader = PurchaseLoader(purchaseManager)): PayWallViewModel {
        billing.scope.launch { navigator.routes.collect { routes += it } }
        val app = billing.app
        val viewModel = PayWallViewModel(
            NavigatorDelegate(navigator),
            PaywallViewStateMapper(AndroidResourceProvider(app)),
            PaywallStateFactory(),
            purchaseManager,
            loader,
            CooldownChecker(DataStoreWorkoutRepository(WorkoutDataStore(app))),
            paywall2.PaywallTracker(billing.analytics),
            SavedStateHandle(mapOf("source" to source)),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // As MainActivity does, so that a purchase has an activity to show the store's sheet on.
        purchaseManager.attachActivity(AndroidBillingContext(activity))
        activity.setContent { PayWallScreen(model = viewModel) }
        settle()
        return viewModel
    }

    /** The app fetches the user's purchases on start (AppInitializer); here, for [userId]. */
    private fun fetchPurchasesOnStart(userId: String) {
        val job: Job = billing.scope.launch { purchaseManager.fetchPurchases(userId) }
        waitUntil("did not finish") { job.isCompleted }
    }

    private fun iap() = billing.tracked().filter { it.startsWith("Iap") }

    @Test
    fun restoreReportsNoSubscriptionThenFindsTheWebPurchase() {
        // A user of this test's own: the class's payments server keeps what is recorded here.
        val userId = "web-buyer"
        fetchPurchasesOnStart(userId)
        paywall("onboarding")

        // Nothing to restore: the dialog says so, and its OK only closes it.
        tap("Restore purchases")
        waitUntil("no error shown") { "Error" in shown() }
        tap("OK")
        assertFalse("Error" in shown())
        assertTrue(routes.isEmpty())
        assertEquals(PurchaseState.NOT_PURCHASED, purchaseManager.purchaseState.value)

        // Bought on the web meanwhile: restore finds it, and OK leaves the paywall.
        servers.server.payments.recordPurchase(userId, "premium")
        tap("Restore purchases")
        waitUntil("not restored") { purchaseManager.purchaseState.value == PurchaseState.PURCHASED }
        assertFalse("Error" in shown())
        tap("OK")
        assertTrue(routes.single() is BackRoute)
        assertEquals(listOf("IapPaywallShown", "IapRestoreStarted", "IapRestoreCompleted", "IapRestoreStarted"), iap().take(4))
    }

    @Test
    fun continueBuysNothingForAPlanIdTheShowcaseLacks() {
        fetchPurchasesOnStart("user-1")
        val viewModel = paywall("home")
        assertEquals(3, shown().count { it == "$9.99" })

        // A plan id the showcase doesn't have leaves nothing selected, and Continue then does nothing.
        viewModel.selectProduct("no_such_plan")
        settle()
        tap("Continue")
        assertEquals(listOf("IapPaywallShown"), iap())
        assertEquals(PurchaseState.NOT_PURCHASED, purchaseManager.purchaseState.value)
        assertTrue(routes.isEmpty())
    }

    @Test
    fun withTheStoreUnreachableThePaywallKeepsItsBuiltInPlansAndContinueBuysNothing() {
        fetchPurchasesOnStart("user-1")
        val unreachable = object : BillingService by purchaseManager {
            override suspend fun queryPurchases(productIds: List<String>): List<ProductList> = throw IOException("no store")
        }
        paywall("home", PurchaseLoader(unreachable))

        // No showcase entry backs the built-in plans: the preselected one is not bought.
        assertTrue(shown().containsAll(listOf("$18.99", "$59.99", "$29.99")))
        tap("Continue")
        assertEquals(listOf("IapPaywallShown"), iap())
        assertTrue(routes.isEmpty())
    }
}
