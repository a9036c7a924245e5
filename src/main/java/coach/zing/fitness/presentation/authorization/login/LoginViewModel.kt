/*
 * Drives the login screen by keeping a LoginState in a StateFlow that the UI observes. Field edits
 * store the email and password and recompute canSubmit. A login click or a dialog retry starts
 * login() in viewModelScope under exceptionHandler, which turns a failure into one of two error
 * flags. The dialog callbacks report the chosen action to analytics and then clear those flags.
 * setSource should be called before login or back handling, because source picks the analytics
 * destination and whether back is allowed.
 */
package coach.zing.fitness.presentation.authorization.login

import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.events.ErrorAlertEvent
import app.analytics.events.SignInEvent
import app.analytics.model.AuthProvider
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.analytics.model.LoginError
import app.analytics.model.ResponseAction
import app.analytics.model.AnalyticsScreen
import app.auth.AuthCallbacks
import app.auth.routes.ForgotPasswordDestination
import app.auth3.AccountSyncer
import app.coroutines.CoroutineHelpers
import logging.Logger
import app.navigation.Navigator
import app.sync.events.ScreenViewEvent
import coach.zing.fitness.presentation.authorization.AuthHostRoute
import com.auth0.android.authentication.AuthenticationException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.screen.LoginState

class LoginViewModel(
    private val auth0Client: AccountSyncer,
    private val authCallbacks: AuthCallbacks,
    private val analytics: EventDispatcher,
    private val navigator: Navigator,
) : ViewModel() {
    /**
     * Stays null until setSource runs; login() then reports null as ONBOARDING.
     */
    private var source: AuthHostRoute.Source? = null

    // Failed logins end loading and flag either wrong credentials or a general error.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        val invalidCredentials = throwable is AuthenticationException && throwable.isInvalidCredentials
        mutableState.update {
            it.copy(
                loginError = !invalidCredentials,
                wrongEmailOrPassword = invalidCredentials,
                isLoading = false,
            )
        }
        Logger.error(throwable)
    }

    /**
     * Declared after exceptionHandler, which only reads it when a launched coroutine fails, after
     * construction has finished.
     */
    private val mutableState = MutableStateFlow(LoginState())
    val state = mutableState.asStateFlow()

    /**
     * If createAccount throws, the rest is skipped: no SignInEvent, no onLoginSuccess, and the
     * handler clears isLoading.
     */
    private suspend fun login() {
        mutableState.update {
            it.copy(
                loginError = false,
                wrongEmailOrPassword = false,
                isLoading = true,
            )
        }
        // Reads the values last stored by onEmailChanged and onPasswordChanged.
        val email = mutableState.value.email
        val password = mutableState.value.password
        auth0Client.createAccount(email, password)
        // For example, SETTINGS maps to Destination.SETTINGS, while DEEP_LINK maps to SIGN_IN and
        // also sets the event's third argument to true.
        val dest = when (source) {
            null -> Destination.ONBOARDING
            AuthHostRoute.Source.DEEP_LINK -> Destination.SIGN_IN
            AuthHostRoute.Source.ONBOARDING -> Destination.ONBOARDING
            AuthHostRoute.Source.SETTINGS -> Destination.SETTINGS
        }
        analytics.dispatch(
            SignInEvent(
                AuthProvider.EMAIL,
                dest,
                source == AuthHostRoute.Source.DEEP_LINK,
            ),
        )
        mutableState.update {
            it.copy(
                isLoading = false,
            )
        }
        // Runs only after loading has been cleared and the sign-in event has been sent.
        authCallbacks.onLoginSuccess()
    }

    /**
     * Reads wrongEmailOrPassword before the dialog handlers clear it, so it must be called first
     * in each of them.
     */
    private fun reportResult(result: ResponseAction) = analytics.dispatch(
        ErrorAlertEvent(
            alertResult = result,
            errorType = if (mutableState.value.wrongEmailOrPassword) {
                LoginError.WRONG_EMAIL_PASSWORD
            } else {
                LoginError.LOG_IN_ERROR
            },
            source = Destination.SIGN_IN,
        ),
    )

    fun onBackClicked() {
        // Deep-link entry hides the back button through setSource, and this guard also ignores a
        // back request that still arrives.
        if (source == AuthHostRoute.Source.DEEP_LINK) return
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.LOG_IN, ButtonAction.BACK))
        navigator.back()
    }

    fun onDialogDismiss() {
        reportResult(ResponseAction.CANCEL)
        mutableState.update {
            it.copy(
                wrongEmailOrPassword = false,
                loginError = false,
            )
        }
    }

    fun onDialogOkClicked() {
        reportResult(ResponseAction.OK)
        mutableState.update {
            it.copy(
                wrongEmailOrPassword = false,
                loginError = false,
            )
        }
    }

    /**
     * Clears both flags before login(), so login() starts with the dialog closed and loading
     * turned on.
     */
    fun onDialogRetryClicked() = viewModelScope.launch(exceptionHandler) {
        reportResult(ResponseAction.RETRY)
        mutableState.update {
            it.copy(
                wrongEmailOrPassword = false,
                loginError = false,
            )
        }
        login()
    }

    /**
     * canSubmit uses the new email and the stored password, so "a" with an empty password gives
     * false.
     */
    fun onEmailChanged(email: String) = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        mutableState.emit(
            mutableState.value.copy(
                email = email,
                canSubmit = email.isNotEmpty() && mutableState.value.password.isNotEmpty(),
            ),
        )
    }

    fun onForgotPassword() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.LOG_IN, ButtonAction.PASSWORD_FORGOT))
        navigator.navigate(ForgotPasswordDestination)
    }

    fun onLoginClicked() = viewModelScope.launch(exceptionHandler) {
        login()
    }

    /**
     * Mirrors onEmailChanged with the roles swapped, so canSubmit is true only when both fields
     * are non-empty.
     */
    fun onPasswordChanged(password: String) = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        mutableState.emit(
            mutableState.value.copy(
                password = password,
                canSubmit = password.isNotEmpty() && mutableState.value.email.isNotEmpty(),
            ),
        )
    }

    fun onPrivacyClicked() = analytics.dispatch(
        ButtonTapEvent(AnalyticsScreen.LOG_IN, ButtonAction.PRIVACY_POLICY),
    )

    fun onResume() {
        analytics.dispatch(ScreenViewEvent(AnalyticsScreen.LOG_IN))
    }

    /**
     * Also sets showBack, so the back button is hidden exactly when source is DEEP_LINK.
     */
    fun setSource(source: AuthHostRoute.Source) {
        this.source = source
        mutableState.update {
            it.copy(
                showBack = source != AuthHostRoute.Source.DEEP_LINK,
            )
        }
        Logger.tag("TEST").log("Source: $source")
    }

    fun onTermsClicked() = analytics.dispatch(
        ButtonTapEvent(AnalyticsScreen.LOG_IN, ButtonAction.TERMS),
    )
}
