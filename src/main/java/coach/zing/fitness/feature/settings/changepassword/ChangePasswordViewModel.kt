/*
 * Holds the change-password screen state in one state flow, exposes it read-only to the UI, and
 * routes back and completion actions through the navigator. Each password edit recomputes whether
 * the change button is enabled, while resetLoading toggles the loading flag and then navigates to
 * the settings section.
 */
package coach.zing.fitness.feature.settings.changepassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.changepassword.ui.ChangePasswordUiState
import app.coroutines.CoroutineHelpers
import logging.Logger
import app.navigation.Navigator
import app.settings.passwordchanged.SettingsSectionHost
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class ChangePasswordViewModel(
    private val navigator: Navigator,
) : ViewModel() {

    private val state = MutableStateFlow(ChangePasswordUiState())
    val uiState: StateFlow<ChangePasswordUiState> = state.asStateFlow()

    fun onBackClick() {
        navigator.navigateBack()
    }

    /**
     * Clears the loading flag and then navigates; if anything throws, the local handler below logs
     * it and also clears the flag.
     */
    fun resetLoading() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        state.update { it.copy(isLoading = true) }
        state.update { it.copy(isLoading = false) }
        navigator.navigate(SettingsSectionHost)
    }

    /**
     * The button is enabled for any non-empty input, so "a" enables it and "" disables it.
     */
    fun onPasswordChanged(password: String) =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) { state.emit(state.value.copy(password = password, isChangeButtonEnabled = password.isNotEmpty())) }

    private val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            Logger.error(throwable)
            state.update { it.copy(isLoading = false) }
        }
}
