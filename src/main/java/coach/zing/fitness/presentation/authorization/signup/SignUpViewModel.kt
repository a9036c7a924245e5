/*
 * Backs the email step of sign-up. The typed email lives in a SignUpUiState flow. Tapping sign up
 * logs the tap and opens CreatePasswordRoute with that email. The other handlers go back, close
 * through authCallbacks, open LoginRoute, or only log. Every button handler except back dispatches
 * a ButtonTapEvent first.
 */
package coach.zing.fitness.presentation.authorization.signup

import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import androidx.lifecycle.ViewModel
import app.auth.AuthCallbacks
import coach.zing.fitness.presentation.authorization.LoginRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.navigation.Navigator
import app.auth.routes.CreatePasswordRoute
import app.sync.events.ScreenViewEvent
import app.signup.SignUpUiState

class SignUpViewModel(
    private val navigator: Navigator,
    private val analytics: EventDispatcher,
    private val authCallbacks: AuthCallbacks,
) : ViewModel() {

    private val state = MutableStateFlow(value = SignUpUiState())
    val uiState: StateFlow<SignUpUiState> = state.asStateFlow()

    /**
     * This is the only button handler that dispatches no analytics event.
     */
    public fun onBackClicked() { navigator.back() }

    public fun onClose() {
        analytics.dispatch(ButtonTapEvent(screen = AnalyticsScreen.SIGN_UP_EMAIL, button = ButtonAction.CLOSE))
        authCallbacks.close()
    }

    public fun onEmailChanged(email: String) {
        // Only emptiness is checked, so a lone space or any text without an @ still enables sign
        // up.
        state.update { it.copy(email = email, isSignUpButtonEnabled = email.isNotEmpty()) }
    }

    public fun onSignIn() {
        analytics.dispatch(ButtonTapEvent(screen = AnalyticsScreen.SIGN_UP_EMAIL, button = ButtonAction.SIGN_IN))
        navigator.navigate(LoginRoute())
    }

    /**
     * This method only records the tap and does no navigation. onTermsClicked behaves the same way.
     */
    public fun onPrivacyClicked() {
        analytics.dispatch(ButtonTapEvent(screen = AnalyticsScreen.SIGN_UP_EMAIL, button = ButtonAction.PRIVACY_POLICY))
    }

    public fun onResume() {
        // Runs on each resume, so coming back to this screen logs another view.
        analytics.dispatch(ScreenViewEvent(screen = AnalyticsScreen.SIGN_UP_EMAIL))
    }

    public fun onSignUpClicked() {
        analytics.dispatch(ButtonTapEvent(screen = AnalyticsScreen.SIGN_UP_EMAIL, button = ButtonAction.SIGN_UP))
        // Uses the email as last stored by onEmailChanged.
        navigator.navigate(CreatePasswordRoute(uiState.value.email))
    }

    public fun onTermsClicked() {
        analytics.dispatch(ButtonTapEvent(screen = AnalyticsScreen.SIGN_UP_EMAIL, button = ButtonAction.TERMS))
    }
}
