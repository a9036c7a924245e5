/*
 * Counts push-ups from a stream of poses with a three-phase state machine kept in state. IDLE
 * waits for the wrists to reach a reference height, PUSH_UP tracks the thorax top and watches for
 * a descent, and PUSH_DOWN measures depth until the thorax rises past the finish line. Each onPose
 * call runs at most one phase step, and every transition is reported through poseEvents. The y
 * values held in startAngle, endAngle and thoraxAngle carry over between frames, so the handlers
 * depend on their call order. Counted reps are stored as scored results, which measure passes to
 * the RecoveryCalculator.
 */
package app.pushup

import app.posehistory.PoseHistory
import posedetector.trackers.BasePoseHandler
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import app.recovery.RecoveryCalculator
import coach.pushup.phase.PushUpPhase
import coach.pushup.phase.PushUpPhaseConfiguration
import coach.pushup.phase.PushUpPhaseEvent
import coach.pushup.phase.PushUpPhaseRepResult
import coach.pushup.phase.PushUpPhaseRepState
import phase.result.Measurement
import posedetector.models.Bone
import posedetector.models.DepthLimit
import posedetector.models.DurationedValue
import posedetector.models.Gender
import posedetector.models.HumanPose
import posedetector.models.JointType
import posedetector.models.Vector
import posedetector.models.areHumanLimbsVisible
import posedetector.models.getJoint
import posedetector.models.isHumanLimbVisible
import posedetector.models.toLimb
import kotlin.math.abs
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds

