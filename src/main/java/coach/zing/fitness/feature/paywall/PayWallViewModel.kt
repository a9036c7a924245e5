/*
 * Holds the paywall screen's state in one MutableStateFlow and exposes it to the UI through the
 * view-state mapper. The source from the saved state picks a default state at construction, and
 * init replaces it with one built from the loaded products and the cooldown check. Selecting a
 * product, toggling the trial, purchasing and restoring through connectBilling each read or update
 * that flow. Restore and error outcomes set transient flags that onContinueClicked and
 * clearErrorState reset, and navigation goes through the NavigatorView callbacks.
 */
package coach.zing.fitness.feature.paywall

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseLoader
import app.billing3.BillingService
import app.billing3.PurchaseState
import app.challenge.CooldownChecker
import app.coroutines.exceptionHandler
import app.paywall.PaywallStateFactory
import app.paywall.PaywallViewStateMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import paywall.NavigatorView
import paywall.PaywallViewState
import paywall2.PaywallTracker

class PayWallViewModel(
    private val callbacks: NavigatorView,
    private val mapper: PaywallViewStateMapper,
    private val stateMapper: PaywallStateFactory,
    private val billingManager: BillingService,
    private val getPayWallProductsUseCase: PurchaseLoader,
    private val isChallengeActiveUseCase: CooldownChecker,
    private val analytics: PaywallTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * requireNotNull throws when the "source" argument is missing, so the view model cannot be
     * built without it.
     */
    private val source = PaywallDestination.PaywallSource.fromValue(
        requireNotNull(savedStateHandle.get<String>("source"))
    )

    private val mutableState = MutableStateFlow(stateMapper.createDefaultState(source))
    val stateFlow: Flow<PaywallViewState> = mutableState.map { mapper.toViewState(it) }

    init {
        analytics.trackClose()
        analytics.setSource(source)
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            val products = getPayWallProductsUseCase.loadPurchases()
            val isChallengeActive = isChallengeActiveUseCase.isCooldownActive()
            // Until this emits, the UI shows the constructor's default state; an exception from
            // either load goes to exceptionHandler and leaves that default in place.
            mutableState.emit(stateMapper.createState(isChallengeActive, source, products))
        }
    }

    override fun onCleared() {
        super.onCleared()
        analytics.trackView()
    }

    private fun resetTransientState() {
        mutableState.update {
            it.copy(
                isNoActiveSubscriptions = false,
                isRestoreSuccess = false,
                isError = false
            )
        }
    }

    fun clearErrorState() {
        mutableState.update {
            it.copy(
                isNoActiveSubscriptions = false,
                isRestoreSuccess = false,
                isError = false
            )
        }
    }

    fun onCloseClicked() {
        if (mutableState.value.canClose) {
            callbacks.close()
        }
    }

    /**
     * Rebuilds the list so only the product with the given id is selected; an unknown id leaves
     * none selected. Reading and emitting are separate steps, so an update made in between can be
     * overwritten.
     */
    fun selectProduct(id: String): Job = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        val state = mutableState.value
        val products = state.payWallProducts
            .map {
                it.copy(isSelected = it.id == id)
            }
        mutableState.emit(state.copy(payWallProducts = products))
    }

    fun onBackClicked() {
        callbacks.back()
    }

    /**
     * Handles the purchase flow when the user clicks the purchase button.
     *
     * This method determines which product to buy based on the current UI state:
     * 1. It checks which subscription plan is currently selected.
     * 2. It looks for an offer for that plan that matches the Trial status (Active vs. Inactive) set by the toggle.
     * 3. Finally, it passes the chosen offer details to the billing manager.
     */
    fun onPurchaseClicked() {
        val state = mutableState.value
        val selectedBaseProduct = state.payWallProducts.firstOrNull { it.isSelected } ?: return
        val selectedCaseProduct = state.showCase.firstOrNull { it.productId == selectedBaseProduct.id } ?: return
        val selectedOffer = selectedCaseProduct.products.firstOrNull {
            // With the trial toggle on, the first offer tagged "trial" wins; with it off, the
            // first offer without that tag wins; no match gives null, which is still passed on.
            if (state.isTrialSelected) it.tags.contains("trial") else !it.tags.contains("trial")
        }

        analytics.trackPurchase(
            selectedCaseProduct.productId,
            selectedOffer?.title?.substringBefore(":")
        )
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            billingManager.checkout(selectedCaseProduct, selectedOffer).first().also {
                analytics.trackPurchaseStart(it.productId, selectedOffer?.title?.substringBefore(":"))
            }
            // Runs after the first emission from checkout, whatever purchase state that emission
            // carries.
            callbacks.onPurchaseCompleted()
        }
    }

    fun onContinueClicked() {
        val state = mutableState.value
        // A restore success navigates back, an error retries the billing connection, and any other
        // state only clears the transient flags, which every branch resets first.
        when {
            state.isRestoreSuccess -> {
                resetTransientState()
                callbacks.back()
            }

            state.isError -> {
                resetTransientState()
                connectBilling()
            }

            else -> {
                resetTransientState()
            }
        }
    }

    fun connectBilling() {
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            resetTransientState()
            mutableState.update { it.copy(isRestorePurchase = true, isLoading = true) }
            analytics.trackDismiss()
            // The lambda handles connection failure and sets isError, which keeps the final update
            // below from reporting missing subscriptions.
            billingManager.startConnection {
                analytics.trackError(it.message)
                mutableState.update { state ->
                    state.copy(
                        isRestorePurchase = false,
                        isError = true,
                        isLoading = false,
                    )
                }
            }
            val isPurchased =
                billingManager.purchaseState.value == PurchaseState.PURCHASED
            analytics.trackAutoRenew(isPurchased)
            // If purchased, isRestoreSuccess is true; if not purchased and there was no earlier
            // error, isNoActiveSubscriptions is true; after a connection error, both stay false
            // and only isError shows.
            mutableState.update { state ->
                state.copy(
                    isRestorePurchase = false,
                    isNoActiveSubscriptions = !isPurchased && !state.isError,
                    isRestoreSuccess = isPurchased,
                    isLoading = false
                )
            }
        }
    }

    fun toggleTrialEnabled() {
        mutableState.update { it.copy(isTrialSelected = !it.isTrialSelected) }
        // The value is read after the update, so analytics receives the new toggle value.
        analytics.trackTrialToggle(mutableState.value.isTrialSelected)
    }
}
