/*
 * Drives the custom-workouts intro screen: it records a screen view when the intro is shown. On
 * continue it records the button tap, runs the sync, then navigates back, in that order.
 */
package coach.zing.fitness.feature.workout.custom.whatsnew

import analytics.core.EventDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ButtonTapEvent
import app.coroutines.CoroutineHelpers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.sync.events.ScreenViewEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import domain.sync.SyncUseCase
import app.quatavio.QuataVioView

class QuataVioWhatsNewViewModel(
  private val setWhatsNewShownUseCase: SyncUseCase,
  private val callbacks: QuataVioView,
  private val analytics: EventDispatcher
) : ViewModel() {

  fun launchWhatsNewFlow(): Job {
    // Returns the Job so callers can wait for or cancel the flow; if sync throws, the handler
    // catches it and navigateBack is never reached.
    return viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
      analytics.dispatch(
        ButtonTapEvent(
          AnalyticsScreen.CUSTOM_WORKOUTS_INTRO,
          ButtonAction.CONTINUE
        )
      )
      setWhatsNewShownUseCase.sync()
      callbacks.navigateBack()
    }
  }

  fun trackIntroShown() {
    // Dispatched directly on the caller's thread, outside any coroutine.
    analytics.dispatch(ScreenViewEvent(AnalyticsScreen.CUSTOM_WORKOUTS_INTRO))
  }
}
