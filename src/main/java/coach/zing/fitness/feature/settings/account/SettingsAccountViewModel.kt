/*
 * Holds the account settings screen state in one MutableStateFlow that every action rewrites
 * through copy, and exposes it read-only as uiState. At construction it loads the email shown on
 * screen, and password reset later passes that stored email to auth0Client.clearSession. Account
 * deletion is a three-step chain: onDeleteAccountClicked opens an overlay, refreshBradaVel swaps
 * it for one of two confirmation dialogs based on billing, and confirmDeleteAccount runs the
 * deletion. Suspending work runs in viewModelScope with CoroutineHelpers.exceptionHandler, and
 * most taps also dispatch an analytics event.
 */
package coach.zing.fitness.feature.settings.account

import app.account.AuthResetter
import account.DeleteAccountInteractor
import analytics.core.EventDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.AccountSyncer
import app.billing3.BillingService
import app.callbacks.ActionCallbacks
import app.coroutines.CoroutineHelpers
import app.analytics.events.AccountDeleteEvent
import app.analytics.events.ButtonTapEvent
import app.analytics.events.SignOutEvent
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.Navigator
import app.sync.events.ScreenViewEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import settings.account.SettingsAccountUiState

@Suppress("TooManyFunctions")
class SettingsAccountViewModel(
    private val getEmailUseCase: AuthResetter,
    private val auth0Client: AccountSyncer,
    private val settingsCallbacks: ActionCallbacks,
    private val deleteAccountInteractor: DeleteAccountInteractor,
    private val billingManager: BillingService,
    private val analytics: EventDispatcher,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * update applies each copy atomically, so taps and coroutines that change different flags at
     * the same time keep each other's changes.
     */
    private val _uiState = MutableStateFlow(SettingsAccountUiState())
    val uiState = _uiState.asStateFlow()

    // True when some non-web feature is both entitled and a subscription.
    private suspend fun hasActivePaidFeature(): Boolean =
        billingManager.purchaseEvents.firstOrNull()?.features?.firstOrNull {
            // Only the first emission of purchaseEvents is awaited. An empty flow or a null
            // features list gives false.
            !it.isWebFeature && it.isEntitled && it.isSubscription
        } != null

    init {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // Replaces the whole state with defaults plus the email, and uses an empty string when
            // resetAuth returns null.
            _uiState.emit(SettingsAccountUiState(email = getEmailUseCase.resetAuth() ?: ""))
        }
    }

    fun hideSignOutDialog() {
        _uiState.update { it.copy(isSignOutDialogVisible = false) }
    }

    fun onBackPressed() {
        // Back first closes the delete overlay if it is open. Only when no overlay is showing does
        // it log the tap and leave the screen.
        if (_uiState.value.showDeleteAccountOverlay) {
            _uiState.update { it.copy(showDeleteAccountOverlay = false) }
        } else {
            analytics.dispatch(ButtonTapEvent(AnalyticsScreen.ACCOUNT, ButtonAction.BACK))
            navigator.navigateBack()
        }
    }

    fun onDeleteAccountClicked() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.ACCOUNT, ButtonAction.DELETE_ACCOUNT))
        _uiState.update { it.copy(showDeleteAccountOverlay = true) }
    }

    fun dismissDeleteAccountDialog() {
        _uiState.update {
            it.copy(showDeleteAccountDialog = false, showDeleteAccountWithSubscriptionDialog = false)
        }
    }

    /**
     * The dialogs close and the loader shows before the suspending delete. The analytics event and
     * onStop run only after deleteAccount returns normally.
     */
    fun confirmDeleteAccount() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        _uiState.update {
            it.copy(isLoading = true, showDeleteAccountDialog = false, showDeleteAccountWithSubscriptionDialog = false)
        }
        deleteAccountInteractor.deleteAccount()
        _uiState.update { it.copy(isLoading = false) }
        analytics.dispatch(AccountDeleteEvent())
        settingsCallbacks.onStop()
    }

    /**
     * Replaces the overlay with a dialog chosen by billing. A non-web, entitled subscription
     * selects the subscription dialog, while a web-only subscription or an unentitled one selects
     * the plain dialog.
     */
    fun refreshBradaVel() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        if (hasActivePaidFeature()) {
            _uiState.update {
                it.copy(showDeleteAccountOverlay = false, showDeleteAccountWithSubscriptionDialog = true)
            }
        } else {
            _uiState.update { it.copy(showDeleteAccountOverlay = false, showDeleteAccountDialog = true) }
        }
    }

    fun onResetPasswordClicked() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.ACCOUNT, ButtonAction.PASSWORD_RESET))
        _uiState.update { it.copy(isResetPasswordDialogVisible = true) }
    }

    fun sendPasswordReset() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        _uiState.update { it.copy(isLoading = true, isResetPasswordDialogVisible = false) }
        // This is the email loaded in init, which is empty if none was found.
        val email = uiState.value.email
        try {
            auth0Client.clearSession(email)
        } catch (e: Throwable) {
            _uiState.update { it.copy(isLoading = false) }
            throw e
        }
        _uiState.update {
            it.copy(
                isLoading = false,
                isResetPasswordDialogVisible = false,
                isResetPasswordMailSentDialogVisible = true
            )
        }
    }

    fun dismissResetPasswordDialogs() {
        _uiState.update { it.copy(isResetPasswordDialogVisible = false, isResetPasswordMailSentDialogVisible = false) }
    }

    fun onScreenViewed() {
        analytics.dispatch(ScreenViewEvent(AnalyticsScreen.ACCOUNT))
    }

    fun onSignOutClicked() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.ACCOUNT, ButtonAction.SIGN_OUT))
        _uiState.update { it.copy(isSignOutDialogVisible = true) }
    }

    /**
     * The dialog is hidden and the event logged before onRetry, all inside a coroutine that uses
     * the shared exception handler.
     */
    fun confirmSignOut() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            _uiState.update { it.copy(isSignOutDialogVisible = false) }
            analytics.dispatch(SignOutEvent())
            settingsCallbacks.onRetry()
        }
    }
}