class PushUpCounter(
    private val configuration: PushUpPhaseConfiguration = PushUpPhaseConfiguration()
) : BasePoseHandler() {

    private val clock = PoseHistory()
    // Current pose detector state
    private val state = PushUpPhaseRepState()

    /**
     * This is the wait after the first IDLE frame before a wrist height may stand in for a missing
     * ankle height.
     */
    private var minDuration = 1.seconds

    // Informations relative to reps during process
    private var startAngle: Float? = null
    /**
     * This is the wrist y at the bottom of the range. handleReturn refreshes it on each PUSH_UP
     * frame and clears it on the return to IDLE.
     */
    private var endAngle: Float? = null
    /**
     * This is the thorax y at the top of a rep. trackThorax and recordAngle set it, and resetRep
     * clears it after each rep.
     */
    private var thoraxAngle: Float? = null
    /**
     * This is the time of the first IDLE frame. It is never reset here, so the one-second fallback
     * is measured from it.
     */
    private var repStart: Instant? = null
    /**
     * Depth limits in force; updateTrackingMode picks them on each PUSH_UP frame, and
     * checkIdleTimeout may force them back to the first limits.
     */
    private var mode: DepthLimit? = null

    /**
     * Holds shoulder-width samples with their time since startTime, trimmed to the last 0.3
     * seconds. The newest sample is the baseline for hasSignificantDrop.
     */
    private val rawAngles = mutableListOf<DurationedValue>()
    /**
     * Holds results of counted reps only.
     */
    private val reps = mutableListOf<PushUpPhaseRepResult>()
    private val repCalculator = RecoveryCalculator()


    /**
     * PoseReceived is emitted from the callback given to clock.process, so that call decides
     * whether it fires for a pose.
     */
    private fun sendPoseEvent(pose: HumanPose) = clock.process(pose) {
        poseEvents.tryEmit(PushUpPhaseEvent.PoseReceived(pose))
    }

    // Utilities

    private fun isBelowThreshold(angle: Float?, limit: Float = 20f): Boolean {
        // True when the angle lies within limit of 0 or of 180. For example, 170 gives 180 - 170 =
        // 10 < 20. A null angle is never below the threshold.
        return angle != null && (angle < limit || (180 - angle) < limit)
    }

    // Reps methods

    private fun resetRep() {
        // Clears the per-rep depth, top and samples so that the next rep re-tracks its top.
        // endAngle and mode are kept.
        state.pushUpMaxDepth = 0.0
        thoraxAngle = null
        rawAngles.clear()
    }

    private fun clearEndAngle() {
        endAngle = null
    }

    private fun hasSignificantDrop(angle: Float): Boolean {
        val last = rawAngles.lastOrNull() ?: return false
        // A drop of more than 5% of the latest sample counts. For example, last 100 and angle 94
        // gives 6 > 5. With no samples the result is false.
        return (last.value - angle) > (last.value * 0.05)
    }

    private fun updateProgress(position: Double) {
        val clamped = position.coerceIn(0.0, 1.0)
        // Changes of 0.005 or less emit no ProgressChanged. For example, going from 0.400 to 0.403
        // is skipped.
        if (abs(clamped - state.previousPushUpPosition) <= 0.005) return
        state.previousPushUpPosition = clamped
        state.pushUpPosition = clamped
        poseEvents.tryEmit(PushUpPhaseEvent.ProgressChanged(clamped))
    }

    // Pose calculations

    private fun updateStartAngle(pose: HumanPose) {
        // The reference height is refreshed only while IDLE, so it stays fixed during a rep.
        if (state.pushUpState != PushUpPhase.IDLE) return
        val time = Clock.System.now()
        // A visible ankle replaces any earlier value.
        if (pose.ankle != null) {
            startAngle = pose.ankle?.y
        }
        if (repStart == null) {
            repStart = time
        }
        // The wrist height is a fallback only. It is used when no ankle has set startAngle and
        // more than minDuration has passed since repStart.
        if (pose.wrist != null && repStart != null && startAngle == null && (time - requireNotNull(repStart)) > minDuration) {
            startAngle = pose.wrist?.y
        }
    }

    private fun updateTrackingMode(elbowsBent: Boolean?, inPushPosition: Boolean) {
        // Before the first counted rep the first limits apply. After that, the choice follows
        // inPushPosition.
        val useUpperDepth = if (state.repIdx == 0) {
            true
        } else {
            configuration.restUpperDepthLimit
            if (elbowsBent != null && !elbowsBent) configuration.alterUpperDepthLimit else configuration.restUpperDepthLimit
            inPushPosition
        }
        mode = if (useUpperDepth) configuration.firstUpperDepthLimit else configuration.restUpperDepthLimit
    }

    private fun checkIdleTimeout() {
        val now = Clock.System.now()
        val restElapsed = now - state.repStartedAt
        // If more than two seconds pass since repStartedAt, the first limits are restored for the
        // rest of the descent.
        if (restElapsed > 2.seconds && mode != configuration.firstUpperDepthLimit) {
            mode = configuration.firstUpperDepthLimit
        }
    }

    private fun recordAngle(pose: HumanPose, tracking: Boolean) {
        // Returns early when the shoulder width is unavailable. That width is the value stored in
        // rawAngles.
        val angle = pose.getShoulderWidth() ?: return
        val now = Clock.System.now()
        val encoded = now - startTime
        // Samples are kept while tracking, or on a drop of over 5% when not tracking. In the
        // second case thoraxAngle also moves to the current thorax y.
        if (tracking || hasSignificantDrop(angle)) {
            rawAngles.add(DurationedValue(angle.toDouble(), encoded))
            // Keeps only samples within 0.3 seconds of now. For example, a sample taken at 1.0 s
            // is dropped once now passes 1.3 s.
            rawAngles.retainAll { entry ->
                encoded - entry.duration <= 0.3.seconds
            }
            if (tracking) return
            thoraxAngle = pose.getJoint(JointType.THORAX)?.y
        }
    }

    private fun trackThorax(pose: HumanPose, elbowsBent: Boolean?) {
        val angle = pose.getJoint(JointType.THORAX)?.y
        val top = thoraxAngle
        // Tracking holds when the elbows are bent, when no top exists yet, or when the thorax y is
        // below the stored top.
        val tracking = elbowsBent == true || top == null || (angle ?: 0f) < top
        if (tracking) thoraxAngle = angle
        recordAngle(pose, tracking)
    }

    private fun average(value1: Float?, value2: Float?): Float? {
        // Gives the mean when both values exist, the one present when only one exists, and null
        // when both are missing.
        return if (value1 != null && value2 != null) {
            (value1 + value2) / 2
        } else if (value1 == null) {
            value2
        } else {
            value1
        }
    }

    private fun normalize(value: Float, down: Float, up: Float): Float {
        // Maps linearly so that down gives 0 and up gives 1. For example, 150 between 100 and 200
        // gives 0.5. Values outside that span give results outside 0..1.
        return (value - down) / (up - down)
    }

    private fun angleBetween(pose: HumanPose, bone1: Bone, bone2: Bone): Float? {
        // Null unless both limbs are visible.
        return if (pose.areHumanLimbsVisible(bone1, bone2)) {
            val limb1 = pose.toLimb(bone1)
            val limb2 = pose.toLimb(bone2)
            limb1.dotProductWithLimb(limb2)
        } else {
            null
        }
    }

    private fun forearmAngle(pose: HumanPose, bone: Bone, axis: Vector): Float? {
        // The right and left forearms are compared with horizontal axes that point in opposite
        // directions. The result is null when the forearm is not visible.
        return if (pose.isHumanLimbVisible(bone)) {
            val limb = pose.toLimb(bone)
            limb.dotProductWithVector(axis)
        } else {
            null
        }
    }

    private fun isInPushPosition(pose: HumanPose): Boolean {
        val rightForearmAngle = forearmAngle(pose, Bone.rightForearm, Vector(1f, 0f))
        val leftForearmAngle = forearmAngle(pose, Bone.leftForearm, Vector(-1f, 0f))
        val rightForearmCondition = isBelowThreshold(rightForearmAngle)
        val leftForearmCondition = isBelowThreshold(leftForearmAngle)
        // One arm meeting the threshold is enough.
        return rightForearmCondition || leftForearmCondition
    }

    private fun isElbowsBent(pose: HumanPose, limit: Float = 7f): Boolean? {
        val rightAngle = angleBetween(pose,Bone.rightForearm,Bone.rightArm)
        val leftAngle = angleBetween(pose,Bone.leftForearm,Bone.leftArm)
        val averaged = average(rightAngle, leftAngle)
        // True at or below limit, false above it, and null when neither arm is fully visible.
        return averaged?.let { it <= limit }
    }

    // Reps scoring recovery
    private fun mapDepth(depth: Double): Double {
        val min = configuration.restUpperDepthLimit.down.toDouble()
        val clamped = depth.coerceIn(min, 0.5)
        // Maps the clamped depth linearly from [min, 0.5] onto [0.1, 1.0]. min gives 0.1, 0.5
        // gives 0.1 + 0.9 = 1.0, and the midpoint gives 0.55.
        return 0.1 + ((clamped - min) / ((1.0 / (1.0 - 0.1)) * (0.5 - min)))
    }

    private fun mapProgress(depth: Double): Double {
        val min = configuration.restUpperDepthLimit.down.toDouble()
        val good = configuration.goodDepthArea.endInclusive.toDouble()
        val clamped = depth.coerceIn(min, good)
        // Maps the clamped depth from [min, good] onto [0.5, 1.0]. min gives 0.5, and the end of
        // goodDepthArea gives 1.0.
        return 0.5 + ((clamped - min) / (2 * (good - min)))
    }

    // Reps workflow methods

    private fun completeRep() {
        val now = Clock.System.now()
        // The phase returns to PUSH_UP whether or not the rep counted, so the cycle goes on.
        state.pushUpState = PushUpPhase.PUSH_UP
        val isCorrect = state.isDepthInGoodArea
        // Only reps whose depth is in the good area get an index, a stored result and a
        // RepCompleted event.
        if (isCorrect) {
            state.repIdx += 1
            state.repDuration = now - state.repStartedAt // (down -> up)
            val result = PushUpPhaseRepResult(
                idx = state.repIdx,
                pushUpDuration = state.repDuration,
                restDuration = state.restDuration,
                isCorrect = isCorrect,
                rangeOfMotion = state.pushUpMaxDepth,
                movementQuality = mapProgress(state.pushUpMaxDepth),
                fitnessLevelMovementQuality = mapDepth(state.pushUpMaxDepth),
                errors = emptyList(),
                finishedAt = now,
            )
            reps.add(result)
            poseEvents.tryEmit(PushUpPhaseEvent.RepCompleted(result))
        }
        // Rest is timed from here until the next descent, where checkDescent turns it into
        // restDuration.
        state.restStartedAt = now // rest (up -> down)
        poseEvents.tryEmit(PushUpPhaseEvent.PhaseChanged(PushUpPhase.PUSH_UP))
        resetRep()
    }

    private fun checkDescent(pose: HumanPose, top: Float, bottom: Float, limit: DepthLimit) {
        val angle = pose.getJoint(JointType.THORAX)?.y ?: 0f
        // Interpolates between top and bottom by limit.down. For example, down 0.3, top 100 and
        // bottom 200 give 60 + 70 = 130. A thorax y above this starts the descent.
        val down = (limit.down * bottom) + (1 - limit.down) * top
        if (angle > down) {
            val now = Clock.System.now()
            state.pushUpState = PushUpPhase.PUSH_DOWN
            state.repStartedAt = now // start (down -> up)
            state.restDuration = now - state.restStartedAt // (up -> down)

            poseEvents.tryEmit(PushUpPhaseEvent.DescentStarted(state.repIdx))
            poseEvents.tryEmit(PushUpPhaseEvent.PhaseChanged(PushUpPhase.PUSH_DOWN))
        }
    }

    private fun checkStartPush(pose: HumanPose) {
        val wrist = pose.wrist
        val startAngle = this.startAngle
        // Starts the cycle once the wrist y is within 2% of the image height of startAngle. For
        // example, height 1000 and startAngle 800 need y >= 780.
        if (wrist != null && startAngle != null && wrist.y >= startAngle - (pose.imageSize.height * 0.02)) {
            state.pushUpState = PushUpPhase.PUSH_UP
            poseEvents.tryEmit(PushUpPhaseEvent.PhaseChanged(PushUpPhase.PUSH_UP))
        }
    }

    private fun updateDescent(pose: HumanPose) {
        val thoraxMin = thoraxAngle
        val endAngle = endAngle
        val mode = mode
        if (thoraxMin != null && endAngle != null && mode != null) {
            val thoraxAngle = pose.getJoint(JointType.THORAX)?.y
            if (thoraxAngle != null) {
                // Depth is 0 at the recorded top and 1 at endAngle. Its maximum over the descent
                // becomes rangeOfMotion.
                val depth = normalize(thoraxAngle,thoraxMin,endAngle)
                updateProgress(depth.toDouble())
                state.pushUpMaxDepth = max(depth.toDouble(), state.pushUpMaxDepth)
                checkIdleTimeout()
                // The finish line lies between thoraxMin and endAngle, weighted by mode.up. A
                // thorax y below it completes the rep.
                val top = (mode.up * endAngle) + (1 - mode.up) * thoraxMin
                if (thoraxAngle < top) {
                    completeRep()
                }
            }
        }
    }

    private fun handleReturn(pose: HumanPose) {
        val wrist = pose.highestWrist
        val startAngle = startAngle
        if (wrist != null && startAngle != null ) {
            this.endAngle = wrist.y
            // A wrist y more than 7% of the image height below startAngle ends the cycle. For
            // example, height 1000 and startAngle 800 return to IDLE below 730.
            if (wrist.y < startAngle - (pose.imageSize.height * 0.07)) {
                state.pushUpState = PushUpPhase.IDLE
                poseEvents.tryEmit(PushUpPhaseEvent.PhaseChanged(PushUpPhase.IDLE))
                clearEndAngle()
            }
        }
    }

    private fun handlePushUp(pose: HumanPose) {
        // handleReturn runs first so endAngle is current. If it returns to IDLE it clears
        // endAngle, which skips checkDescent below.
        handleReturn(pose)
        val elbowsBent = isElbowsBent(pose)
        val inPushPosition = isInPushPosition(pose)
        updateTrackingMode(elbowsBent, inPushPosition)
        trackThorax(pose, elbowsBent)
        val thoraxMin = thoraxAngle
        val endAngle = endAngle
        val mode = mode
        if (thoraxMin != null && endAngle != null && mode != null) {
            checkDescent(pose, thoraxMin, endAngle, mode)
        }
    }

    // BasePoseHandler methods implementation
    override fun measure(gender: Gender,age: Int): Measurement {
        // Passes the counted reps, the rep count and the handler's start and end times to
        // repCalculator.
        return repCalculator.computeRecovery(reps, state.repIdx, gender,age,startTime,endTime)
    }

    override fun onPose(pose: HumanPose) {
        // The base handler receives the pose before any logic here runs.
        super.onPose(pose)
        sendPoseEvent(pose)
        pose.confidence = 0.2f

        // Without a visible thorax no phase logic runs, and progress falls by 0.01 per frame until
        // clamping holds it at 0. For example, 0.30 becomes 0.29.
        if (!pose.isThoraxVisible()) {
            val next = state.previousPushUpPosition - 0.01
            updateProgress(next)
            return
        }

        // This runs before the phase dispatch so that IDLE frames refresh startAngle before
        // checkStartPush reads it.
        updateStartAngle(pose)
        when (state.pushUpState) {
            PushUpPhase.IDLE -> {
                checkStartPush(pose)
            }
            PushUpPhase.PUSH_UP -> {
                handlePushUp(pose)
            }
            PushUpPhase.PUSH_DOWN -> {
                updateDescent(pose)
            }
            else -> {}
        }

    }

    override fun onReset() {
        super.onReset()
        // Restarts rest timing, so the first descent after a reset measures restDuration from
        // here.
        state.restStartedAt = Clock.System.now()
    }

}
