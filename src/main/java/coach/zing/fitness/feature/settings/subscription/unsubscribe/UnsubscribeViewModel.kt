/*
 * Backs the unsubscribe check-email screen. It exposes an email address taken from saved
 * navigation state, sends back taps to the navigator, and reports one tap event and one screen
 * view event for the same analytics screen.
 */
package coach.zing.fitness.feature.settings.subscription.unsubscribe

import analytics.core.EventDispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.events.ButtonTapEvent
import app.analytics.model.ButtonAction
import app.analytics.model.AnalyticsScreen as ScreenName
import app.navigation.Navigator
import app.sync.events.ScreenViewEvent
import kotlinx.coroutines.flow.MutableStateFlow

class UnsubscribeViewModel(
  private val analytics: EventDispatcher,
  savedStateHandle: SavedStateHandle,
  private val navigator: Navigator,
) : ViewModel() {

  /**
   * A missing "email" key yields an empty string, not null, and the flow is public and mutable, so
   * callers can replace the value.
   */
  val emailState = MutableStateFlow<String>(savedStateHandle["email"] ?: "")

  fun onBackClick() = navigator.navigateBack()

  fun onOpenEmailClick() {
    analytics.dispatch(
      ButtonTapEvent(
        screen = ScreenName.UNSUBSCRIBE_CHECK_EMAIL,
        button = ButtonAction.OPEN_EMAIL,
      )
    )
  }

  /**
   * Dismissing the prompt is reported as a screen view rather than a button tap.
   */
  fun onCheckEmailDismissed() {
    analytics.dispatch(ScreenViewEvent(screen = ScreenName.UNSUBSCRIBE_CHECK_EMAIL))
  }
}
