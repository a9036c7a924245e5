/*
 * Drives the settings web view. It reads the url and source from saved state at construction,
 * exposes the url as a read-only flow, and reports privacy-policy analytics for views, back taps
 * and scrolling to the bottom. The source decides whether back pops the navigator or calls the
 * start callback.
 */
package coach.zing.fitness.feature.settings.web

import analytics.core.EventDispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.events.ButtonTapEvent
import app.analytics.model.ButtonAction
import app.analytics.model.AnalyticsScreen as ScreenName
import app.callbacks.ActionCallbacks
import app.navigation.Navigator
import app.sync.events.ScreenViewEvent
import app.sync.events.ScrollToBottomEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsWebViewModel(
  savedStateHandle: SavedStateHandle,
  private val settingsCallbacks: ActionCallbacks,
  private val analytics: EventDispatcher,
  private val navigator: Navigator,
) : ViewModel() {
  /**
   * requireNotNull throws IllegalArgumentException during construction if the route left out
   * "url", and the same holds for "source" below. An unknown source string does not throw and maps
   * to OTHER.
   */
  private val url: String = requireNotNull(savedStateHandle.get<String>("url"))

  private val source: SettingsWebRoute.WebSource =
    SettingsWebRoute.WebSource.fromValue(requireNotNull(savedStateHandle.get<String>("source")))

  private val urlState = MutableStateFlow(url)
  val urlFlow: StateFlow<String> = urlState.asStateFlow()

  // The view event is only reported the first time the screen is shown
  private var sentViewed = false

  fun onBackClick() {
    analytics.dispatch(
      ButtonTapEvent(
        screen = ScreenName.PRIVACY_POLICY,
        button = ButtonAction.BACK,
      )
    )
    // The back tap is dispatched before branching. For example, "settings" pops the stack, while
    // "other" or any unrecognised value calls settingsCallbacks.onStart() instead.
    when (source) {
      SettingsWebRoute.WebSource.SETTINGS -> navigator.navigateBack()
      SettingsWebRoute.WebSource.OTHER -> settingsCallbacks.onStart()
    }
  }

  /**
   * Unlike the scroll event, this is dispatched on every call, with no guard flag.
   */
  fun onScreenShown() {
    analytics.dispatch(ScreenViewEvent(screen = ScreenName.PRIVACY_POLICY))
  }

  fun onScrolledToBottom() {
    if (!sentViewed) {
      analytics.dispatch(ScrollToBottomEvent(screenName = ScreenName.PRIVACY_POLICY))
      // The flag lives on this instance, so a new view model reports the scroll again.
      sentViewed = true
    }
  }
}
