/*
 * Runs the password step of email sign-up. Each edit re-checks the password to set
 * isNextButtonEnabled. Submit or retry runs signUp in viewModelScope, which sends the saved email
 * and current password to fetchAndSync and then opens AccountCreatedRoute. Any failure goes to one
 * shared handler.
 */
package coach.zing.fitness.presentation.authorization.password

import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.events.SignUpEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.AuthProvider
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.AccountSyncer
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.Navigator
import password.CreatePasswordUiState
import app.auth.routes.AccountCreatedRoute

class CreatePasswordViewModel(
    private val authClient: AccountSyncer,
    private val navigator: Navigator,
    private val analytics: EventDispatcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val state = MutableStateFlow(value = CreatePasswordUiState())
    /**
     * Read once at construction; requireNotNull throws if the saved state has no "email" entry.
     */
    private val email = requireNotNull(savedStateHandle.get<String>("email"))
    /**
     * A throw from fetchAndSync skips the rest of signUp; this logs it, turns loading off and sets
     * isError.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.log(throwable = throwable)
        state.update { it.copy(isLoading = false, isError = true) }
    }

    val uiState: StateFlow<CreatePasswordUiState> = state.asStateFlow()

    /**
     * isLoading turns false, the sign-up event fires and navigation happens only if fetchAndSync
     * returns. The password is the last text stored by onPasswordChanged.
     */
    private suspend fun signUp() {
        analytics.dispatch(ButtonTapEvent(screen = AnalyticsScreen.SIGN_UP_PASSWORD, button = ButtonAction.NEXT))
        state.update { it.copy(isLoading = true) }
        val password = uiState.value.password
        authClient.fetchAndSync(email = email, password = password)
        state.update { it.copy(isLoading = false) }
        analytics.dispatch(SignUpEvent(signUpMethod = AuthProvider.EMAIL, source = Destination.SETTINGS))
        navigator.navigate(destination = AccountCreatedRoute)
    }

    private fun isValidPassword(password: String): Boolean {
        // At least 8 characters with an uppercase letter, a lowercase letter and a digit.
        val passwordPattern = "^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d).{8,}$".toRegex()
        // For example, "Abcdefg1" passes, "abcdefg1" fails for lack of an uppercase letter, and
        // "Abc1" fails on length.
        return passwordPattern.containsMatchIn(password)
    }

    public fun onBackClicked() {
        analytics.dispatch(ButtonTapEvent(screen = AnalyticsScreen.SIGN_UP_PASSWORD, button = ButtonAction.BACK))
        navigator.back()
    }

    public fun clearErrors() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        state.update { it.copy(isError = false) }
    }

    /**
     * Clears any earlier error first; the password is not re-validated here.
     */
    public fun submitPassword() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        state.update { it.copy(isError = false) }
        signUp()
    }

    /**
     * Unlike submitPassword, this leaves isError as it is.
     */
    public fun retrySubmit() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        signUp()
    }

    public fun onPasswordChanged(password: String) {
        state.update { it.copy(password = password, isNextButtonEnabled = isValidPassword(password)) }
    }
}
