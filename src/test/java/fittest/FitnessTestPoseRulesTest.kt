/*
 * Each test builds its own PoseLandmarkerManager and PoseResultDispatcher in setUp, then feeds
 * landmark lists one frame at a time. track points the dispatcher's listener at the tracker under
 * test. For each pose it feeds the pose, calls detect on a blank frame and idles the main looper,
 * so the result is delivered before the next pose. collect appends everything a tracker emits to
 * the events list. Trackers whose rules run on real time (squats, running, pose adjustment) get a
 * sleep between frames. tearDown closes the manager and cancels the collecting scope.
 */
package fittest

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.body.landmarks.JointLandmarkMapper
import app.callbacks.DebugCallbacks
import coach.zing.fitness.feature.fitnesstest.debug.FitnessTestDebugViewModel
import java.util.concurrent.Executors
import app.pose.PoseLandmarkerManager
import app.pose.PoseResultDispatcher
import app.pushup.PushUpCounter
import app.reps.RepCounter
import app.telrovan.TelroVanConfiguration
import app.telrovan.WorkoutEvent
import coach.pushup.phase.PushUpPhaseEvent
import com.google.mediapipe.framework.image.BitmapImageBuilder
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import pose.adjustment.AdjustmentEvent
import pose.adjustment.PoseAdjustmentPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phase.result.PushUpPhaseResult
import phase.result.TelroVanResult
import posedetector.models.Gender
import posedetector.models.HumanPose
import posedetector.models.JointType
import posedetector.models.NamedItem
import posedetector.models.getJoint
import posedetector.trackers.BasePoseHandler
import phase.result.SprintPhaseResult
import pose.gait.SprintPhaseTracker
import sprint.models.UpdatedState

