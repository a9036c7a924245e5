package pose.gait

import app.metrics.SessionMetricsCalculator
import kotlinx.datetime.Clock
import phase.result.Measurement
import posedetector.models.Gender
import posedetector.models.HumanPose
import posedetector.trackers.BasePoseHandler
import sprint.models.SprintPhaseConfiguration
import sprint.models.SprintPhaseStateResult
import sprint.models.UpdatedState

/**
 * The running test's tracker: the gait analyzer counts the steps of running in place from the
 * legs' lift; each pose publishes the step rate and, when it changes, the step count. A step
 * counts as correct when the legs' lift lies in the configuration's good amplitude area. The
 * measurement scores the step rate and lift recorded between start and stop.
 */
class SprintPhaseTracker(
    private val configuration: SprintPhaseConfiguration = SprintPhaseConfiguration(),
) : BasePoseHandler() {

    private val calculator = SessionMetricsCalculator()
    private var analyzer = newAnalyzer()
    private val history = mutableListOf<SprintPhaseStateResult>()
    private var steps = 0
    private var correctSteps = 0

    private fun newAnalyzer() = GaitAnalyzer(
        configuration.goodAmplitudeArea.start.toFloat()..configuration.goodAmplitudeArea.endInclusive.toFloat(),
    )

    override fun onReset() {
        analyzer = newAnalyzer()
        history.clear()
        steps = 0
        correctSteps = 0
    }

    override fun onPose(pose: HumanPose) {
        analyzer.onPose(pose)
        val amplitude = analyzer.peakAmplitude
        val isCorrect = amplitude.toDouble() in configuration.goodAmplitudeArea
        history += SprintPhaseStateResult(
            stepPerSec = analyzer.smoothedValue,
            isCorrect = isCorrect,
            rangeOfMotion = amplitude,
            movementQuality = if (isCorrect) 1f else 0.5f,
            updatedAt = Clock.System.now(),
        )
        poseEvents.tryEmit(UpdatedState.UpdatedSpeed(analyzer.smoothedValue))
        val count = analyzer.getStepCount()
        if (count != steps) {
            if (isCorrect) correctSteps += count - steps
            steps = count
            poseEvents.tryEmit(UpdatedState.UpdatedStepsCount(count))
        }
    }

    override fun measure(gender: Gender, age: Int): Measurement =
        calculator.buildMetrics(startTime, endTime, steps, correctSteps, history.toList())
}
