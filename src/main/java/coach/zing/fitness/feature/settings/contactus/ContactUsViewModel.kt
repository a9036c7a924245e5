/*
 * Drives the contact-us screen. On creation it builds the support URL in the background and
 * publishes it with loading cleared, and the click handlers report analytics events. Back handling
 * depends on a saved-state flag that picks between the settings callbacks and plain back
 * navigation.
 */
package coach.zing.fitness.feature.settings.contactus

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.ActionCallbacks
import app.coroutines.CoroutineHelpers
import app.feedback.SupportUrlBuilder
import app.navigation.Navigator
import app.support.SupportAnalyticsLogger
import contact.us.ContactUsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class ContactUsViewModel(
    savedStateHandle: SavedStateHandle,
    private val settingsCallbacks: ActionCallbacks,
    private val buildContactUsUrlUseCase: SupportUrlBuilder,
    private val navigator: Navigator,
    private val analytics: SupportAnalyticsLogger,
) : ViewModel() {

    /**
     * A missing "isRootScreen" argument counts as false, so back then goes through the navigator.
     */
    private val isRootScreen = savedStateHandle.get<Boolean>("isRootScreen") ?: false

    /**
     * Starts as loading so the UI can wait until init supplies the URL.
     */
    private val state = MutableStateFlow(ContactUsUiState(isLoading = true))
    val uiState: StateFlow<ContactUsUiState> = state.asStateFlow()

    init {
        // If building the URL throws, the shared handler receives the exception and isLoading
        // stays true.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val url = buildContactUsUrlUseCase.buildSupportUrl()
            state.update { it.copy(url = url, isLoading = false) }
        }
    }

    fun onBackClick() {
        analytics.logContactUsBack()
        if (isRootScreen) {
            settingsCallbacks.onStart()
        } else {
            navigator.navigateBack()
        }
    }

    fun onFaqClick() {
        analytics.logContactUs()
    }

    fun onChatClick() {
        analytics.logPrivacyPolicy()
    }

    fun onFeedbackClick() {
        analytics.logScreenOpened()
    }
}
