package coach.zing.fitness.presentation.authorization.signup

import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import androidx.lifecycle.ViewModel
import authcallbacks.AuthCallbacks
import app.sync.events.ScreenViewEvent

internal class AccountCreatedViewModel(
    private val analytics: EventDispatcher,
    private val authCallbacks: AuthCallbacks,
) : ViewModel() {

  fun trackViewed() {
    analytics.dispatch(ScreenViewEvent(screen = AnalyticsScreen.SIGN_UP_SUCCESSFUL))
  }

  fun onContinue() {
    analytics.dispatch(
      ButtonTapEvent(
        screen = AnalyticsScreen.SIGN_UP_SUCCESSFUL,
        button = ButtonAction.NEXT,
      )
    )
    // The tap is dispatched before control passes to onAccountCreated.
    authCallbacks.onAccountCreated()
  }
}
