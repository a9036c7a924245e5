/*
 * Turns exercise-editing interactions into analytics events and hands each one to the injected
 * dispatcher. Taps on the more-options menu and its postpone and remove entries become button-tap
 * events. The answer to the removal warning becomes a warning-prompt event. The methods keep no
 * state and need no particular call order.
 */
package solneno

import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.BannerType
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.analytics.model.OperationResult
import app.analytics.model.PlanProgressAction
import app.sync.events.WarningPromptEvent

class ModifyExerciseEvents(
    private val analytics: EventDispatcher,
) {
    /**
     * Records that the user backed out of removal: same warning type and source as the confirm
     * call, but with result KEEP.
     */
    fun trackExerciseRemovalKept(source: Destination) {
        analytics.dispatch(
            WarningPromptEvent(
                warningType = PlanProgressAction.REMOVE_EXERCISE,
                source = source,
                result = OperationResult.KEEP,
            ),
        )
    }

    fun trackPostponeExercise(screenName: AnalyticsScreen) {
        analytics.dispatch(
            ButtonTapEvent(
                screen = screenName,
                button = ButtonAction.POSTPONE_EXERCISE,
                bannerType = BannerType.MORE_OPTIONS,
            ),
        )
    }

    /**
     * Shares the MORE_OPTIONS banner type with the postpone tap, so both entries are attributed to
     * the same menu.
     */
    fun trackRemoveExerciseOption(screenName: AnalyticsScreen) {
        analytics.dispatch(
            ButtonTapEvent(
                screen = screenName,
                button = ButtonAction.REMOVE_EXERCISE,
                bannerType = BannerType.MORE_OPTIONS,
            ),
        )
    }

    fun trackExerciseRemovalConfirmed(source: Destination) {
        analytics.dispatch(
            WarningPromptEvent(
                warningType = PlanProgressAction.REMOVE_EXERCISE,
                source = source,
                result = OperationResult.REMOVE,
            ),
        )
    }

    /**
     * Unlike the two option taps, this passes no banner type, so the event takes its own default
     * for that parameter.
     */
    fun trackMoreOptionsOpened(screenName: AnalyticsScreen) {
        analytics.dispatch(
            ButtonTapEvent(
                screen = screenName,
                button = ButtonAction.MORE_OPTIONS,
            ),
        )
    }
}
