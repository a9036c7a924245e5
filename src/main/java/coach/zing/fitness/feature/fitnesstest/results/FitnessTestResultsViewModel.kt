/*
 * Loads one stored result and the current profile, formats the result into the screen's state flow
 * and, only when the screen was opened from a fitness test, logs the result, sends it with the
 * profile name and clears all config. The init coroutine and setPage both write the same state.
 * The other methods log button taps, page changes or screen views, then hand navigation to the
 * callbacks.
 */
package coach.zing.fitness.feature.fitnesstest.results

import app.account.ProfileFetcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import app.callbacks.DebugCallbacks
import app.results.FormattedResult
import app.results.ResultFormatter
import results.ResultsAnalytics
import app.fitnesstest.routes.FitnessTestResultRoute.ResultSource as Source
import analytics.base.FitnessTestAnalytics
import app.usecase.ClearAllUseCase
import app.usecase.GetSessionUseCase
import app.usecase.UpdateSessionUseCase

class FitnessTestResultsViewModel(
    private val getFitnessTestResultUseCase: GetSessionUseCase,
    private val getProfileUseCase: ProfileFetcher,
    private val sendResultUseCase: UpdateSessionUseCase,
    private val clearFitnessTestConfigUseCase: ClearAllUseCase,
    private val mapper: ResultFormatter,
    private val benchmarkAnalytics: FitnessTestAnalytics,
    private val analytics: ResultsAnalytics,
    private val callbacks: DebugCallbacks,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Both keys are read once at construction, and either may be null when it is missing from the
     * saved state.
     */
    private val resultId = savedStateHandle.get<String>("result_id")
    private val source = savedStateHandle.get<Source>("source")

    /**
     * Before loading ends, the state holds only the mode flag, so the screen already knows which
     * flow it is in.
     */
    private val _uiState = MutableStateFlow(
        FormattedResult(isFitnessTest = source == Source.FITNESS_TEST)
    )
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // If the result or the profile is null, the coroutine ends here: the state keeps its
            // initial value and nothing is logged, sent or cleared.
            val result = getFitnessTestResultUseCase.getSession(resultId) ?: return@launch
            val profile = getProfileUseCase.getCurrentProfile() ?: return@launch

            analytics.logResultShown(result)

            _uiState.update {
                // The copy puts back the mode flag from the current state in place of whatever the
                // formatter set.
                mapper
                    .format(result, profile.gender)
                    .copy(isFitnessTest = it.isFitnessTest)
            }
            // The result is only sent and the config cleared right after a fitness test
            if (source != Source.FITNESS_TEST) return@launch

            benchmarkAnalytics.logFitnessTestResult(result)
            sendResultUseCase.updateSession(result, profile.name)
            // Clearing runs only after updateSession returns, so an exception in sending skips it
            // and goes to the exception handler.
            clearFitnessTestConfigUseCase.clearAll()
        }
    }

    fun navigateBack() = callbacks.navigateBack()

    fun closeAndNavigateBack() {
        analytics.logButtonTap(ButtonAction.CLOSE)
        callbacks.navigateBack()
    }

    fun closeAndNavigateHome() {
        analytics.logButtonTap(ButtonAction.CLOSE)
        callbacks.close()
    }

    fun setPage(page: Int) {
        _uiState.update { it.copy(currentPage = page) }
        analytics.logPageSelected(page)
    }

    fun trackSource() {
        // HOME maps to the analytics tab, and every other source, including null, maps to the
        // fitness test destination.
        val destination = if (source == Source.HOME) {
            Destination.ANALYTICS_TAB
        } else {
            Destination.FITNESS_TEST
        }
        analytics.logScreenView(destination)
    }

    fun retryAndNavigateBack() {
        analytics.logButtonTap(ButtonAction.TRY_AGAIN)
        callbacks.onRetryBack()
    }

    fun retryAndNavigateHome() {
        analytics.logButtonTap(ButtonAction.TRY_AGAIN)
        callbacks.onRetryHome()
    }
}
