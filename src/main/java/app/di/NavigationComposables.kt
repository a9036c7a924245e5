/*
 * Maps each navigation destination to a composable content lambda that renders one screen. Each
 * lambda calls a screen-owned singleton, instance or factory function. The object's fields are
 * built once, on the object's first use. The screen lookups inside each lambda run only when its
 * destination is composed.
 */
package app.di

import analytics.screen.ElmeVoDetailScreen
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.OnboardingScreen
import app.resources2.WorkoutPlanDetailsRoute
import app.splash.SplashRouteComposables
import app.streaks.StreaksScreen
import app.streaks.share.ShareStreakRoute
import app.welcome.ui.WelcomeAuthSingletons
import app.quatavio.QuataVioHealthRestrictionsPage
import app.quatavio.QuataVioPage
import app.quatavio.QuataVioWhatsNewPage
import feedback.route.FeedbackRoute
import habit.HabitRouteSingletons
import healthconnect.permissions.ui.HealthConnectPermissionsScreen
import streak.debug.StreakDebugScreen
import sync.ui.SyncWorkoutsRouteSingletons
import trophy.TrophyNavItem
import workout.compose.WorkoutComposeScreen

/** Content of each destination in the navigation graph; the back stack entry is not used. */
object NavigationComposables {
    val splashContent: @Composable (NavBackStackEntry) -> Unit = { SplashRouteComposables.lambda() }
    /**
     * createScreen() is called on each composition and returns a composable, which the trailing ()
     * then invokes; without that second call the screen would never be drawn.
     */
    val feedbackContent: @Composable (NavBackStackEntry) -> Unit = { FeedbackRoute.createScreen()() }
    val welcomeContent: @Composable (NavBackStackEntry) -> Unit = { WelcomeAuthSingletons.welcomeAuthContent() }
    /**
     * The lookup of instance sits inside the lambda body, so it happens at composition time rather
     * than when the object is initialized; the same holds for every entry below.
     */
    val onboardingContent: @Composable (NavBackStackEntry) -> Unit = { OnboardingScreen.instance.content() }
    val quataVioContent: @Composable (NavBackStackEntry) -> Unit = { QuataVioPage.instance.content() }
    val quataVioHealthRestrictionsContent: @Composable (NavBackStackEntry) -> Unit = { QuataVioHealthRestrictionsPage.instance.content() }
    val quataVioWhatsNewContent: @Composable (NavBackStackEntry) -> Unit = { QuataVioWhatsNewPage.instance.content() }
    /**
     * The factory is cast to a no-argument composable and called; a factory of any other type
     * throws ClassCastException when this destination is composed.
     */
    val workoutPlanDetailsContent: @Composable (NavBackStackEntry) -> Unit = { (WorkoutPlanDetailsRoute.INSTANCE.factory as @Composable () -> Unit)() }
    val workoutComposeContent: @Composable (NavBackStackEntry) -> Unit = { WorkoutComposeScreen.instance.content() }
    val trophyContent: @Composable (NavBackStackEntry) -> Unit = { TrophyNavItem.INSTANCE.content() }
    val challengesContent: @Composable (NavBackStackEntry) -> Unit = { HabitRouteSingletons.habitRouteLambda() }
    val elmeVoDetailContent: @Composable (NavBackStackEntry) -> Unit = { ElmeVoDetailScreen.instance.content() }
    val healthConnectPermissionsContent: @Composable (NavBackStackEntry) -> Unit = { HealthConnectPermissionsScreen.instance.content() }
    val streaksContent: @Composable (NavBackStackEntry) -> Unit = { StreaksScreen.instance.content() }
    val streakDebugContent: @Composable (NavBackStackEntry) -> Unit = { StreakDebugScreen.instance.content() }
    val shareStreakContent: @Composable (NavBackStackEntry) -> Unit = { ShareStreakRoute.INSTANCE.content() }
    /**
     * Like every entry, this ignores its NavBackStackEntry, so arguments carried by the entry are
     * not passed to the sync route from here.
     */
    val syncContent: @Composable (NavBackStackEntry) -> Unit = { SyncWorkoutsRouteSingletons.routeLambda() }
}
