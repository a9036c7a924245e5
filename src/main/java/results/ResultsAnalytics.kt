/*
 * Builds the fitness test results screen's analytics events and sends them through the dispatcher
 * and screen name inherited from ScreenAnalytics. logResultShown takes the first phase result of
 * each of three kinds and flattens its reps, average speed, level and movement quality into one
 * results-shown event, next to the test's own fitness age, score and level. logPageSelected turns
 * a pager index into a view event for the exercise card at that position. The class keeps no state
 * of its own.
 */
package results

import analytics.base.ScreenAnalytics
import analytics.core.EventDispatcher
import analytics.events.ElementViewEvent
import app.analytics.events.BenchmarkResultsShownEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.AssessmentType
import app.analytics.model.BannerType
import app.model.FitnessTestResult
import phase.result.PhaseResult
import phase.result.PushUpPhaseResult
import phase.result.SprintPhaseResult
import phase.result.TelroVanResult

/** The fitness test results screen's events: the result shown, its exercise cards, taps and views. */
class ResultsAnalytics(analytics: EventDispatcher) :
    ScreenAnalytics(AnalyticsScreen.FITNESS_TEST_RESULTS, analytics) {

    /**
     * Each kind is found with filterIsInstance then firstOrNull. A missing phase leaves its fields
     * null instead of failing, and any later phase of the same kind is ignored.
     */
    fun logResultShown(result: FitnessTestResult) {
        // The first TelroVanResult supplies every squats field of the event.
        val squats = result.phaseResults.filterIsInstance<TelroVanResult>().firstOrNull()
        val pushUps = result.phaseResults.filterIsInstance<PushUpPhaseResult>().firstOrNull()
        val sprint = result.phaseResults.filterIsInstance<SprintPhaseResult>().firstOrNull()
        // Speeds, levels and movement quality pass through toBigDecimal behind a null-safe call,
        // so an absent phase or value stays null. Reps are sent unconverted.
        analytics.dispatch(
            BenchmarkResultsShownEvent(
                benchmark = AssessmentType.FITNESS_TEST,
                benchmarkUuid = result.name,
                squatsTotalReps = squats?.totalReps,
                sprintTotalReps = sprint?.totalReps,
                pushUpsTotalReps = pushUps?.totalReps,
                fitnessAge = result.fitnessAge,
                fitnessScore = result.totalScore,
                squatsAvgSpeed = squats?.avgSpeed?.toBigDecimal(),
                sprintAvgSpeed = sprint?.avgSpeed?.toBigDecimal(),
                pushUpsAvgSpeed = pushUps?.avgSpeed?.toBigDecimal(),
                squatsLevel = squats?.fitnessLevel?.toBigDecimal(),
                sprintLevel = sprint?.fitnessLevel?.toBigDecimal(),
                pushUpsLevel = pushUps?.fitnessLevel?.toBigDecimal(),
                fitnessLevel = result.fitnessLevel?.toBigDecimal(),
                squatsMovementQuality = squats?.movementQuality?.toBigDecimal(),
                sprintMovementQuality = sprint?.movementQuality?.toBigDecimal(),
                pushUpsMovementQuality = pushUps?.movementQuality?.toBigDecimal(),
            ),
        )
    }

    /** The exercise card swiped to, named by its exercise (the cards follow the test's order). */
    fun logPageSelected(page: Int) {
        // For example, page 1 gives the push-ups card, while page 3 or -1 returns early and
        // nothing is dispatched.
        val card = when (page) {
            0 -> BannerType.FITNESS_TEST_SQUATS_RESULTS
            1 -> BannerType.FITNESS_TEST_PUSH_UPS_RESULTS
            2 -> BannerType.FITNESS_TEST_SPRINT_RESULTS
            else -> return
        }
        // The event names the screen and the card shown, not the page index.
        analytics.dispatch(ElementViewEvent(screenName, card))
    }
}
