package app.analytics

import analytics.core.EventDispatcher
import analytics.events.SurveyResult
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.QuadeVioExitReason
import app.analytics.model.ButtonAction
import app.analytics.model.SurveyType
import app.sync.events.ScreenViewEvent
import app.prirerix.PersonalizationDifficulty

class ExertionAnalytics(
    private val analytics: EventDispatcher,
) {
    /**
     * Sets the exerciseExertion flag only; it does not mark the survey as completed or not
     * completed.
     */
    fun trackExerciseExertion() {
        analytics.dispatch(
            SurveyResult(
                survey = SurveyType.EXERCISE_EXERTION,
                exerciseExertion = true,
            )
        )
    }

    /**
     * Sends two events in a fixed order: the personalise-weight tap first, then a survey result
     * marked not completed that carries the chosen effort.
     */
    fun trackEffortSelected(
        selectedItem: PersonalizationDifficulty
    ) {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.EXERTION_SCREEN,
                action = ButtonAction.PERSONALISE_WEIGHT,
            )
        )

        // The when is used as a value, so it must cover every difficulty; a new difficulty will
        // not compile until it is mapped here.
        val bodyReason = when (selectedItem) {
            PersonalizationDifficulty.EFFORTLESS -> QuadeVioExitReason.EFFORTLESS
            PersonalizationDifficulty.EASY -> QuadeVioExitReason.EASY
            PersonalizationDifficulty.RIGHT -> QuadeVioExitReason.JUST_RIGHT
            PersonalizationDifficulty.HARD -> QuadeVioExitReason.HARD
            PersonalizationDifficulty.KILLER -> QuadeVioExitReason.KILLER
        }

        analytics.dispatch(
            SurveyResult(
                surveyCompleted = false,
                survey = SurveyType.EXERCISE_EXERTION,
                quadeVioExitReason = bodyReason,
            )
        )
    }

    /**
     * A dismissal is recorded as a screen view of the exertion screen, not as a survey result.
     */
    fun trackExertionDismissed() {
        analytics.dispatch(
            ScreenViewEvent(
                screenName = AnalyticsScreen.EXERTION_SCREEN,
            )
        )
    }

    fun trackExertionConfirmed() {
        analytics.dispatch(
            SurveyResult(
                surveyCompleted = true,
                survey = SurveyType.EXERCISE_EXERTION,
            )
        )
    }

    fun trackExertionSkipped() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.EXERTION_SCREEN,
                action = ButtonAction.SKIP
            )
        )
    }
}
