package posedetector.trackers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import phase.result.Measurement
import posedetector.models.Gender
import posedetector.models.HumanPose
import posedetector.models.NamedItem

/**
 * Base of the pose trackers (squats, push-ups, running, pose adjustment): receives the detected
 * poses, publishes what it sees as events and measures the phase between start/reset and stop.
 */
abstract class BasePoseHandler {

    protected val poseEvents = MutableSharedFlow<NamedItem>(extraBufferCapacity = 256)

    var startTime: Instant = Clock.System.now()
        private set
    var endTime: Instant = startTime
        private set
    var isRunning: Boolean = false
        private set

    fun updates(): Flow<NamedItem> = poseEvents.asSharedFlow()

    open fun start() {
        startTime = Clock.System.now()
        endTime = startTime
        isRunning = true
    }

    open fun onPose(pose: HumanPose) {}

    open fun onReset() {}

    /** Starts the phase again from now. */
    fun reset() {
        start()
        onReset()
    }

    /** Ends the phase; the measurement covers start to this moment. */
    fun stop() {
        if (isRunning) endTime = Clock.System.now()
        isRunning = false
    }

    abstract fun measure(gender: Gender, age: Int): Measurement
}
