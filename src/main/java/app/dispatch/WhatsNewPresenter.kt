/*
 * Serves the home screen's WhatsNewView by turning each request into a navigator call with a fixed
 * route, start screen or source. Most methods only navigate; enableWorkoutGenerator instead starts
 * a plan load, and loadWhatsNewState launches a coroutine on the given scope that reads the
 * what's-new flag before picking a page. The three QuadeVio routes differ only in start screen and
 * all carry the HOME entry source.
 */
package app.dispatch

import app.rallavan.QuadeVio
import app.callbacks.SettingsRoute
import app.coroutines.ScopeProvider
import app.coroutines.exceptionHandler
import healthconnect.permissions.ui.HealthConnectPermissionsRoute
import app.navigation.Navigator
import app.resources2.WorkoutPlanDetailsRoute
import app.settings.contactus.ContactUsRoute
import app.streaks.StreaksRoute
import trophy.TrophyNavItem
import workoutsource.WorkoutSource
import app.workout.results.WorkoutResultsRoute
import workout.compose.WorkoutComposeRoute
import app.quatavio.QuataVioPage
import app.quatavio.QuataVioWhatsNewPage
import workoutplan.loader.WorkoutPlanLoader
import domain.sync.IsWhatsNewShownUseCase
import feature.home.WhatsNewView
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class WhatsNewPresenter(
    private val isWhatsNewShownUseCase: IsWhatsNewShownUseCase,
    private val workoutGenerator: WorkoutPlanLoader,
    private val coroutineScope: ScopeProvider,
    private val navigator: Navigator
) : WhatsNewView {

    override fun showWhatsNew() {
        navigator.navigate(ContactUsRoute(isRootScreen = true))
    }

    override fun openResult(resultId: String) {
        navigator.navigate(WorkoutResultsRoute(resultId))
    }

    override fun enableWorkoutGenerator() {
        // Always asks for a refresh, unlike ProfileSettingsNavigator, which refreshes only when
        // the profile is complete.
        workoutGenerator.load(true)
    }

    override fun openPaywall() {
        navigator.navigate(HealthConnectPermissionsRoute)
    }

    override fun openQuadeVio() {
        navigator.navigate(
            QuadeVio(QuadeVio.StartScreen.BODY_SCAN, source = QuadeVio.EntrySource.HOME)
        )
    }

    override fun loadWhatsNewState() {
        // The check runs inside a launched coroutine, so this method returns before any
        // navigation; adding EmptyCoroutineContext leaves exceptionHandler as the whole context.
        coroutineScope.launch(exceptionHandler + EmptyCoroutineContext) {
            // Once the what's-new page has been shown, go straight to the custom workout page
            if (isWhatsNewShownUseCase.execute()) {
                navigator.navigate(QuataVioPage.instance)
            } else {
                navigator.navigate(QuataVioWhatsNewPage.instance)
            }
        }
    }

    override fun openProgramSettings() {
        // Builds the same route as openProgramSettingsAlt, which only passes the start screen by
        // name.
        navigator.navigate(
            SettingsRoute(SettingsRoute.StartScreen.PROGRAM_SETTINGS)
        )
    }

    override fun openAppSettings() {
        navigator.navigate(
            SettingsRoute(SettingsRoute.StartScreen.APP_SETTINGS)
        )
    }

    override fun openBodyReport() {
        // Unlike the other two QuadeVio calls, the entry source is passed by position here.
        navigator.navigate(
            QuadeVio(QuadeVio.StartScreen.BODY_REPORT, QuadeVio.EntrySource.HOME)
        )
    }

    override fun openFeedback() {
        navigator.navigate(WorkoutComposeRoute)
    }

    override fun openPdfSample() {
        navigator.navigate(
            QuadeVio(QuadeVio.StartScreen.PDF_SAMPLE, source = QuadeVio.EntrySource.HOME)
        )
    }

    override fun openPremium() {
        navigator.navigate(TrophyNavItem.INSTANCE)
    }

    override fun openWorkout(workoutId: String) {
        // The same workout route ScheduleNavigator uses, but with the HOME source type.
        navigator.navigate(
            WorkoutSource(workoutId = workoutId, workoutSourceType = WorkoutSource.WorkoutSourceType.HOME)
        )
    }
    override fun openProgramSettingsAlt() {
        navigator.navigate(
            SettingsRoute(startScreen = SettingsRoute.StartScreen.PROGRAM_SETTINGS)
        )
    }

    override fun openExercises() {
        navigator.navigate(WorkoutPlanDetailsRoute.INSTANCE)
    }

    override fun openHistory() {
        navigator.navigate(StreaksRoute)
    }
}
