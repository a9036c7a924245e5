/*
 * Turns a stream of poses into step, stride and bounce counts and a smoothed bounce rate for each
 * leg. Each pose enters through onPose and is reduced by extractLegPoints to the ankles and
 * knee–ankle midpoints. processFrame then widens the per-leg vertical bounds and derives a range
 * from ankle travel divided by the bounding-box size. updateStepCounts flips each leg between UP
 * and DOWN around the midline of the knee bounds, and accumulateScore weights new bounces by that
 * range. advanceFrame groups the scores into 0.25 s windows and, every four windows, rolls the
 * current bounds into the previous-cycle slots.
 */
package pose.gait

import pose.smoothing.Smoother
import posedetector.trackers.BasePoseHandler
import timing.Clock
import timing.TimeMark
import timing.elapsedSince
import errors.NotImplementedException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import phase.result.Measurement
import posedetector.models.Gender
import posedetector.models.HumanPose
import posedetector.models.Joint
import posedetector.models.JointType
import posedetector.models.Limb
import posedetector.models.Point
import posedetector.models.computeBoundingBox
import posedetector.models.getJoint
import posedetector.models.isLimbVisible
import sprint.models.FloatPair
import sprint.models.LegJoints
import sprint.models.LiftState
import sprint.models.LiftsState
import sprint.models.PoseTransformValue

/**
 * Consumes poses in arrival order and keeps all state between calls, so one instance serves one
 * continuous sequence; goodAmplitudeArea is the range band in which a completed step also counts
 * as a stride.
 */
