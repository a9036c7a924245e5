/*
 * Handles the new-exercises banner's actions: showBanner and onContinue launch coroutines in
 * viewModelScope, so they stop when the ViewModel is cleared, and both call refresh on the
 * injected callback.
 */
package coach.zing.fitness.newexercises.banner

import analytics.core.EventDispatcher
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ButtonTapEvent
import newexercises.banner.Refresher as NewExerciseBannerCallback
import app.coroutines.CoroutineHelpers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.sync.events.ScreenViewEvent

class NewExercisesBannerViewModel(
    private val newExerciseBannerCallback: NewExerciseBannerCallback,
    private val analytics: EventDispatcher
) : ViewModel() {
    fun showBanner() {
        // Adding EmptyCoroutineContext changes nothing, so only the CoroutineHelpers exception
        // handler is added to the scope's context.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            newExerciseBannerCallback.refresh()
        }
    }

    fun onContinue() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // The tap event is dispatched before refresh in the same coroutine, so a failing
            // refresh can't stop it.
            analytics.dispatch(
                ButtonTapEvent(
                    AnalyticsScreen.NEW_EXERCISES_BANNER,
                    ButtonAction.CONTINUE
                )
            )
            newExerciseBannerCallback.refresh()
        }
    }

    fun trackScreenView() {
        // Runs synchronously on the caller's thread, with no coroutine and no refresh.
        analytics.dispatch(
            ScreenViewEvent(AnalyticsScreen.NEW_EXERCISES_BANNER)
        )
    }
}
