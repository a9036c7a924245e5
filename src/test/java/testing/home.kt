package testing

import android.content.Intent
import app.auth2.AuthStore
import app.billing3.BillingService
import app.billing3.PurchaseState
import app.navigation.Route
import app.profile.ProfileRepositoryImpl
import profilemapper.ProfileMapper
import app.workout.data.WorkoutDataSource
import coach.zing.fitness.MainActivity
import coach.zing.fitness.feature.paywall.PaywallDestination
import java.time.Duration
import newexercises.banner.NewExercisesBannerFeature
import org.robolectric.RuntimeEnvironment
import settings.SettingsCallbacks
import org.robolectric.shadows.ShadowChoreographer

/**
 * A signed-up user who has seen the new exercises banner opens the app, and home shows. Given the
 * class's [servers], the user is signed in to the stand-in backend with the account's sync done
 * (as after a log-in), so the app loads the workout plan. The paywall an unpaid user gets on the
 * first home arrival (once the purchase state is known, which may come before or after home shows)
 * is closed as a user would.
 */
fun openHome(servers: StubServers? = null, intent: Intent.() -> Unit = {}): Pair<MainActivity, List<Route>> {
    // Frames come as the clock advances, so the screens' endless animations don't spin the looper.
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    signedUp()
    val app = RuntimeEnvironment.getApplication()
    if (servers != null) {
        servers.server.backend.registerBearerToken("home-token", signedUpProfile.id)
        await { AuthStore(app).run { setAuthToken("home-token"); setSignedIn(true) } }
        // The account's profile on the backend as onboarding left it.
        await { bound<ProfileRepositoryImpl>("profileRepositoryImpl").createProfile(ProfileMapper().dboToProfile(signedUpProfile)) }
        await { WorkoutDataSource(app).setExportAutoSync(true) }
    }
    await { NewExercisesBannerFeature(app).enable() }
    val (activity, routes) = launchApp(intent)
    // The first start in a test run loads much (the clock here is the looper's, not the wall's).
    // An unpaid user's paywall comes once the purchases are known, unless the NPS survey is to show.
    val billing = bound<BillingService>("billingService")
    fun settled() = routes.any { it is PaywallDestination } || SettingsCallbacks.npsSurveyFlag().value ||
        billing.purchaseState.value == PurchaseState.PURCHASED
    var left = 120_000L
    while (!("Your workout plan" in shown() && settled()) && left > 0) {
        settle(200)
        left -= 200
    }
    settle(1500)
    if (routes.last() is PaywallDestination) activity.onBackPressedDispatcher.onBackPressed()
    waitFor("Your workout plan", 120_000)
    return activity to routes
}
