/*
 * Start step of the scan. On first view it logs where the scan was opened from, and its buttons
 * lead to the privacy screen for either the camera path or the upload path. onCloseClicked asks
 * for confirmation through closeScan, while close starts the coordinator directly.
 */
package coach.zing.fitness.feature.body.scan

import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.rallavan.QuadeVio
import app.rallavan.QuadeVioPrivacy
import app.navigation.Navigator
import app.pellalin.QuadeVioCoordinator
import analytics.events.BodyCompositionStartEvent

class QuadeVioViewModel(
  private val navigator: Navigator,
  private val closeQuadeVioUseCase: QuadeVioCoordinator
) : QuadeVioBaseViewModel() {

  override val step = AnalyticsScreen.BODY_COMPOSITION_START

  /**
   * Must be set before the first onVisible, because onFirstVisible reads it once. Left at HOME, it
   * logs PROGRAM_TAB.
   */
  var source = QuadeVio.EntrySource.HOME

  override fun onFirstVisible() {
    super.onFirstVisible()
    analytics.dispatch(
      BodyCompositionStartEvent(
        when (source) {
          QuadeVio.EntrySource.HOME -> Destination.PROGRAM_TAB
          QuadeVio.EntrySource.WORKOUT -> Destination.AFTER_WORKOUT
        }
      )
    )
  }

  /**
   * Skips the exit question and its analytics, unlike onCloseClicked.
   */
  fun close() = closeQuadeVioUseCase.start()

  fun onCloseClicked() = closeScan()

  fun onScanBodyClicked() {
    analytics.dispatch(ButtonTapEvent(step, ButtonAction.SCAN_BODY))
    // The flag passed to QuadeVioPrivacy separates the camera path (false) from the upload path
    // (true).
    navigator.navigate(QuadeVioPrivacy(false))
  }

  fun onUploadPhotoClicked() {
    analytics.dispatch(ButtonTapEvent(step, ButtonAction.UPLOAD_PHOTO))
    navigator.navigate(QuadeVioPrivacy(true))
  }
}
