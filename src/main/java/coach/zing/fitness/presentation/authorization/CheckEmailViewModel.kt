/*
 * Backs the check-email screen: it exposes the email from saved state, which is null when no email
 * argument was passed, and routes back or on to login through the navigator.
 */
package coach.zing.fitness.presentation.authorization

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.navigation.Navigator

@HiltViewModel
class CheckEmailViewModel @Inject constructor(
    private val navigator: Navigator,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _emailState = MutableStateFlow<String?>(
        savedStateHandle.get<String>("email"),
    )

    /**
     * Set only by markEmailSent and never cleared, so once it is true every later navigateToLogin
     * call navigates again.
     */
    private var sendRequested = false

    val emailState = _emailState.asStateFlow()

    fun goBack() = navigator.navigateBack()
    fun dismiss() = navigator.navigateBack()
    fun markEmailSent() {
        sendRequested = true
    }

    // Only moves on to the login screen once the email was sent.
    fun navigateToLogin() {
        if (!sendRequested) return
        navigator.navigateTo(LoginRoute().name)
    }
}
