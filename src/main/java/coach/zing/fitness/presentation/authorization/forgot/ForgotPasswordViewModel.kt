/*
 * Runs the forgot-password email screen. It keeps the typed email, a loading flag and the
 * continue-button state in one state flow that the UI observes. Typing updates that state.
 * Continue logs a tap, shows loading, asks the repository for a reset email for the stored
 * address, and then opens the check-email screen with that address. Back logs a tap and goes back.
 */
package coach.zing.fitness.presentation.authorization.forgot

import analytics.core.EventDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.AuthRepository
import app.coroutines.exceptionHandler
import forgotpassword.ui.ForgotPasswordUiState
import app.analytics.events.ButtonTapEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.navigation.Navigator
import app.auth.routes.CheckEmailDestination
import app.sync.events.ScreenViewEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction

class ForgotPasswordViewModel(
    private val auth: AuthRepository,
    private val analytics: EventDispatcher,
    private val navigator: Navigator
) : ViewModel() {
    /**
     * This is the only writable screen state, and each update copies the current value so
     * untouched fields carry over.
     */
    private val stateMutableStateFlow = MutableStateFlow(value = ForgotPasswordUiState())
    val uiState: StateFlow<ForgotPasswordUiState> = stateMutableStateFlow.asStateFlow()

    fun onBackTapped() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.PASSWORD_FORGOT_EMAIL, ButtonAction.BACK))
        navigator.back()
    }

    /**
     * The tap is logged before the request. If requestPasswordReset throws, the coroutine ends in
     * exceptionHandler and navigation to the check-email screen is skipped.
     */
    fun onRequestResetEmailTapped() = viewModelScope.launch(exceptionHandler) {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.PASSWORD_FORGOT_EMAIL, ButtonAction.NEXT))

        stateMutableStateFlow.emit(
            value = stateMutableStateFlow.value.copy(isLoading = true)
        )
        try {
            // The email is read when the request starts, so the latest text from
            // onEmailTextChanged is sent.
            auth.requestPasswordReset(stateMutableStateFlow.value.email)
        } catch (e: Throwable) {
            stateMutableStateFlow.emit(
                value = stateMutableStateFlow.value.copy(isLoading = false)
            )
            throw e
        }
        navigator.navigate(
            CheckEmailDestination(stateMutableStateFlow.value.email)
        )
    }

    fun onEmailTextChanged(email: String) = viewModelScope.launch(exceptionHandler) {
        stateMutableStateFlow.emit(
            value = stateMutableStateFlow.value.copy(
                email = email,
                isContinueButtonEnabled = email.isNotEmpty()
            )
        )
    }

    /**
     * Nothing in this class calls this, so the caller decides when the screen-view event is sent.
     */
    fun trackScreenView() = analytics.dispatch(
        ScreenViewEvent(
            screen = AnalyticsScreen.PASSWORD_FORGOT_EMAIL
        )
    )
}
