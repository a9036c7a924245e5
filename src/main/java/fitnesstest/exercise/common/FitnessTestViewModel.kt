/*
 * Drives a timed fitness test screen. It feeds camera pose frames to a pose tracker and publishes
 * a single UI state flow. Four repeating timers sequence the test: a pre-start countdown, a
 * 60-second test cap, a wait for the next rep, and a no-rep countdown. Subclasses turn tracker
 * updates into progress and rep counts through the protected helpers. Ending the test, either by
 * the time cap or by the no-rep countdown, stops everything, measures the result, saves it,
 * reports it and then calls back into the subclass.
 */
package fitnesstest.exercise.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFetcher
import app.audio2.ExercisePack
import app.audio2.FeedbackAudioPlayer
import kotlinx.collections.immutable.toImmutableList
import app.coroutines.RepeatingTask
import app.coroutines.exceptionHandler
import app.exercise3.ExerciseVideoMapper
import app.fitness.Gender
import logging.Logger
import app.measurement.TimeFormatter
import app.navigation.Navigator
import app.pose.PoseLandmarkerManager
import app.pose.PoseResultDispatcher
import app.usecase.GetLatestUseCase
import app.usecase.SaveItemUseCase
import feature.fitness.pose.toBonePairs
import feature.fitness.pose.toGender
import fitness.FitnessTestReporter
import fitness.state.FitnessTestExerciseUiState
import fitness.state.FitnessTestExerciseUiState.ExerciseState
import fitness.state.HumanPoseUiState
import fitness.state.ExerciseTestType
import permission.nav.PermissionNavigator
import phase.result.PhaseResult
import posedetector.models.NamedItem
import posedetector.trackers.BasePoseHandler
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Base ViewModel for a fitness test exercise screen.
 *
 * After the intro audio has played, a 5-second countdown starts a 60-second test.
 * Whenever no rep is counted for 5 seconds, a further 5-second countdown runs and
 * ends the test early. When the test ends, the result is measured, saved and reported.
 */
