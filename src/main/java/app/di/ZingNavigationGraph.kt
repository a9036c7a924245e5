/*
 * Registers the app's destinations on a navigation graph builder, pairing each route with the
 * composable shown for it. Object routes take a ready lambda from NavigationComposables, while
 * other routes are built once here and their lambda captures that instance and calls content(),
 * createScreen() or the route itself. Only the settings and exercise-replacement entries read the
 * back stack entry's argument bundle before creating their screen. The auth entry also declares
 * argument defaults taken from its own route.
 */
package app.di

import androidx.core.os.BundleCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import app.analytics.model.Destination
import app.rallavan.QuadeVio
import app.callbacks.SettingsRoute
import app.callbacks.SettingsRoute.StartScreen
import app.fitnesstest.routes.FitnessTestResultRoute
import app.fitnesstest.routes.FitnessTestRoute
import app.homehost.HomeHostRoute
import app.navigation2.addComposable
import app.onboarding4.NewYearResolution
import app.resources2.WorkoutPlanDetailsRoute
import app.settings.contactus.ContactUsRoute
import app.splash.SplashRoute
import app.streaks.StreaksRoute
import app.streaks.share.ShareStreakRoute
import app.welcome.ui.WelcomeRoute
import app.workout.gym.HomeWorkoutRoute
import app.workout.gym2.GymWorkoutRoute
import app.workout.results.WorkoutResultsRoute
import app.workout.ui3.WorkoutRoute
import app.quatavio.QuataVioEquipmentRoute
import app.quatavio.QuataVioHealthRestrictionsPage
import app.quatavio.QuataVioPage
import app.quatavio.QuataVioWhatsNewPage
import analytics.screen.ElmeVoDetailScreen
import coach.zing.fitness.feature.paywall.PaywallDestination
import coach.zing.fitness.feature.settings.web.SettingsWebRoute
import coach.zing.fitness.presentation.authorization.AuthHostRoute
import exercisedetails.ExerciseDetailsRoute
import exercise.replace.navigation.ExerciseMode
import exercise.replace.navigation.ExerciseMode.ReplaceMode
import exercise.replace.navigation.MelreNiaHostRoute
import feedback.route.FeedbackRoute
import healthconnect.permissions.ui.HealthConnectPermissionsRoute
import workoutsource.WorkoutSource
import workoutsource.WorkoutSourceRoute
import newexercises.banner.NewExercisesBanner
import onboarding.route.OnboardingWebScreen
import permissions.PermissionsRoute
import streak.debug.StreakDebugRoute
import sync.ui.SyncRoute
import trophy.TrophyNavItem
import progress.ProgressRoute
import workout.compose.WorkoutComposeRoute

