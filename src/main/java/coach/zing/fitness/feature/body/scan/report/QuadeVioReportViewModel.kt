/*
 * Holds the body-scan report screen's state in one MutableStateFlow, which the screen sees only
 * through uiState after ReportBuilder turns each state into a UI model. Construction starts
 * collectors that derive showPaywall from the paywall manager and billing state, and that send
 * analytics while the paywall is shown. loadReportData must then be called to fetch the result and
 * profile, start the purchase collector and look up the product. Public actions either launch
 * coroutines in viewModelScope or update the state directly, covering paywall dismissal, restore,
 * checkout, PDF download, closing and navigation.
 */
package coach.zing.fitness.feature.body.scan.report

import C5.DownloadPdfReportUseCase
import C5.GetQuadeVioResultUseCase
import app.rallavan.QuadeVioRoute
import N6.QuadeVioPayWallManager
import app.navigation.Navigator
import body.scan.report.BodyCompositionEvents as QuadeVioReportAnalytics
import body.scan.report.ProfileLoader as GetQuadeVioReportProfileUseCase
import app.coroutines.CoroutineHelpers
import app.report.ReportBuilder
import app.body.QuadeVioReportState
import app.body.QuadeVioReportUiState
import app.analytics.model.AnalyticsScreen
import app.analytics.events.BodyCompositionCompleteEvent
import app.pellalin.QuadeVioCoordinator
import timber.log.Timber
import app.billing3.BillingService
import app.billing3.PurchaseState as BillingPurchaseState
import coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QuadeVioReportViewModel(
    private val getQuadeVioResultUseCase: GetQuadeVioResultUseCase,
    private val getQuadeVioReportProfileUseCase: GetQuadeVioReportProfileUseCase,
    private val downloadPdfReportUseCase: DownloadPdfReportUseCase,
    private val quadeVioPayWallManager: QuadeVioPayWallManager,
    private val navigator: Navigator,
    private val mapper: ReportBuilder,
    private val billingManager: BillingService,
    private val quadeVioReportAnalytics: QuadeVioReportAnalytics,
    private val closeQuadeVioUseCase: QuadeVioCoordinator
) : QuadeVioBaseViewModel() {

    // The report data is loaded only once per view model
    private var reportRequested = false

    /**
     * Every method writes here, and uiState is derived from it, so each change reaches the screen
     * as a rebuilt UI model.
     */
    private val _uiState = MutableStateFlow(QuadeVioReportState())

    /**
     * Used only by onDownloadPdf; besides logging, it clears isLoading so a failed download does
     * not leave the loading flag set.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
        _uiState.value = _uiState.value.copy(isLoading = false)
    }

    /**
     * Rebuilt on every state change, including fields the mapper may not read; the result type
     * allows null.
     */
    val uiState: Flow<QuadeVioReportUiState?> = _uiState.map { mapper.buildReport(it) }

    init {
        // Fires on every state emission, not only when showPaywall changes, so both events are
        // sent again whenever any field changes while showPaywall is true and the report is not a
        // sample.
        val paywallShownFlow = _uiState.map { it.showPaywall }.onEach { showPaywall ->
            if (showPaywall && !_uiState.value.isSample) {
                quadeVioReportAnalytics.trackPaywallDismissed()
                quadeVioReportAnalytics.trackReportViewed()
            }
        }
        // onEach does nothing until collected, so this empty collect keeps the analytics running
        // for the life of viewModelScope.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            paywallShownFlow.collect { }
        }

        // The manager is connected before observePaywallState subscribes to shouldShowPaywall.
        quadeVioPayWallManager.connect(viewModelScope)
        observePaywallState()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        if (!_uiState.value.isSample) {
            analytics.dispatch(BodyCompositionCompleteEvent(true))
        }
    }

    /**
     * Re-reads the state on each access, so the screen name follows isSample once loadReportData
     * has set it.
     */
    override val step: AnalyticsScreen get() {
        return if (_uiState.value.isSample) {
            AnalyticsScreen.BODY_COMPOSITION_RESULTS_SAMPLE
        } else {
            AnalyticsScreen.BODY_COMPOSITION_RESULTS
        }
    }

    /**
     * Only the first product for the single requested id is kept; an empty answer stores null,
     * which makes downloadReport do nothing and skips trackProductViewed.
     */
    private suspend fun loadReportFor() {
        val purchasePairs = billingManager.queryProductDetails(listOf("zing_bodycomposition"))

        val productDetailPair = purchasePairs.firstOrNull()
        _uiState.update {
            it.copy(
                product = productDetailPair,
            )
        }
    }

    private fun observePaywallState() {
        // The paywall is shown only while the manager asks for it and nothing was bought
        val paywallFlow = combine(
            quadeVioPayWallManager.shouldShowPaywall(),
            billingManager.connectionState
        ) { shouldShow, purchaseState ->
            shouldShow && purchaseState == BillingPurchaseState.NOT_PURCHASED
        }.onEach { showPaywall ->
            _uiState.update { it.copy(showPaywall = showPaywall) }
        }
        // The value written here can be overridden by dismiss, onPrimaryAction or onPaywallShown
        // until either source emits again.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            paywallFlow.collect { }
        }
    }

    /**
     * Each call adds another collector; the reportRequested guard in loadReportData keeps it to
     * one. hasPremium is true only for PURCHASED, and a product view is tracked only if the
     * paywall is showing and a product is already stored.
     */
    private fun observePurchaseState() {
        val purchaseFlow = billingManager.connectionState.onEach { purchaseState ->
            if (_uiState.value.showPaywall) {
                _uiState.value.product?.let { product ->
                    quadeVioReportAnalytics.trackProductViewed(product)
                }
            }
            _uiState.update { it.copy(hasPremium = purchaseState == BillingPurchaseState.PURCHASED) }
        }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            purchaseFlow.collect { }
        }
    }

    /**
     * Premium is read from connectionState at the moment of the final update. Example: not
     * purchased with isRestoreError already set by the error callback gives
     * isNoActiveSubscriptions false; not purchased with no error gives true.
     */
    private suspend fun restorePurchases() {
        _uiState.update { it.copy(isLoading = true) }

        billingManager.fetchPurchases { error ->
            quadeVioReportAnalytics.trackInputChanged(error.message)
            _uiState.update { it.copy(isLoading = false, isRestoreError = true) }
        }

        quadeVioReportAnalytics.trackResultsShown()
        val hasPremium = billingManager.connectionState.value == BillingPurchaseState.PURCHASED
        quadeVioReportAnalytics.trackSwitchChanged(hasPremium)
        _uiState.update {
            it.copy(
                hasPremium = hasPremium,
                isLoading = false,
                isNoActiveSubscriptions = !hasPremium && !it.isRestoreError
            )
        }
    }

    /**
     * Does nothing until loadReportFor has stored a product.
     */
    fun downloadReport(): Job =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            _uiState.value.product?.let {
                quadeVioReportAnalytics.trackProductSelected(it)
                quadeVioReportAnalytics.trackPurchaseClick()
                billingManager.checkout(it)
            }

        }

    fun close() {
        closeQuadeVioUseCase.start()
    }

    /**
     * Unlike close, this also sends a page-view event and hides the paywall before closing.
     */
    fun dismiss() {
        quadeVioReportAnalytics.trackPageView()
        _uiState.update { it.copy(showPaywall = false) }
        closeQuadeVioUseCase.start()
    }

    fun onPrimaryAction() {
        quadeVioReportAnalytics.trackNotNowClick()
        _uiState.update { it.copy(showPaywall = false) }
    }

    /**
     * Resets both flags that restorePurchases can set.
     */
    fun clearError() {
        _uiState.update { it.copy(isRestoreError = false, isNoActiveSubscriptions = false) }
    }

    fun onPaywallShown() {
        quadeVioReportAnalytics.trackGetReportClick()
        _uiState.update { it.copy(showPaywall = true) }
    }

    fun onRetryLoad(): Job =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            restorePurchases()
        }

    /**
     * Clearing isRestoreError first stops an earlier failure from blocking isNoActiveSubscriptions
     * on this attempt; onRetryLoad keeps the old flag.
     */
    fun reloadReport(): Job =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            _uiState.update { it.copy(isRestoreError = false) }
            restorePurchases()
        }

    /**
     * If download throws, exceptionHandler clears isLoading and openPdf and pdfUri stay unchanged;
     * on success the URI is stored before loading is cleared.
     */
    fun onDownloadPdf(): Job =
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            quadeVioReportAnalytics.trackSaveResultsClick()
            _uiState.emit(_uiState.value.copy(isLoading = true))
            val pdfUri = downloadPdfReportUseCase.download()
            _uiState.update { it.copy(openPdf = true, pdfUri = pdfUri) }
            _uiState.emit(_uiState.value.copy(isLoading = false))
        }

    fun onScrolled(scrollValue: Int) {
        quadeVioPayWallManager.onScrolled(scrollValue)
    }

    fun onUpgradeClicked() {
        quadeVioReportAnalytics.trackTryAgainClick()
        navigator.navigate(
            QuadeVioRoute
        )
    }

    /**
     * viewModelScope runs on the main dispatcher, so the guard is checked and set without
     * interleaving between calls; later calls are ignored even with a different isSample.
     */
    fun loadReportData(isSample: Boolean): Job =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            if (reportRequested) {
                return@launch
            }
            reportRequested = true

            // Result and profile are both fetched before one copy stores them together with
            // isSample.
            _uiState.update {
                val result = getQuadeVioResultUseCase.invoke(isSample)
                val profile = getQuadeVioReportProfileUseCase.loadProfile(isSample)
                it.copy(result = result, profile = profile, isSample = isSample)
            }

            // The purchase collector starts before the product lookup, which suspends on the
            // billing query.
            observePurchaseState()
            loadReportFor()
        }
}
