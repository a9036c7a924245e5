/*
 * Starts a full account sync as soon as the ViewModel is created and exposes its progress as a
 * SyncState flow. On success it dispatches an analytics event and navigates through
 * onSyncSuccessful. On failure the exception handler sets hasError, and the screen can then call
 * retrySync. cancelSync stops the running job and leaves through onSyncCompleted. syncJob is the
 * state that starting and cancelling share.
 */
package coach.zing.fitness.feature.account.sync

import analytics.core.EventDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coach.zing.fitness.feature.account.sync.exception.AccountSyncException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.coroutines.CoroutineHelpers
import app.sync.events.AccountSyncEvent
import app.sync.events.ScreenViewEvent
import app.analytics.events.ButtonTapEvent
import app.sync3.FullSyncUseCase
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.sync2.SyncState
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import syncresult.SyncResultNavigation
import timber.log.Timber

class SyncWorkoutsViewModel(
  private val syncInteractor: FullSyncUseCase,
  private val analytics: EventDispatcher,
  private val callbacks: SyncResultNavigation
) : ViewModel() {

  /**
   * Any exception from startSync lands here. It reports a failed sync, records the exception
   * wrapped in AccountSyncException, and sets hasError.
   */
  private val exceptionHandler =
      CoroutineExceptionHandler { _, exception ->
        analytics.dispatch(AccountSyncEvent(false))
        FirebaseCrashlytics
            .getInstance()
            .recordException(AccountSyncException(exception))
        mutableState.update { it.copy(hasError = true) }
        Timber.e(exception)
      }

  private val mutableState = MutableStateFlow(SyncState())

  val uiState: StateFlow<SyncState> = mutableState.asStateFlow()

  private var syncJob: Job? = null

  /**
   * This block must stay below mutableState and exceptionHandler, because the launched coroutine
   * may begin running inside startSync and use both.
   */
  init {
    startSync()
  }

  private fun startSync() {
    syncJob = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
      // Clears the error flag left by an earlier failed attempt, so a retry does not start with
      // hasError still set.
      mutableState.update { it.copy(hasError = false) }
      syncInteractor()
      analytics.dispatch(AccountSyncEvent(true))
      callbacks.onSyncSuccessful()
    }
  }

  fun cancelSync() =
      viewModelScope.launch(
          CoroutineHelpers.exceptionHandler + EmptyCoroutineContext
      ) {
        // Cancellation is not passed to exceptionHandler, so cancelling records no failed sync and
        // sets no error.
        syncJob?.cancel()
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.ACCOUNT_SYNC, ButtonAction.CANCEL))
        mutableState.update { it.copy(hasError = false) }
        callbacks.onSyncCompleted()
      }

  fun trackScreenView() {
    analytics.dispatch(ScreenViewEvent(AnalyticsScreen.ACCOUNT_SYNC))
  }

  fun retrySync() {
    analytics.dispatch(ButtonTapEvent(AnalyticsScreen.ACCOUNT_SYNC, ButtonAction.RETRY))
    startSync()
  }
}
