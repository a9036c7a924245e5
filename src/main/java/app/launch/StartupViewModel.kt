/*
 * Decides which screen follows app start once the billing state is known. startPremiumCheck starts
 * a coroutine on the provided scope. It first saves the notification-permission flag, then
 * suspends until the purchase state leaves UNKNOWN, then reads the profile and the onboarding
 * preference. Having finished onboarding outranks premium status: the app goes home; otherwise
 * onboarding opens at PREMIUM or ENTER_NAME.
 */
package app.launch

import app.account.ProfileFetcher
import app.billing3.BillingService
import app.billing3.PurchaseState
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.homehost.HomeHostRoute
import app.navigation.Navigator
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import onboarding.OnboardingPreferences
import onboarding.route.OnboardingWebScreen
import permission.usecase.SavePreferenceUseCase
import workoutplan.loader.WorkoutPlanLoader

internal class StartupViewModel(
    private val appCoroutineScope: ScopeProvider,
    private val billingManager: BillingService,
    private val getProfileUseCase: ProfileFetcher,
    private val workoutGenerator: WorkoutPlanLoader,
    private val isOnboardingShownUseCase: OnboardingPreferences,
    private val setShouldAskNotificationPermissionUseCase: SavePreferenceUseCase,
    private val navigator: Navigator,
) {
    fun startPremiumCheck() {
        // An exception in any step goes to the shared handler, and the steps after it are skipped;
        // adding EmptyCoroutineContext leaves the context unchanged.
        appCoroutineScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // This is saved before waiting for billing, so it happens even if billing never
            // resolves.
            setShouldAskNotificationPermissionUseCase.save(true)

            // Wait until the billing state is known
            val state = billingManager.purchaseState.filter { it != PurchaseState.UNKNOWN }.first()
            // Every known state other than PURCHASED counts as not premium.
            val isPremium = state == PurchaseState.PURCHASED
            val profile = getProfileUseCase.getCurrentProfile()
            val isOnboardingShown = isOnboardingShownUseCase.readPreferences()

            // A null profile or null flag fails the `== true` check, so with the preference false
            // and no profile, control falls through to the premium branch.
            if (isOnboardingShown || profile?.onboardingCompleted == true) {
                // The workout plan is loaded only on the home path, before navigating.
                workoutGenerator.load()
                navigator.navigate(HomeHostRoute())
            } else if (isPremium) {
                navigator.navigate(
                    OnboardingWebScreen(
                        startScreen = OnboardingWebScreen.StartScreen.PREMIUM
                    )
                )
            } else {
                navigator.navigate(
                    OnboardingWebScreen(
                        startScreen = OnboardingWebScreen.StartScreen.ENTER_NAME
                    )
                )
            }
        }
    }
}
