/*
 * Handles the welcome screen's buttons by recording an OnboardingScreenResult for WELCOME_TO_ZING
 * with the chosen option and then asking the Navigator for the next route, so each event is
 * dispatched before navigation starts. Creating the view model also starts
 * billingManager.fetchPurchases() once, in the scope from ScopeProvider, with
 * CoroutineHelpers.exceptionHandler installed so a failure there reaches that handler.
 */
package coach.zing.fitness.welcome

import androidx.lifecycle.ViewModel
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.billing3.BillingService
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.navigation.Navigator
import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import coach.zing.fitness.presentation.authorization.AuthHostRoute
import kotlinx.coroutines.launch
import onboarding.route.OnboardingWebScreen
import kotlin.coroutines.EmptyCoroutineContext

class WelcomeAuthViewModel(
    private val analytics: EventDispatcher,
    private val billingManager: BillingService,
    appCoroutineScope: ScopeProvider,
    private val navigator: Navigator,
) : ViewModel() {

    init {
        // Started in the app-wide scope so it is not cancelled together with this view model
        appCoroutineScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            billingManager.fetchPurchases()
        }
    }

    fun onGetStartedClicked() {
        analytics.dispatch(
            OnboardingScreenResult(
                AnalyticsScreen.WELCOME_TO_ZING,
                listOf(OnboardingOption.GET_STARTED)
            )
        )
        // Web onboarding opens at the ORGANIC start screen for the GET_STARTED choice.
        navigator.navigate(
            OnboardingWebScreen(
                startScreen = OnboardingWebScreen.StartScreen.ORGANIC
            )
        )
    }

    fun onHaveAccountClicked() {
        analytics.dispatch(
            OnboardingScreenResult(
                AnalyticsScreen.WELCOME_TO_ZING,
                listOf(OnboardingOption.HAVE_ACCOUNT)
            )
        )
        // Opens the LOGIN route with Source.ONBOARDING, while KeepProgressViewModel opens the same
        // LOGIN route with Source.SETTINGS.
        navigator.navigate(
            AuthHostRoute(
                AuthHostRoute.StartScreen.LOGIN,
                AuthHostRoute.Source.ONBOARDING
            )
        )
    }

    /**
     * Dispatches only an OnboardingScreenView and calls no Navigator method, unlike the other two
     * handlers.
     */
    fun onSkipClicked() {
        analytics.dispatch(OnboardingScreenView(AnalyticsScreen.WELCOME_TO_ZING))
    }
}
