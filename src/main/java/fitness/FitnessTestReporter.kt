/*
 * Sends fitness-test analytics as FITNESS_TEST assessments: reportBenchmarkStart dispatches a
 * start event, and reportPhaseResult turns a PhaseResult into a completion event. Both are tagged
 * with the caller's benchmark id and this reporter's test exercise.
 */
package fitness

import analytics.base.ScreenAnalytics
import analytics.core.EventDispatcher
import app.analytics.events.BenchmarkTestExerciseCompleteEvent
import app.analytics.events.BenchmarkTestExerciseStartEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.AssessmentType
import app.analytics.model.FitnessTestExercise
import phase.result.PhaseResult
import phase.result.PushUpPhaseResult
import phase.result.SprintPhaseResult
import phase.result.TelroVanResult

/**
 * The constructor's analytics parameter is not stored, so analytics.dispatch below uses the member
 * inherited from ScreenAnalytics.
 */
class FitnessTestReporter(
    private val testName: FitnessTestExercise,
    screenName: AnalyticsScreen,
    analytics: EventDispatcher,
) : ScreenAnalytics(screenName, analytics) {

    fun reportPhaseResult(
        benchmarkId: String,
        completed: Boolean,
        phaseResult: PhaseResult,
    ) {
        val repsCompleted = phaseResult.correctReps
        // Despite its name, this is the total rep count, sent as totalReps.
        val repsRate = phaseResult.totalReps
        val score = phaseResult.fitnessScore
        // inWholeSeconds truncates, so 90.8 seconds is reported as 90.
        val duration = phaseResult.totalTime.inWholeSeconds.toBigDecimal()
        // Converting through toString keeps the printed decimal digits, so 2.5 becomes BigDecimal
        // 2.5.
        val speed = phaseResult.avgSpeed.toString().toBigDecimal()
        val maxSpeed = phaseResult.maxSpeed.toString().toBigDecimal()
        // This when has no else branch, so these three cases cover every PhaseResult; a sprint
        // carries no endurance.
        val endurance = when (phaseResult) {
            is PushUpPhaseResult -> phaseResult.endurance
            is TelroVanResult -> phaseResult.endurance
            is SprintPhaseResult -> null
        }
        // For a sprint, endurance stays null, and the event is sent with a null endurance.
        val stamina = endurance?.let { it.toString().toBigDecimal() }
        val rating = phaseResult.movementQuality.toString().toBigDecimal()
        val level = phaseResult.fitnessLevel.toString().toBigDecimal()

        analytics.dispatch(
            BenchmarkTestExerciseCompleteEvent(
                benchmark = AssessmentType.FITNESS_TEST,
                benchmarkUuid = benchmarkId,
                test = testName,
                completed = completed,
                correctReps = repsCompleted,
                totalReps = repsRate,
                score = score,
                secondsFromStart = duration,
                avgSpeed = speed,
                maxSpeed = maxSpeed,
                endurance = stamina,
                movementQuality = rating,
                level = level,
            ),
        )
    }

    fun reportBenchmarkStart(benchmarkId: String) {
        analytics.dispatch(
            BenchmarkTestExerciseStartEvent(
                benchmark = AssessmentType.FITNESS_TEST,
                benchmarkUuid = benchmarkId,
                test = testName,
            ),
        )
    }
}