abstract class FitnessTestViewModel(
    private val humanPoseObserver: PoseResultDispatcher,
    private val poseLandmarkerManager: PoseLandmarkerManager,
    private val executorService: ExecutorService,
    protected val audioPlayer: FeedbackAudioPlayer,
    protected val tracker: BasePoseHandler,
    private val guidancePack: ExercisePack,
    protected val resourcePack: ExerciseTestType,
    protected val mapper: ExerciseVideoMapper,
    protected val getProfileUseCase: ProfileFetcher,
    protected val getFitnessTestResultConfigUseCase: GetLatestUseCase,
    private val saveFitnessTestExerciseResultUseCase: SaveItemUseCase,
    private val fitnessTestLostPermissionResolver: PermissionNavigator,
    protected val navigator: Navigator,
    private val analytics: FitnessTestReporter,
) : ViewModel() {

    /**
     * Protected so subclasses can write UI state directly; the UI only sees the read-only
     * stateFlow below.
     */
    protected val stateHolder = MutableStateFlow(FitnessTestExerciseUiState())
    val stateFlow: StateFlow<FitnessTestExerciseUiState> = stateHolder.asStateFlow()
    /**
     * Sets the 60-second cap on the test. startTimer waits for the next rep, and restTimer runs
     * the no-rep countdown that startTimer's expiry launches.
     */
    private val holdTimer = RepeatingTask()
    private val countdownTimer = RepeatingTask()
    private val restTimer = RepeatingTask()
    private val startTimer = RepeatingTask()
    /**
     * These stay at 0 and MALE if no profile loads; measure in submitTestResult uses them.
     */
    protected var age = 0
    protected var userName: String? = null
    protected var gender = Gender.MALE

    init {
        // The profile loads asynchronously, so the first mapped state uses the loaded gender, but
        // pose handling and audio start without waiting for it.
        viewModelScope.launch(exceptionHandler) {
            getProfileUseCase.getCurrentProfile().also {
                gender = it?.gender ?: Gender.MALE
                age = it?.age ?: 0
            }
            getFitnessTestResultConfigUseCase.getLatest().also { userName = it?.name }
            stateHolder.emit(mapper.map(resourcePack, gender))
        }
        // The landmarker is set up on the executor rather than the calling thread.
        executorService.execute { startPoseDetection() }
        audioPlayer.setExercisePack(guidancePack)
        // The countdown begins only once the pack cue has played, so nothing is timed during the
        // intro audio.
        audioPlayer.playPackCue {
            Logger.tag("FT").log("On played")
            runCountdown()
        }
        collectTrackerState()
        observeHumanPose()
    }

    private fun observeHumanPose() {
        // This assigns the dispatcher's single listener, replacing any earlier one.
        humanPoseObserver.listener = setListener@{ pose ->
            stateHolder.update { state ->
                state.copy(
                    pose = HumanPoseUiState(
                        pose.toBonePairs().toImmutableList(),
                        pose.imageSize,
                    ),
                )
            }
            // The skeleton overlay updates even while IDLE so the user sees their pose before the
            // test, but frames reach the tracker only once the state has left IDLE.
            if (stateHolder.value.state == ExerciseState.IDLE) return@setListener
            // Each frame gets its own coroutine on Dispatchers.Default, keeping tracker work off
            // the caller's thread.
            viewModelScope.launch(exceptionHandler + Dispatchers.Default) {
                tracker.onPose(pose)
            }
        }
    }

    private fun collectTrackerState() {
        // The work happens in onEach; the empty collect only drives the flow, and it stops when
        // viewModelScope is cancelled.
        val updates = tracker.updates().onEach { onTrackerUpdate(it) }
        viewModelScope.launch(exceptionHandler) {
            updates.collect { }
        }
    }

    private fun startPoseDetection() {
        poseLandmarkerManager.setupLandmarker()
    }

    private fun stopPoseDetection() {
        poseLandmarkerManager.close()
    }

    private fun resumePoseDetection() {
        // This reopens only a closed landmarker, so resuming never sets it up twice.
        if (poseLandmarkerManager.isClosed()) poseLandmarkerManager.setupLandmarker()
    }

    /**
     * Subclasses interpret each tracker item and call updateProgress or updateRepCount.
     */
    abstract fun onTrackerUpdate(trackerItem: NamedItem)
    /**
     * This is called after the result has been saved and reported.
     */
    abstract fun onResultSubmitted()

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    fun onPause() {
        with(audioPlayer) {
            pauseAudio()
        }
        // Timers are paused, not cancelled, so onResume can continue them where they stopped.
        restTimer.pause()
        countdownTimer.pause()
        holdTimer.pause()
        startTimer.pause()
        executorService.execute { stopPoseDetection() }
        tracker.stop()
    }

    fun onResume() {
        fitnessTestLostPermissionResolver.navigateIfNotGranted()
        analytics.logScreenView()
        holdTimer.resume(viewModelScope)
        restTimer.resume(viewModelScope)
        countdownTimer.resume(viewModelScope)
        // Unlike the other three, the rep-wait timer resumes only while its counter is
        // non-negative.
        if (startTimer.counter >= 0) startTimer.resume(viewModelScope)
        executorService.execute { resumePoseDetection() }
        // The tracker is reset on resume, so state held from before the pause is cleared.
        tracker.reset()
    }

    // ── Progress updates (called by subclasses) ───────────────────────────────

    protected fun updateProgress(progress: Float) {
        stateHolder.update { it.copy(stats = it.stats.copy(depth = progress)) }
    }

    /**
     * Every counted rep restarts the full rep wait and hides any no-rep countdown before the count
     * is shown.
     */
    protected fun updateRepCount(reps: Int, success: Boolean) {
        // Fitness test automatically starts the rest timer after each rep
        beginRestPeriod()
        audioPlayer.onRepCounted(success)
        stateHolder.update { it.copy(stats = it.stats.copy(count = reps)) }
    }

    // ── Test flow ─────────────────────────────────────────────────────────────

    /** Starts the hold timer that caps the test at 60 seconds */
    private fun startTest() {
        // A missing name is reported as an empty string.
        analytics.reportBenchmarkStart(userName ?: "")
        tracker.reset()
        // This arms the rep wait from the start, so a test with no reps at all still ends after
        // the rep wait and the no-rep countdown run out.
        beginRestPeriod()
        holdTimer.action = { t ->
            audioPlayer.playRepProgress(t, TEST_DURATION_SECONDS)
            stateHolder.update {
                it.copy(stats = it.stats.copy(time = TimeFormatter.formatDuration(t)))
            }
        }
        // Reaching the time cap submits with timeExpired = true. The call is launched because
        // submitTestResult suspends.
        holdTimer.onFinished = {
            viewModelScope.launch(exceptionHandler) {
                submitTestResult(true)
            }
        }
        holdTimer.start(viewModelScope, TEST_DURATION_SECONDS)
        // Until STARTED is set, the pose listener keeps ignoring frames for the tracker.
        viewModelScope.launch(exceptionHandler) {
            stateHolder.update { it.copy(state = ExerciseState.STARTED) }
        }
    }

    // ── Countdown / rest ──────────────────────────────────────────────────────

    private fun runCountdown() {
        // The displayed value is floored at 1, so the last tick shows 1 instead of 0. The tick
        // with t == 0 is the one that starts the test.
        countdownTimer.action = { t ->
            audioPlayer.playCountdown(t)
            stateHolder.update { it.copy(info = it.info.copy(timeToStart = t.coerceAtLeast(1))) }
            if (t == 0) {
                startTest()
            }
        }
        countdownTimer.start(viewModelScope, COUNTDOWN_DURATION_SECONDS)
    }

    /**
     * Restarts the wait for the next rep. If none comes within 5 seconds, a 5-second
     * rest countdown runs and submits the test when it expires.
     */
    protected fun beginRestPeriod() {
        // Once completed, a late rep cannot re-arm the timers.
        if (stateHolder.value.state == ExerciseState.COMPLETED) return
        stateHolder.update { it.copy(noReps = it.noReps.copy(enabled = false)) }
        // Cancelling first means each call restarts the wait from the full 5 seconds instead of
        // stacking timers.
        startTimer.cancel()
        // restTimer's action and onFinished are assigned below, before this callback can run,
        // because it fires only after the wait elapses.
        startTimer.onFinished = {
            audioPlayer.playNoReps()
            restTimer.start(viewModelScope, REST_DURATION_SECONDS)
        }
        startTimer.start(viewModelScope, REST_DURATION_SECONDS)
        restTimer.cancel()
        restTimer.action = { t ->
            stateHolder.update {
                it.copy(noReps = it.noReps.copy(time = t.toString(), enabled = true))
            }
            if (t != 0) audioPlayer.playCountdown(t)
        }
        // An expired no-rep countdown submits with timeExpired = false.
        restTimer.onFinished = {
            viewModelScope.launch(exceptionHandler) {
                submitTestResult(false)
            }
        }
    }

    // ── Save result ───────────────────────────────────────────────────────────

    private suspend fun submitTestResult(timeExpired: Boolean) {
        // The tracker stops first so no rep can arrive during saving, and all four timers are
        // cancelled so none fires again.
        tracker.stop()
        audioPlayer.playCountdownFinish()
        holdTimer.cancel()
        countdownTimer.cancel()
        startTimer.cancel()
        restTimer.cancel()
        // COMPLETED makes beginRestPeriod a no-op from here on.
        stateHolder.update { it.copy(state = ExerciseState.COMPLETED) }
        // measure must return a PhaseResult; anything else makes the cast throw before the save.
        val result = tracker.measure(gender.toGender(), age) as PhaseResult
        saveFitnessTestExerciseResultUseCase.saveItem(result)
        analytics.reportPhaseResult(userName ?: "", timeExpired, result)
        onResultSubmitted()
    }

    override fun onCleared() {
        super.onCleared()
        // Audio is reset and the tracker stopped when the ViewModel is destroyed.
        with(audioPlayer) {
            reset()
        }
        tracker.stop()
    }

    /**
     * All durations are in seconds and are passed straight to RepeatingTask.start.
     */
    private companion object {
        const val TEST_DURATION_SECONDS = 60
        const val COUNTDOWN_DURATION_SECONDS = 5
        const val REST_DURATION_SECONDS = 5
    }

}