class GaitAnalyzer(
    private val goodAmplitudeArea: ClosedFloatingPointRange<Float>
) : BasePoseHandler() {

    companion object {
        /**
         * Used as windowSize: rates are taken over the last four 0.25 s windows, about one second.
         */
        private const val MAX_FPS = 4

        /**
         * Both helpers return null unless both sides are known, so a leg with no bounds yet yields
         * a null midline or span rather than a zero.
         */
        private fun averageOf(a: Float?, b: Float?) =
            if (a != null && b != null) (a + b) / 2 else null

        private fun differenceOf(a: Float?, b: Float?) =
            if (a != null && b != null) abs(a - b) else null
    }

    private val smoother: Smoother = Smoother()

    /**
     * Running total of frame scores since construction; it is never reduced.
     */
    var score: Float = 0f
        private set
    /**
     * Rate shown to callers: set to previousRate when a window closes, and blended between
     * smoothedRate and previousRate while a window is open.
     */
    var smoothedValue: Float = 0f
        private set

    /**
     * Assigned in onPose just before processFrame, which reads its size; calling processFrame any
     * other way before the first pose would throw.
     */
    private lateinit var poseTransformValues: PoseTransformValue

    private var lastTimestamp: TimeMark? = null

    private var smoothedRate: Float = 0f
    private var previousRate: Float = 0f
    var averageRate: Float = 0f
        private set
    /**
     * Number of windows closed in the current cycle, from 0 to 3; it resets to 0 when the fourth
     * window closes.
     */
    private var frameCount: Int = 0

    /**
     * Frame scores and bounce averages gathered since the last window closed; closeWindow sums
     * them and starts new lists.
     */
    private var pendingScores = mutableListOf<Float>()
    private var pendingAverages = mutableListOf<Float>()
    private var windowSums = mutableListOf<Float>()
    private var windowDurations = mutableListOf<Duration>()
    private var windowAverages = mutableListOf<Float>()

    private val windowDuration = 0.25.toDuration(DurationUnit.SECONDS)
    private val windowSize = MAX_FPS

    /**
     * Raw min and max y for the cycle in progress, per leg; shiftCycleBounds moves them into the
     * previous* fields and clears them.
     */
    private var ankleMax = FloatPair()
    private var ankleMin = FloatPair()
    private var kneeMax = FloatPair()
    private var kneeMin = FloatPair()

    private var previousAnkleMax = FloatPair()
    private var previousAnkleMin = FloatPair()
    private var previousKneeMax = FloatPair()
    private var previousKneeMin = FloatPair()

    /**
     * Blends of current and previous-cycle bounds; the midline and span are read from these, not
     * from the raw bounds.
     */
    private var smoothedAnkleMax = FloatPair()
    private var smoothedAnkleMin = FloatPair()
    private var smoothedKneeMax = FloatPair()
    private var smoothedKneeMin = FloatPair()
    private var stepCount = FloatPair()
    private var bounceCount = FloatPair()
    private var strideCount = FloatPair()

    private var windowRanges = mutableListOf<FloatPair>()
    private var cycleRanges = mutableListOf<FloatPair>()
    private var currentRange = FloatPair()

    private var motionStates = LiftsState()

    /**
     * Set at construction, so no bounce is counted in the first 0.1 s and no step in the first
     * 0.15 s.
     */
    private var lastLeftPhaseChange: TimeMark = Clock.markNow()
    private var lastRightPhaseChange: TimeMark = Clock.markNow()
    private var lastStepTime: TimeMark = Clock.markNow()

    /**
     * Midline halfway between the smoothed knee-midpoint max and min for each leg; a leg's
     * vertical position is compared against it.
     */
    private fun currentWindowRange() =
        FloatPair(averageOf(smoothedKneeMax.left, smoothedKneeMin.left), averageOf(smoothedKneeMax.right, smoothedKneeMin.right))

    /**
     * Vertical travel of each ankle, as the distance between its smoothed max and min.
     */
    private fun currentSpan() =
        FloatPair(differenceOf(smoothedAnkleMax.left, smoothedAnkleMin.left), differenceOf(smoothedAnkleMax.right, smoothedAnkleMin.right))

    /**
     * Returns null, so the frame is skipped, unless hips, shoulders, both ankles and both knees
     * are present. At least 11 joints must be visible, and both the hip and shoulder limbs must be
     * visible.
     */
    private fun extractLegPoints(pose: HumanPose): LegJoints? {
        val leftHip = pose.getJoint(JointType.LEFT_HIP) ?: return null
        val rightHip = pose.getJoint(JointType.RIGHT_HIP) ?: return null
        val leftShoulder = pose.getJoint(JointType.LEFT_SHOULDER) ?: return null
        val rightShoulder = pose.getJoint(JointType.RIGHT_SHOULDER) ?: return null

        val hips = Limb(leftHip, rightHip)
        val shoulders = Limb(leftShoulder, rightShoulder)

        if (pose.countVisibleJoints() < 11) return null
        if (!pose.isLimbVisible(hips) || !pose.isLimbVisible(shoulders)) return null

        val leftAnkle = pose.getJoint(JointType.LEFT_ANKLE) ?: return null
        val leftKnee = pose.getJoint(JointType.LEFT_KNEE) ?: return null
        // The tracked "lift" point is halfway between knee and ankle, with the lower of the two
        // scores so it is only as confident as its weakest joint.
        val leftKneeMid = Joint(
            Point((leftAnkle.x + leftKnee.x) / 2, (leftAnkle.y + leftKnee.y) / 2),
            minOf(leftAnkle.score, leftKnee.score)
        )

        val rightAnkle = pose.getJoint(JointType.RIGHT_ANKLE) ?: return null
        val rightKnee = pose.getJoint(JointType.RIGHT_KNEE) ?: return null
        val rightKneeMid = Joint(
            Point((rightAnkle.x + rightKnee.x) / 2, (rightAnkle.y + rightKnee.y) / 2),
            minOf(rightAnkle.score, rightKnee.score)
        )

        return LegJoints(leftKneeMid to rightKneeMid, leftAnkle to rightAnkle)
    }

    /**
     * Sums the pending lists into one entry per window, keeps the last four, and divides by their
     * total time. For example, sums 2, 0, 4, 2 over four 0.25 s windows give 8 / 1 s = 8 per
     * second, which goes to smoother.update. totalSeconds is positive because elapsed is at least
     * 0.25 s.
     */
    private fun closeWindow(elapsed: Duration) {
        val scores = pendingScores
        val averages = pendingAverages
        pendingScores = mutableListOf()
        pendingAverages = mutableListOf()

        windowSums += scores.sum()
        windowAverages += averages.sum()
        windowDurations += elapsed

        windowSums = windowSums.takeLast(windowSize).toMutableList()
        windowAverages = windowAverages.takeLast(windowSize).toMutableList()
        windowDurations = windowDurations.takeLast(windowSize).toMutableList()

        val totalSeconds = windowDurations.sumOf { it.toDouble(DurationUnit.SECONDS) }.toFloat()
        val totalScore = windowSums.sum()
        val totalAmplitude = windowAverages.sum()

        // previousRate must take the old value before smoothedRate changes, because advanceFrame
        // blends between the two.
        previousRate = smoothedRate
        smoothedRate = smoother.update(totalScore / totalSeconds)
        averageRate = totalAmplitude / totalSeconds
    }

    /**
     * Copies are taken before the fields are replaced, so the previous-cycle bounds never share an
     * instance with the new cycle.
     */
    private fun shiftCycleBounds() {
        previousAnkleMax = ankleMax.copy()
        previousAnkleMin = ankleMin.copy()
        ankleMax = FloatPair()
        ankleMin = FloatPair()
        previousKneeMax = kneeMax.copy()
        previousKneeMin = kneeMin.copy()
        kneeMax = FloatPair()
        kneeMin = FloatPair()
    }

    private fun updateBounds(legJoints: LegJoints) {
        val now = Clock.markNow()
        // Progress through the current cycle of windows, used to blend with the previous cycle's bounds
        val f = lastTimestamp
            ?.let { (min(now.elapsedSince(it).inWholeMilliseconds / 250f, 1f) + frameCount) * 0.25f }
            ?: 0f

        // Both the ankle and knee bounds of a leg are gated by that leg's ankle confidence. On the
        // first sample, min and max fall back to the current y, so both equal it.
        if (legJoints.ankles.first.isAboveThreshold()) {
            val prevLeftAnkleMin = ankleMin.left ?: legJoints.ankles.first.y
            val prevLeftAnkleMax = ankleMax.left ?: legJoints.ankles.first.y
            ankleMin.left = min(prevLeftAnkleMin, legJoints.ankles.first.y)
            ankleMax.left = max(prevLeftAnkleMax, legJoints.ankles.first.y)

            val newLeftAnkleMin = ankleMin.left
            val newLeftAnkleMax = ankleMax.left
            if (newLeftAnkleMin != null && newLeftAnkleMax != null) {
                // When no previous-cycle bound exists, the new bound is passed as both ends of the
                // blend.
                smoothedAnkleMin.left = smoother.interpolate(newLeftAnkleMin, previousAnkleMin.left ?: newLeftAnkleMin, f)
                smoothedAnkleMax.left = smoother.interpolate(newLeftAnkleMax, previousAnkleMax.left ?: newLeftAnkleMax, f)
            }

            val prevLeftKneeMin = kneeMin.left ?: legJoints.lift.first.y
            val prevLeftKneeMax = kneeMax.left ?: legJoints.lift.first.y
            kneeMin.left = min(prevLeftKneeMin, legJoints.lift.first.y)
            kneeMax.left = max(prevLeftKneeMax, legJoints.lift.first.y)

            val newLeftKneeMin = kneeMin.left
            val newLeftKneeMax = kneeMax.left
            if (newLeftKneeMin != null && newLeftKneeMax != null) {
                smoothedKneeMin.left = smoother.interpolate(newLeftKneeMin, previousKneeMin.left ?: newLeftKneeMin, f)
                smoothedKneeMax.left = smoother.interpolate(newLeftKneeMax, previousKneeMax.left ?: newLeftKneeMax, f)
            }
        }

        if (legJoints.ankles.second.isAboveThreshold()) {
            val prevRightAnkleMin = ankleMin.right ?: legJoints.ankles.second.y
            val prevRightAnkleMax = ankleMax.right ?: legJoints.ankles.second.y
            ankleMin.right = min(prevRightAnkleMin, legJoints.ankles.second.y)
            ankleMax.right = max(prevRightAnkleMax, legJoints.ankles.second.y)

            val newRightAnkleMin = ankleMin.right
            val newRightAnkleMax = ankleMax.right
            if (newRightAnkleMin != null && newRightAnkleMax != null) {
                smoothedAnkleMin.right = smoother.interpolate(newRightAnkleMin, previousAnkleMin.right ?: newRightAnkleMin, f)
                smoothedAnkleMax.right = smoother.interpolate(newRightAnkleMax, previousAnkleMax.right ?: newRightAnkleMax, f)
            }

            val prevRightKneeMin = kneeMin.right ?: legJoints.lift.second.y
            val prevRightKneeMax = kneeMax.right ?: legJoints.lift.second.y
            kneeMin.right = min(prevRightKneeMin, legJoints.lift.second.y)
            kneeMax.right = max(prevRightKneeMax, legJoints.lift.second.y)

            val newRightKneeMin = kneeMin.right
            val newRightKneeMax = kneeMax.right
            if (newRightKneeMin != null && newRightKneeMax != null) {
                smoothedKneeMin.right = smoother.interpolate(newRightKneeMin, previousKneeMin.right ?: newRightKneeMin, f)
                smoothedKneeMax.right = smoother.interpolate(newRightKneeMax, previousKneeMax.right ?: newRightKneeMax, f)
            }
        }
    }

    /**
     * The first call only records a timestamp, so no window closes and smoothedValue stays at 0
     * until a second frame arrives.
     */
    private fun advanceFrame() {
        val now = Clock.markNow()
        val lastTime = lastTimestamp

        if (lastTime == null) {
            lastTimestamp = now
            return
        }

        val elapsed = now.elapsedSince(lastTime)

        // A window closes only when a frame arrives at least 0.25 s after the last one, so a long
        // gap becomes a single longer window.
        if (elapsed >= windowDuration) {
            closeWindow(elapsed)

            // On the fourth window the midline and range are stored, then the bounds roll over, so
            // the next cycle's bounds start empty.
            frameCount++
            if (frameCount >= windowSize) {
                recordWindowRange()
                recordCycle()
                shiftCycleBounds()
                frameCount = 0
            }

            lastTimestamp = now
            smoothedValue = previousRate
        } else {
            // Blend between the last two rates while the window is still open
            val t = (elapsed.toDouble(DurationUnit.MILLISECONDS) / windowDuration.toDouble(DurationUnit.MILLISECONDS)).toFloat()
            smoothedValue = smoother.interpolate(smoothedRate, previousRate, t)
        }
    }

    /**
     * Order matters: bounds are widened first, the bounce count is copied before updateStepCounts
     * can change it, and accumulateScore compares the two.
     */
    private fun processFrame(legJoints: LegJoints) {
        updateBounds(legJoints)

        val prevBounceCount = bounceCount.copy()
        val span = currentSpan()

        // Ankle travel is divided by twice the bounding-box size. For example, a span of 0.1 with
        // size 0.5 gives 0.1 / 1.0 = 0.1. With no span, the last stored cycle range is used, or 0
        // if there is none.
        val leftRange = (span.left ?: cycleRanges.lastOrNull()?.left ?: 0f) / (poseTransformValues.size * 2f)
        val rightRange = (span.right ?: cycleRanges.lastOrNull()?.right ?: 0f) / (poseTransformValues.size * 2f)
        currentRange = FloatPair(leftRange, rightRange)

        updateStepCounts(legJoints, currentRange)
        accumulateScore(prevBounceCount, currentRange)
        advanceFrame()
    }

    /**
     * Adds a score only on frames where a bounce was counted. For example, a left bounce with left
     * range 0.2 gives (1 × 0.2 + 0) / 2 = 0.1, so frameScore is 1.0 and frameAverage is 0.5.
     */
    private fun accumulateScore(prevBounceCount: FloatPair?, currentRange: FloatPair?) {
        val bounceChanged = bounceCount.left != prevBounceCount?.left ||
                bounceCount.right != prevBounceCount?.right

        if (bounceChanged) {
            val deltaLeft = (bounceCount.left ?: 0f) - (prevBounceCount?.left ?: 0f)
            val deltaRight = (bounceCount.right ?: 0f) - (prevBounceCount?.right ?: 0f)
            val weightedDelta = (deltaLeft * (currentRange?.left ?: 0f) + deltaRight * (currentRange?.right ?: 0f)) / 2f

            val frameAverage = (deltaLeft + deltaRight) / 2f
            val frameScore = weightedDelta * 10f
            score += frameScore
            pendingScores += frameScore
            pendingAverages += frameAverage
        }
    }

    private fun recordWindowRange() {
        // Stored only when both legs have a midline, so windowRanges can serve as a fallback for
        // either leg in updateStepCounts.
        if (currentWindowRange().left != null && currentWindowRange().right != null) {
            windowRanges += currentWindowRange()
        }
    }

    private fun recordCycle() {
        cycleRanges += currentRange
    }

    /**
     * A leg becomes IDLE when it has no midline, its range is at most 0.03, or its lift point
     * fails the confidence check. Leaving IDLE never counts as a bounce or a step.
     */
    private fun updateStepCounts(legJoints: LegJoints, currentRange: FloatPair?) {
        val currentWindow = currentWindowRange()
        val effectiveWindowRange = FloatPair(
            currentWindow.left ?: windowRanges.lastOrNull()?.left,
            currentWindow.right ?: windowRanges.lastOrNull()?.right
        )
        val now = Clock.markNow()

        val isLeftStep: Boolean
        val isLeftInStride: Boolean
        val leftRange = currentRange?.left
        if (effectiveWindowRange.left == null || leftRange == null || !(leftRange > 0.03) || !legJoints.lift.first.isAboveThreshold()) {
            motionStates.left = LiftState.IDLE
            isLeftStep = false
            isLeftInStride = false
        } else {
            // At or beyond the midline in y counts as DOWN; above it counts as UP.
            val leftPhase = if (legJoints.lift.first.y >= effectiveWindowRange.left!!) LiftState.DOWN else LiftState.UP
            // A bounce is any phase flip more than 0.1 s after the last counted flip on that leg.
            // Flips inside that gap still update the phase, but they are not counted.
            if (motionStates.left != LiftState.IDLE && leftPhase != motionStates.left && now.elapsedSince(lastLeftPhaseChange) > 0.1.toDuration(DurationUnit.SECONDS)) {
                bounceCount.left = (bounceCount.left ?: 0f) + 1f
                lastLeftPhaseChange = now
            }
            // A step is an UP-to-DOWN transition, judged against the phase from the previous frame
            // and independent of the 0.1 s bounce gap.
            isLeftStep = motionStates.left == LiftState.UP && leftPhase == LiftState.DOWN
            isLeftInStride = isLeftStep && goodAmplitudeArea.contains(leftRange)
            motionStates.left = leftPhase
        }

        val isRightStep: Boolean
        val isRightInStride: Boolean
        val rightRange = currentRange?.right
        if (effectiveWindowRange.right == null || rightRange == null || !(rightRange > 0.03) || !legJoints.lift.second.isAboveThreshold()) {
            motionStates.right = LiftState.IDLE
            isRightStep = false
            isRightInStride = false
        } else {
            val rightPhase = if (legJoints.lift.second.y >= effectiveWindowRange.right!!) LiftState.DOWN else LiftState.UP
            if (motionStates.right != LiftState.IDLE && rightPhase != motionStates.right && now.elapsedSince(lastRightPhaseChange) > 0.1.toDuration(DurationUnit.SECONDS)) {
                bounceCount.right = (bounceCount.right ?: 0f) + 1f
                lastRightPhaseChange = now
            }
            isRightStep = motionStates.right == LiftState.UP && rightPhase == LiftState.DOWN
            isRightInStride = isRightStep && goodAmplitudeArea.contains(rightRange)
            motionStates.right = rightPhase
        }

        // Steps are shared across both legs: any counted step blocks another for 0.15 s, whichever
        // leg it comes from.
        val cooledDown = now.elapsedSince(lastStepTime) > 0.15.toDuration(DurationUnit.SECONDS)

        // Only one leg may complete a step per frame
        if (isLeftStep && !isRightStep && cooledDown) {
            stepCount.left = (stepCount.left ?: 0f) + 1f
            if (isLeftInStride) strideCount.left = (strideCount.left ?: 0f) + 1f
            lastStepTime = now
        } else if (!isLeftStep && isRightStep && cooledDown) {
            stepCount.right = (stepCount.right ?: 0f) + 1f
            if (isRightInStride) strideCount.right = (strideCount.right ?: 0f) + 1f
            lastStepTime = now
        }
    }

    /**
     * Mean of the two current ranges, with a missing side counted as 0.
     */
    val peakAmplitude: Float
        get() = listOf(currentRange.left ?: 0f, currentRange.right ?: 0f).average().toFloat()

    /**
     * The per-leg float counts are added and truncated to an Int.
     */
    fun getStrideCount(): Int = ((strideCount.left ?: 0f) + (strideCount.right ?: 0f)).toInt()
    fun getStepCount(): Int = ((stepCount.left ?: 0f) + (stepCount.right ?: 0f)).toInt()

    override fun measure(gender: Gender, age: Int): Measurement = throw NotImplementedException()

    /**
     * The bounding box is computed only after the legs are extracted, so poseTransformValues is
     * set before processFrame needs it, and skipped frames leave all state unchanged.
     */
    override fun onPose(pose: HumanPose) {
        super.onPose(pose)

        val legJoints = extractLegPoints(pose) ?: return
        poseTransformValues = pose.computeBoundingBox()
        processFrame(legJoints)
    }
}
