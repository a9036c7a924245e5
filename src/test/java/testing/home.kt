package testing

import app.navigation.Route
import coach.zing.fitness.MainActivity
import coach.zing.fitness.feature.paywall.PaywallDestination
import java.time.Duration
import newexercises.banner.NewExercisesBannerFeature
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * A signed-up user who has seen the new exercises banner opens the app, and home shows. The paywall
 * an unpaid user gets on the first home arrival (once the purchase state is known, which may come
 * before or after home shows) is closed as a user would.
 */
fun openHome(): Pair<MainActivity, List<Route>> {
    // Frames come as the clock advances, so the screens' endless animations don't spin the looper.
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    signedUp()
    await { NewExercisesBannerFeature(RuntimeEnvironment.getApplication()).enable() }
    val (activity, routes) = launchApp()
    // The first start in a test run loads much (the clock here is the looper's, not the wall's).
    var left = 120_000L
    while ("Your workout plan" !in shown() && routes.none { it is PaywallDestination } && left > 0) {
        settle(200)
        left -= 200
    }
    settle(1500)
    if (routes.last() is PaywallDestination) activity.onBackPressedDispatcher.onBackPressed()
    waitFor("Your workout plan", 120_000)
    return activity to routes
}