/** Registers every app destination on this navigation graph. */
fun NavGraphBuilder.buildZingNavigationGraph() {
    // Object routes need no instance, and their content is a shared lambda from
    // NavigationComposables.
    addComposable(SplashRoute, content = NavigationComposables.splashContent)
    HomeHostRoute().let { route -> addComposable(route) { route.content() } }
    // createScreen() returns a composable function, so the trailing () invokes it inside the
    // content lambda.
    WorkoutSource().let { route -> addComposable(route) { route.createScreen()() } }
    // The values given to the constructor build the instance registered here, and that same
    // captured instance creates the screen.
    WorkoutSourceRoute("", WorkoutSource.Environment.GYM).let { route -> addComposable(route) { route.createScreen()() } }
    HomeWorkoutRoute().let { route -> addComposable(route) { route.createScreen()() } }
    ExerciseDetailsRoute(0, "", "", Destination.UNDEFINED).let { route -> addComposable(route) { route.createScreen()() } }
    GymWorkoutRoute().let { route -> addComposable(route) { route.createScreen()() } }
    WorkoutRoute().let { route -> addComposable(route) { route.content() } }
    addComposable(FeedbackRoute, content = NavigationComposables.feedbackContent)
    WorkoutResultsRoute().let { route -> addComposable(route) { route.createScreen()() } }
    // Bundle.getInt returns 0 for a missing key, so the program-settings fallback applies only
    // when the entry has no argument bundle at all. A bundle without "start_screen" passes code 0
    // to StartScreen.fromCode.
    SettingsRoute().let { addComposable(it) { backStackEntry ->
        // Without arguments the settings open on the program settings screen
        val startScreenCode = backStackEntry.arguments?.getInt("start_screen")
            ?: StartScreen.PROGRAM_SETTINGS.code
        it.createScreen(startScreen = StartScreen.fromCode(startScreenCode))()
    } }
    OnboardingWebScreen().let { route -> addComposable(route) { route.content() } }
    PaywallDestination().let { route -> addComposable(route) { route.content() } }
    ContactUsRoute(false).let { route -> addComposable(route) { route.createScreen()() } }
    // Its arguments default to the route's own (the log-in form), for the entry that the sync
    // screen's cancel opens by the route's name alone.
    AuthHostRoute().let { route -> addComposable(route, route.arguments.map { (key, value) -> navArgument(key) { defaultValue = value } }) { route.content() } }
    addComposable(WelcomeRoute, content = NavigationComposables.welcomeContent)
    addComposable(PermissionsRoute, content = NavigationComposables.onboardingContent)
    addComposable(QuataVioPage.instance, content = NavigationComposables.quataVioContent)

    QuataVioEquipmentRoute().let { route -> addComposable(route) { route.content() } }
    addComposable(QuataVioHealthRestrictionsPage.instance, content = NavigationComposables.quataVioHealthRestrictionsContent)
    addComposable(QuataVioWhatsNewPage.instance, content = NavigationComposables.quataVioWhatsNewContent)
    QuadeVio().let { route -> addComposable(route) { route.content() } }
    // WorkoutPlanDetailsRoute, TrophyNavItem and ShareStreakRoute are registered through their
    // INSTANCE values, the same way as the object routes.
    addComposable(WorkoutPlanDetailsRoute.INSTANCE, content = NavigationComposables.workoutPlanDetailsContent)
    addComposable(WorkoutComposeRoute, content = NavigationComposables.workoutComposeContent)
    addComposable(TrophyNavItem.INSTANCE, content = NavigationComposables.trophyContent)
    NewYearResolution().let { route -> addComposable(route) { route.content() } }
    addComposable(ProgressRoute, content = NavigationComposables.challengesContent)
    addComposable(ElmeVoDetailScreen.instance, content = NavigationComposables.elmeVoDetailContent)
    addComposable(HealthConnectPermissionsRoute, content = NavigationComposables.healthConnectPermissionsContent)
    addComposable(StreaksRoute, content = NavigationComposables.streaksContent)
    addComposable(StreakDebugRoute, content = NavigationComposables.streakDebugContent)
    addComposable(ShareStreakRoute.INSTANCE, content = NavigationComposables.shareStreakContent)
    SettingsWebRoute().let { route -> addComposable(route) { route.createScreen()() } }
    // The registered instance is built from ReplaceMode(-1, "", "", "", Destination.UNDEFINED),
    // but the mode passed to createScreen is read from the entry's arguments instead.
    MelreNiaHostRoute(ReplaceMode(-1, "", "", "", Destination.UNDEFINED)).let {
        addComposable(it) { backStackEntry ->
            backStackEntry.arguments?.let { args ->
                BundleCompat.getParcelable(args, "mode", ExerciseMode::class.java)
            }?.let { mode ->
                it.createScreen(mode = mode)()
            }
        }
    }
    addComposable(SyncRoute, content = NavigationComposables.syncContent)
    // The route is called directly through its invoke operator, and the composable it returns is
    // then invoked.
    FitnessTestRoute().let { route -> addComposable(route) { route()() } }
    FitnessTestResultRoute().let { route -> addComposable(route) { route.createScreen()() } }
    // The banner's shared instance serves as the route, and its own content() is the screen.
    NewExercisesBanner.instance.let { route -> addComposable(route) { route.content() } }
}
