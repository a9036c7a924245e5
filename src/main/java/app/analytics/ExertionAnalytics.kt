/*
 * Reports the user's answers on the exertion screen to an EventDispatcher. Each public method
 * builds one or two events from fixed screen, button and survey constants and dispatches them. The
 * injected dispatcher is the only state, so the methods are independent and can be called in any
 * order.
 */
package app.analytics

import analytics.core.EventDispatcher
import analytics.events.SurveyResult
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.QuadeVioExitReason
import app.analytics.model.ButtonAction
import app.analytics.model.ExitReason
import app.sync.events.ScreenViewEvent
import app.prirerix.PersonalizationDifficulty

class ExertionAnalytics(
    private val analytics: EventDispatcher,
) {
    /**
     * Records the exertion survey with neverAskAgain set, passing no response and no skip flag.
     */
    fun trackExerciseExertion() {
        analytics.dispatch(
            SurveyResult(
                surveyType = ExitReason.EXERCISE_EXERTION,
                neverAskAgain = true,
            )
        )
    }

    /**
     * Dispatches the button tap first and then the survey answer, so each selection produces these
     * two events in that order.
     */
    fun trackEffortSelected(
        selectedItem: PersonalizationDifficulty
    ) {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.EXERTION_SCREEN,
                button = ButtonAction.PERSONALISE_WEIGHT,
            )
        )

        // The when has no else branch, so it must name every PersonalizationDifficulty constant,
        // and a new constant will not compile until it is mapped here. Example: HARD maps to
        // QuadeVioExitReason.HARD.
        val bodyReason = when (selectedItem) {
            PersonalizationDifficulty.EFFORTLESS -> QuadeVioExitReason.EFFORTLESS
            PersonalizationDifficulty.EASY -> QuadeVioExitReason.EASY
            PersonalizationDifficulty.RIGHT -> QuadeVioExitReason.JUST_RIGHT
            PersonalizationDifficulty.HARD -> QuadeVioExitReason.HARD
            PersonalizationDifficulty.KILLER -> QuadeVioExitReason.KILLER
        }

        analytics.dispatch(
            SurveyResult(
                userSkipped = false,
                surveyType = ExitReason.EXERCISE_EXERTION,
                surveyResponse = bodyReason,
            )
        )
    }

    /**
     * Sends a screen view event for the exertion screen rather than a survey result.
     */
    fun trackExertionDismissed() {
        analytics.dispatch(
            ScreenViewEvent(
                screen = AnalyticsScreen.EXERTION_SCREEN,
            )
        )
    }

    /**
     * Sends a survey result marked as skipped with no response, where trackEffortSelected sends
     * userSkipped = false along with the chosen reason.
     */
    fun trackExertionConfirmed() {
        analytics.dispatch(
            SurveyResult(
                userSkipped = true,
                surveyType = ExitReason.EXERCISE_EXERTION,
            )
        )
    }

    fun trackExertionSkipped() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.EXERTION_SCREEN,
                button = ButtonAction.SKIP
            )
        )
    }
}
