/*
 * Base class for the body scan step view models. It logs a screen view each time a step becomes
 * visible, and it maps each step to a page type for exit analytics. closeScan logs a close tap and
 * sets closingFlow to true. Then discardAndExit or confirmExit records the answer and sets the
 * flag back to false, and confirmExit also opens the feedback screen. Subclasses supply step. The
 * navigator and dispatcher are lateinit, so they must be assigned before any of these methods run.
 */
package coach.zing.fitness.feature.body.scan

import androidx.lifecycle.ViewModel
import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.analytics.model.TriggerSource
import app.analytics.model.YesNoAnswer
import app.navigation.Navigator
import app.sync.events.InAppNotificationEvent
import app.sync.events.ScreenViewEvent
import app.rallavan.FeedbackScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class QuadeVioBaseViewModel : ViewModel() {
    lateinit var quadeVioNavigator: Navigator
    lateinit var analytics: EventDispatcher

    /**
     * True while the exit question should be shown. Only closeScan sets it, and both answer
     * methods clear it.
     */
    private val closingState = MutableStateFlow(false)
    val closingFlow = closingState.asStateFlow()

    abstract val step: AnalyticsScreen

    /**
     * Groups the steps by page for analytics. For example, BODY_COMPOSITION_UPLOAD_SIDE gives
     * UPLOAD_PHOTO, and any step not listed, such as BODY_COMPOSITION_START, falls to BODY_SCAN.
     */
    protected val pageType: Destination
        get() = when (step) {
            AnalyticsScreen.BODY_COMPOSITION_SCAN_REVIEW,
            AnalyticsScreen.BODY_COMPOSITION_FAILED_PHOTO_FIND_BODY,
            AnalyticsScreen.BODY_COMPOSITION_FAILED_PHOTO_CLOTHES,
            AnalyticsScreen.BODY_COMPOSITION_FAILED_PHOTO_POSITION,
            AnalyticsScreen.BODY_COMPOSITION_FAILED_PHOTO_SIZE,
            -> Destination.PHOTO_PREVIEW

            AnalyticsScreen.BODY_COMPOSITION_UPLOAD_FRONT,
            AnalyticsScreen.BODY_COMPOSITION_UPLOAD_SIDE,
            -> Destination.UPLOAD_PHOTO

            AnalyticsScreen.HOW_TO_SCAN_LIGHT,
            AnalyticsScreen.HOW_TO_SCAN_CLOTHES,
            AnalyticsScreen.HOW_TO_SCAN_BACKGROUND,
            AnalyticsScreen.HOW_TO_SCAN_DISTANCE_FRAMING,
            AnalyticsScreen.HOW_TO_SCAN_VOLUME,
            -> Destination.HOW_TO_SCAN

            else -> Destination.BODY_SCAN
        }

    /**
     * The user chose to stay. This records NO and hides the question without navigating.
     */
    fun discardAndExit() {
        analytics.dispatch(InAppNotificationEvent(TriggerSource.BODY_COMPOSITION_EXIT, YesNoAnswer.NO, pageType))
        closingState.update { false }
    }

    /**
     * Records YES and hides the question before leaving for the feedback screen.
     */
    fun confirmExit() {
        analytics.dispatch(InAppNotificationEvent(TriggerSource.BODY_COMPOSITION_EXIT, YesNoAnswer.YES, pageType))
        closingState.update { false }
        quadeVioNavigator.navigate(FeedbackScreen.instance)
    }

    open fun onFirstVisible() = Unit

    /** The screens call this when they resume. */
    fun onResume() = onVisible()

    /** Back on a scan step asks whether to leave the scan, as the close button does. */
    open fun onBackClicked() = closeScan()

    open fun onVisible() {
        // The flag is set only after onFirstVisible returns, so if that hook throws, it runs again
        // on the next visible call.
        if (!initialized) {
            onFirstVisible()
            initialized = true
        }
        // Sent on every call, including the first, so each resume counts as a view.
        analytics.dispatch(ScreenViewEvent(step))
    }

    protected fun closeScan() {
        analytics.dispatch(ButtonTapEvent(step, ButtonAction.CLOSE))
        closingState.update { true }
    }

    private var initialized = false
}
