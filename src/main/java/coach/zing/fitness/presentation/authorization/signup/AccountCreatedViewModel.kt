/*
 * Backs the sign-up success screen with no state of its own: onResume logs a screen view on each
 * call, and the start button logs a Next tap, then hands control to
 * authCallbacks.onAccountCreated.
 */
package coach.zing.fitness.presentation.authorization.signup

import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import androidx.lifecycle.ViewModel
import app.auth.AuthCallbacks
import app.sync.events.ScreenViewEvent

class AccountCreatedViewModel(
    private val analytics: EventDispatcher,
    private val authCallbacks: AuthCallbacks,
) : ViewModel() {

  fun onResume() {
    analytics.dispatch(ScreenViewEvent(screen = AnalyticsScreen.SIGN_UP_SUCCESSFUL))
  }

  fun onStartJourneyClicked() {
    analytics.dispatch(
      ButtonTapEvent(
        screen = AnalyticsScreen.SIGN_UP_SUCCESSFUL,
        button = ButtonAction.NEXT,
      )
    )
    authCallbacks.onAccountCreated()
  }
}
