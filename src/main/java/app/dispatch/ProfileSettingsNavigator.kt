/*
 * Handles onboarding callbacks: web pages open in the settings web route tagged OTHER, back pops a
 * screen, and help and completion lead to the home host. Completion also starts background work on
 * the app-wide scope that checks the profile and loads the workout plan.
 */
package app.dispatch

import app.account.ProfileCompletionChecker
import app.coroutines.ScopeProvider
import app.coroutines.exceptionHandler
import app.navigation.Navigator
import app.onboarding.OnboardingCallbacks
import workoutplan.loader.WorkoutPlanLoader
import coach.zing.fitness.feature.settings.web.SettingsWebRoute
import app.homehost.HomeHostRoute
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class ProfileSettingsNavigator(
    private val navigator: Navigator,
    private val updateProfileUseCase: ProfileCompletionChecker,
    private val workoutGenerator: WorkoutPlanLoader,
    private val appCoroutineScope: ScopeProvider
) : OnboardingCallbacks {

    override fun openWebPage(url: String) {
        navigator.navigate(SettingsWebRoute(url, SettingsWebRoute.WebSource.OTHER))
    }

    override fun goBack() {
        navigator.goBack()
    }

    override fun openHelp() {
        navigator.navigateTo(HomeHostRoute().name)
    }

    override fun completeOnboarding() {
        // Navigation is issued first and does not wait for the launched work, so the home host can
        // appear before the plan load starts.
        navigator.navigate(HomeHostRoute(HomeHostRoute.HomeHostSource.ONBOARDING))
        // Adding EmptyCoroutineContext leaves exceptionHandler as the whole launch context.
        appCoroutineScope.launch(exceptionHandler + EmptyCoroutineContext) {
            val isProfileCompleted = updateProfileUseCase.isProfileComplete()
            // The plan is reloaded (refresh) only when the profile is complete. Otherwise load gets
            // false.
            workoutGenerator.load(refresh = isProfileCompleted)
        }
    }
}