/**
 * The fitness test's own pose logic on fed landmarks: camera frames go through the pose
 * landmarker (stand-in fed with landmark sequences), PoseLandmarkerManager, PoseResultDispatcher
 * and JointLandmarkMapper into the push-up and squat trackers, which count reps and score them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FitnessTestPoseRulesTest {

    /**
     * A blank 640x480 bitmap: only its size matters, because the dispatcher scales normalized
     * landmarks to it.
     */
    private val frame = BitmapImageBuilder(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)).build()
    private lateinit var manager: PoseLandmarkerManager
    private lateinit var dispatcher: PoseResultDispatcher
    /**
     * Unconfined runs each collector inline on the emitting thread, so an event is in the list as
     * soon as the tracker emits it.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val events = mutableListOf<NamedItem>()

    @Before
    fun setUp() {
        manager = PoseLandmarkerManager(RuntimeEnvironment.getApplication())
        dispatcher = PoseResultDispatcher(manager, JointLandmarkMapper())
        // The landmarker is set up before any test calls detect on it.
        manager.setupLandmarker()
    }

    @After
    fun tearDown() {
        manager.close()
        scope.cancel()
    }

    /**
     * A frameMillis of 0 sends frames back to back. A positive value sleeps that long after each
     * frame, so real time passes between them.
     */
    private fun track(tracker: BasePoseHandler, poses: List<List<NormalizedLandmark>>, frameMillis: Long = 0) {
        dispatcher.listener = { tracker.onPose(it) }
        for (pose in poses) {
            PoseLandmarker.feed(listOf(pose))
            // Wall-clock timestamps keep increasing from one fed frame to the next.
            manager.detect(frame, System.currentTimeMillis())
            // The result reaches the listener through the main looper. Idling here delivers this
            // frame's pose before the next one is fed.
            shadowOf(Looper.getMainLooper()).idle()
            if (frameMillis > 0) Thread.sleep(frameMillis)
        }
    }

    private fun collect(tracker: BasePoseHandler) {
        // Collection starts before the tests call reset, so nothing emitted from then on is
        // missed.
        tracker.updates().onEach { events += it }.launchIn(scope)
    }

    @Test
    fun mapperOrdersJointsByTypeAndDispatcherScalesThemToTheFrame() {
        var pose: HumanPose? = null
        dispatcher.listener = { pose = it }
        PoseLandmarker.feed(listOf(plank(0.5f, bent = false)))
        manager.detect(frame, 1L)
        shadowOf(Looper.getMainLooper()).idle()

        val seen = requireNotNull(pose)
        // 16 joints come out of the mapper. Coordinates are the normalized value times the frame
        // size: the right ankle's x is 0.9 × 640 = 576 px, the thorax's y is 0.5 × 480 = 240 px.
        assertEquals(16, seen.joints.size)
        assertEquals(0.9f * 640, requireNotNull(seen.getJoint(JointType.RIGHT_ANKLE)).x, 0.01f)
        assertEquals(0.5f * 480, requireNotNull(seen.getJoint(JointType.THORAX)).y, 0.01f)

        // A frame without a body gives no pose at all.
        pose = null
        // Nothing is fed before this detect, so the listener is not called and pose stays null.
        manager.detect(frame, 2L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, pose)
    }

    @Test
    fun pushUpsCountOnlyRepsDeepEnoughAndTheResultIsScored() {
        val counter = PushUpCounter()
        collect(counter)
        counter.reset()

        // A first rep that goes only a third of the way down is not counted (0.35 is needed).
        track(counter, pushUp(lowestShoulderY = 0.566f))
        assertTrue(events.none { it is PushUpPhaseEvent.RepCompleted })

        // Three deep enough sequences back to back. The shallow one before them took no index, so
        // numbering here runs 1, 2, 3.
        track(counter, pushUp(0.6f) + pushUp(0.62f) + pushUp(0.6f))
        val reps = events.filterIsInstance<PushUpPhaseEvent.RepCompleted>().map { it.result }
        assertEquals(listOf(1, 2, 3), reps.map { it.idx })
        assertTrue(reps.all { it.isCorrect && it.rangeOfMotion >= 0.35 })

        counter.stop()
        // measure is read after stop. A total of 3 shows the shallow attempt counts neither toward
        // the total nor toward the correct reps.
        val result = counter.measure(Gender.MALE, 30) as PushUpPhaseResult
        assertEquals(3, result.totalReps)
        assertEquals(3, result.correctReps)
    }

    /**
     * 28 frames in all: 8 standing at 0.5, then 12 at the lowest depth, then 8 standing again. At
     * 40 ms a frame, one squat spans about 1.1 s.
     */
    private fun squat(lowestPelvisY: Float) =
        List(8) { standing(0.5f) } + List(12) { standing(lowestPelvisY) } + List(8) { standing(0.5f) }

    @Test
    fun squatsCountOnlyRepsReachingTheGoodDepth() {
        val counter = RepCounter(TelroVanConfiguration())
        collect(counter)
        counter.reset()

        // Hips only half way down: the squat is seen but does not count.
        track(counter, squat(lowestPelvisY = 0.7f), frameMillis = 40)
        assertTrue(events.any { it is WorkoutEvent.UpdatedSquatState })
        assertTrue(events.none { it is WorkoutEvent.FinishedRep })

        // Two deep squats after the half one are numbered 1 and 2, so the half squat took no
        // index.
        track(counter, squat(0.85f) + squat(0.86f), frameMillis = 40)
        val reps = events.filterIsInstance<WorkoutEvent.FinishedRep>().map { it.repResult }
        assertEquals(listOf(1, 2), reps.map { it.idx })
        assertTrue(reps.all { it.isCorrect && it.rangeOfMotion >= 0.48 })

        counter.stop()
        val result = counter.measure(Gender.FEMALE, 40) as TelroVanResult
        assertEquals(2, result.totalReps)
        assertTrue(events.any { it is WorkoutEvent.UpdatedPhaseResult })
    }

    @Test
    fun debugViewShowsTheDetectedSkeletonAndStopsAndRestartsDetection() {
        // The setUp landmarker is closed first, so only the view model's own setup on its executor
        // brings detection back.
        manager.close()
        var closed = 0
        val callbacks = object : DebugCallbacks {
            override fun navigateBack() { closed++ }
            override fun onFinished() {}
            override fun close() {}
            override fun onRetryBack() {}
            override fun onRetryHome() {}
        }
        val executor = Executors.newSingleThreadExecutor()
        // An empty task waited on returns only after every task queued before it on the single
        // thread has run.
        val drain = { executor.submit {}.get() }
        val model = FitnessTestDebugViewModel(dispatcher, manager, executor, callbacks)
        drain()

        fun frameWithBody() {
            PoseLandmarker.feed(listOf(plank(0.5f, bent = false)))
            manager.detect(frame, System.currentTimeMillis())
            shadowOf(Looper.getMainLooper()).idle()
        }

        frameWithBody()
        // 12 limbs are drawn from the mapped joints, and the image width is taken from the 640 px
        // frame.
        assertEquals(12, model.uiState.value.limbs.size)
        assertEquals(640, model.uiState.value.imageSize.width)

        // Stopped (the screen paused): frames are not looked at and the last skeleton stays.
        model.stopDetectionAsync()
        drain()
        // Stopping closes the manager itself.
        assertTrue(manager.isClosed())
        val shown = model.uiState.value
        manager.detect(frame, System.currentTimeMillis())
        shadowOf(Looper.getMainLooper()).idle()
        // Same instance: a detect on the closed manager changed no state.
        assertTrue(shown === model.uiState.value)

        model.restartDetectionAsync()
        drain()
        // A pose that differs from the plank, fed after the restart, yields a new state object.
        PoseLandmarker.feed(listOf(standing(0.5f)))
        manager.detect(frame, System.currentTimeMillis())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown !== model.uiState.value)

        model.navigateBack()
        assertEquals(1, closed)
        // tearDown closes only the manager and the scope, so this test stops its own executor.
        executor.shutdown()
    }

    @Test
    fun poseAdjustmentFinishesAfterTheWholeBodyStaysInViewForTwoSeconds() {
        val plugin = PoseAdjustmentPlugin()
        collect(plugin)
        track(plugin, listOf(standing(0.5f)))
        // A single frame in view emits an update first and then starts the adjustment timer.
        assertTrue(events.first() is AdjustmentEvent.UpdatedAdjustmentStateEvent && events.last() is AdjustmentEvent.StartedAdjustmentTimerEvent)
        // Three more frames 400 ms apart cover about 1.2 s, short of two seconds, so nothing
        // finishes.
        track(plugin, List(3) { standing(0.5f) }, frameMillis = 400)
        assertTrue(events.none { it is AdjustmentEvent.FinishedAdjustmentEvent })

        // The feet leave the frame before two seconds: the adjustment starts over.
        val feetOut = standing(0.5f).mapIndexed { i, point ->
            if (i == 27 || i == 28) NormalizedLandmark.create(point.x(), point.y(), 0f, Optional.empty(), Optional.of(0.05f)) else point
        }
        // Landmarks 27 and 28 (the ankles in the landmarker's 33-point layout) get visibility
        // 0.05, while the rest are kept. With the feet out of view, the last event is a failure.
        track(plugin, listOf(feetOut))
        assertTrue(events.last() is AdjustmentEvent.FailedAdjustmentEvent)

        // Cleared so that first() and [1] refer only to the new attempt.
        events.clear()
        // Six frames 450 ms apart put the sixth about 2.25 s after the first, past the two
        // seconds.
        track(plugin, List(6) { standing(0.5f) }, frameMillis = 450)
        assertTrue(events.first() is AdjustmentEvent.UpdatedAdjustmentStateEvent)
        assertTrue(events[1] is AdjustmentEvent.StartedAdjustmentTimerEvent)
        assertTrue(events.last() is AdjustmentEvent.FinishedAdjustmentEvent)
    }

    @Test
    fun runningCountsTheStepsOfLiftedFeetAndOnlyHighLiftsAsCorrect() {
        val tracker = SprintPhaseTracker()
        collect(tracker)
        tracker.reset()
        // The latest emitted step count, or 0 before any count has been emitted.
        fun steps() = events.filterIsInstance<UpdatedState.UpdatedStepsCount>().lastOrNull()?.stepsCount ?: 0

        // Feet shuffled on the spot (a lift of 2% of the frame) make no step.
        track(tracker, running(lift = 0.02f, strides = 2), frameMillis = 40)
        assertEquals(0, steps())
        // Low lifts count as steps, none of them correct (under the good amplitude, 6% of twice
        // the body's size); high ones are correct.
        track(tracker, running(lift = 0.05f, strides = 3), frameMillis = 40)
        // The count is cumulative: steps from every sequence add up, since the tracker is not
        // reset between them.
        val low = steps()
        assertTrue("$low low steps", low >= 3)
        track(tracker, running(lift = 0.15f, strides = 3), frameMillis = 40)
        tracker.stop()
        val result = tracker.measure(Gender.FEMALE, 30) as SprintPhaseResult
        // The measured total equals the last count emitted.
        assertEquals(steps(), result.totalReps)
        // Correct steps must be at least one and at most the steps left after the low ones. For
        // example, a total of 10 with 4 low allows 1 to 6.
        assertTrue("${result.correctReps} of ${result.totalReps}, $low low", result.correctReps in 1..result.totalReps - low)
    }
}
