/*
 * Drives a subscription cancellation screen: the user picks a reason, and confirming dispatches
 * that reason to analytics and then either publishes a Play Store management URL (native
 * subscriptions) or syncs purchases and opens the management and unsubscribe routes. The selected
 * index and loading flag live in one UI StateFlow. The nullable URL flow doubles as a gate:
 * trackCancellationScreen and showRetentionOffer do nothing until a native confirmation has
 * emitted a URL.
 */
package coach.zing.fitness.feature.settings.subscription.keep

import analytics.core.EventDispatcher
import analytics.events.UnsubscribeTap
import app.analytics.model.AnalyticsScreen
import app.analytics.model.CancellationReason
import app.billing3.BillingService
import app.coroutines.CoroutineHelpers
import app.measurement.AppConfigurationProvider
import app.navigation.Navigator
import app.subscription.manage.ManageSubscriptionRoute
import app.sync.events.ScreenViewEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coach.zing.fitness.billing.ZingPaidFeature
import keepsubscription.KeepReasonItem
import app.settings.keep.KeepSubsState as KeepSubscriptionState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unsubscribe.UnsubscribeRoute
import logging.Logger

class KeepSubscriptionViewModel(
    private val navigator: Navigator,
    private val billingManager: BillingService,
    private val analytics: EventDispatcher,
    savedStateHandle: SavedStateHandle,
    private val appConfigurationProvider: AppConfigurationProvider
) : ViewModel() {

    /**
     * Handles failures inside confirmCancellation, such as syncPurchases throwing, so the loading
     * flag set on the non-native path does not stay true.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.error(throwable)
        mutableUiState.value = mutableUiState.value.copy(isLoading = false)
    }
    /**
     * Absent navigation arguments fall back to defaults, so a missing native flag sends
     * confirmation down the non-native branch.
     */
    private val email: String = savedStateHandle["email"] ?: ""
    private val nativeSubscription: Boolean = savedStateHandle["is_native_subscription"] ?: false

    /**
     * Stays null until a native confirmation emits the management URL, and is never reset
     * afterwards.
     */
    private val subscriptionInfo = MutableStateFlow<String?>(null)
    val subscriptionInfoFlow: StateFlow<String?> = subscriptionInfo

    private val mutableUiState = MutableStateFlow(KeepSubscriptionState())
    val uiState = mutableUiState.asStateFlow()

    // Google Play management link for the first non-web, entitled subscription feature
    private suspend fun buildManageUrlInternal(): String {
        // Suspends until purchaseEvents emits once; if features is null or no feature matches,
        // productId interpolates as the text null in the sku parameter.
        val currentSubscription: ZingPaidFeature? = billingManager.purchaseEvents.first().features
            ?.firstOrNull { !it.isWebFeature && it.isSubscription && it.isEntitled }
        return "https://play.google.com/store/account/subscriptions?sku=${currentSubscription?.productId}&package=${appConfigurationProvider.applicationId()}"
    }

    private fun trackSelectedReason() {
        // Reads the stored index as a position in entries while selectReason stores item.index, so
        // the two must line up; an index with no entry skips the analytics event.
        val selectedReason = KeepReasonItem.entries.getOrNull(mutableUiState.value.selectedItemIndex) ?: return
        // The when is exhaustive over the six reasons, so a new KeepReasonItem entry needs a
        // mapping here to compile.
        val cancellationReason = when (selectedReason) {
            KeepReasonItem.ITEM_1 -> CancellationReason.CANT_AFFORD
            KeepReasonItem.ITEM_2 -> CancellationReason.NOT_SEEING_RESULTS
            KeepReasonItem.ITEM_3 -> CancellationReason.DONT_FIND_COACH_MOTIVATING
            KeepReasonItem.ITEM_4 -> CancellationReason.DONT_LIKE_WORKOUTS
            KeepReasonItem.ITEM_5 -> CancellationReason.DONT_LIKE_USING_APP
            KeepReasonItem.ITEM_6 -> CancellationReason.FOUND_BETTER_OPTION
        }
        analytics.dispatch(
            UnsubscribeTap(
                reasons = listOf(cancellationReason)
            )
        )
    }

    fun selectReason(item: KeepReasonItem) = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        mutableUiState.emit(
            mutableUiState.value.copy(selectedItemIndex = item.index)
        )
    }

    fun navigateBack() = navigator.navigateBack()

    fun trackCancellationScreen() {
        if (subscriptionInfo.value != null) {
            analytics.dispatch(
                ScreenViewEvent(AnalyticsScreen.CANCELLATION_SCREEN)
            )
        }
    }

    fun showRetentionOffer() {
        if (subscriptionInfo.value != null) {
            navigator.navigate(ManageSubscriptionRoute())
        }
    }

    /**
     * The reason is tracked before branching, so both paths report it even if later steps fail.
     */
    fun confirmCancellation() = viewModelScope.launch(exceptionHandler) {
        trackSelectedReason()
        if (nativeSubscription) {
            subscriptionInfo.emit(buildManageUrlInternal())
        } else {
            mutableUiState.emit(mutableUiState.value.copy(isLoading = true))
            // Purchases are synced before navigating, and the management route is pushed before
            // the unsubscribe route.
            billingManager.syncPurchases()
            navigator.navigate(ManageSubscriptionRoute())
            navigator.navigate(UnsubscribeRoute(email))
            // Reached only when every step succeeds; on failure the exception handler clears
            // loading instead.
            mutableUiState.emit(mutableUiState.value.copy(isLoading = false))
        }
    }
}
