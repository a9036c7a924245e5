/*
 * Counts squat reps from a stream of poses and turns each accepted rep into a timed, scored
 * result. onPose keeps the tallest qualifying pose from the last two seconds, smooths its height
 * over time, and compares the current pose's height with it to get a depth progress from 0 to 1.
 * updateProgress records that depth and the deepest point reached. At most every 0.1 seconds,
 * updateState moves a state machine from IDLE to LOWERING to STANDING_UP, and finishRep scores the
 * rep and resets the per-rep state. start stamps the rest start for the first rep, and measure
 * passes the collected results to RecoveryCalculator.
 */
package app.reps

import app.filter.PoseFilter
import posedetector.models.HumanPose
import posedetector.models.TimestampedHumanPose
import posedetector.trackers.BasePoseHandler
import phase.result.Measurement
import app.telrovan.TelroVanConfiguration
import app.telrovan.TelroVanRepResult
import app.telrovan.TelroVanRepState
import app.telrovan.TelroVanRepState.SquatState
import app.telrovan.WorkoutEvent
import app.strength.RecoveryCalculator
import posedetector.models.Gender
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Clock

class RepCounter(private val configuration: TelroVanConfiguration) : BasePoseHandler() {
  private val poseFilter = PoseFilter()
  private var repCount = 0
  
  // 2-second rolling buffer of poses
  private val rollingBuffer = mutableListOf<TimestampedHumanPose>()

  // Highest pose of the rolling buffer
  private var maxPose: HumanPose? = null

  // Smoothed values
  private var smoothedCurrent = 0.0
  private var smoothedWidth = 0.0
  
  /**
   * Per-rep state, which finishRep replaces with a fresh instance after every rep, valid or not.
   */
  private var state = TelroVanRepState()
  private val results = mutableListOf<TelroVanRepResult>()

  private val recoveryAndCalories = RecoveryCalculator()

  override fun onPose(pose: HumanPose) {
    super.onPose(pose)

    poseFilter.filter(pose) { poseEvents.tryEmit(WorkoutEvent.UpdatedPackedHumanPose(it)) }

    // An untracked pose lowers progress by 0.01 per frame, so depth drifts toward 0 while the
    // person is lost, and all height and state work is skipped.
    if (!pose.isTracked()) {
      updateProgress(lastProgress - 0.01)
      return
    }

    val currentTime = Clock.System.now()
    val delta = currentTime - lastTime
    lastTime = Clock.System.now()

    poseEvents.tryEmit(WorkoutEvent.UpdatedPoseCanBeMax(pose.canBeMax()))
    poseEvents.tryEmit(WorkoutEvent.UpdatedLegAngle(pose.legAngle()?.toDouble() ?: 0.0))

    if (pose.canBeMax()) {
      rollingBuffer += TimestampedHumanPose(pose, Clock.System.now())
      val now = Clock.System.now()
      rollingBuffer.removeAll { now - it.timestamp >= 2.seconds }

      // Never empty here, because the current pose was just added.
      val max = rollingBuffer.maxBy { it.pose.height() }
      poseEvents.tryEmit(WorkoutEvent.UpdatedMaxPose(max.pose))
      maxPose = max.pose
    }

    // No depth can be computed until some pose has qualified as a max.
    val currentMaxPose = maxPose ?: return

    // The first max pose sets the smoothed height outright, so counting does not wait for it.
    val smoothingFactor = if (smoothedCurrent == 0.0) 1.0 else min(1.0, delta / smoothingWindow)
    // Exponential smoothing: a frame 0.1 s after the last one moves the value 0.1/4, or 2.5%, of
    // the way toward the max pose height, and gaps of 4 s or more jump all the way.
    smoothedCurrent += (currentMaxPose.height() - smoothedCurrent) * smoothingFactor
    smoothedWidth += (currentMaxPose.width() - smoothedCurrent) * smoothingFactor

    val distance = pose.height() / smoothedCurrent
    val goodStartArea = configuration.bestDepthScaleValue
    val newProgress = when {
      // Depth grows as the pose gets shorter than the smoothed height; e.g. with
      // bestDepthScaleValue 0.8, a pose at half that height gives 0.8 × 0.5 = 0.4.
      distance >= 0.0 -> goodStartArea * (1 - distance)
      else -> {
        val goodWidth = 1 - goodStartArea
        val restWidth = -distance
        goodStartArea + goodWidth * restWidth
      }
    }

    updateProgress(newProgress)

    val time = Clock.System.now()
    // State transitions run at most once per sampleInterval, and the LOWERING tick count relies on
    // that spacing.
    if (time - lastSampleAt >= sampleInterval) {
      lastSampleAt = time
      updateState()
    }
  }

  override fun start() {
    super.start()
    state.restStartedAt = Clock.System.now()
  }

  private var lastProgress = 0.0
  private fun updateProgress(progress: Double) {
    val clampedProgress = progress.coerceIn(0.0, 1.0)

    // Changes of 0.005 or less are dropped, so jitter neither moves the position nor raises
    // maxDepth.
    if (abs(clampedProgress - lastProgress) <= 0.005f) return
    lastProgress = clampedProgress
    state.squatPosition = clampedProgress

    // maxDepthUpdatedAt marks the deepest moment, which finishRep uses to split lowering time from
    // standing-up time.
    if (clampedProgress > state.maxDepth) {
      state.maxDepth = clampedProgress
      state.maxDepthUpdatedAt = Clock.System.now()
    }

    poseEvents.tryEmit(WorkoutEvent.UpdatedSquatPosition(clampedProgress))
  }

  private var frameCount = 0

  private var lastTime = Clock.System.now()
  private val smoothingWindow = 4.seconds
  private val sampleInterval = 0.1.seconds
  private var lastSampleAt = Clock.System.now()
  override fun measure(gender: Gender, age: Int): Measurement {
    val measurement = recoveryAndCalories.buildResult(
      endTime,
      startTime,
      repCount,
      gender,
      age,
      results
    )
    poseEvents.tryEmit(WorkoutEvent.UpdatedPhaseResult(measurement))
    return measurement
  }

  private fun updateState() {
    frameCount++
    val tryingToUnlockRep = state.squatState == SquatState.IDLE && !isInRange()
    val gladToEndRep = state.squatState == SquatState.STANDING_UP && isInRange()
    when {
      tryingToUnlockRep -> {
        state.squatState = SquatState.LOWERING
        state.loweringStartedAt = Clock.System.now()

        state.restDuration = Clock.System.now() - state.restStartedAt

        poseEvents.tryEmit(WorkoutEvent.StartedRep(repCount))
        poseEvents.tryEmit(WorkoutEvent.UpdatedSquatState(SquatState.LOWERING))
      }

      state.squatState == SquatState.LOWERING -> {
        // E.g. a squatDuration of 2 s gives 20 ticks; ended is read before the increment, so the
        // switch to STANDING_UP comes on the tick after the count reaches 20.
        val ticksToKeepSquating = (configuration.squatDuration / sampleInterval).toInt()
        val ended = state.keepSquatingTicks >= ticksToKeepSquating
        state.keepSquatingTicks++
        if (isInRange()) {
          finishRep()
        } else if (ended) {
          state.squatState = SquatState.STANDING_UP
          poseEvents.tryEmit(WorkoutEvent.UpdatedSquatState(SquatState.STANDING_UP))
        }
      }

      gladToEndRep -> {
        finishRep()
      }
    }
  }

  private fun finishRep() {
    val loweringDuration = state.maxDepthUpdatedAt - state.loweringStartedAt
    val standingUpDuration = Clock.System.now() - state.maxDepthUpdatedAt
    // The rep counts only if depth reached the start of goodSquatArea and the whole rep, from the
    // start of lowering until now, lasted over 0.3 s.
    val entered = state.maxDepth >= configuration.goodSquatArea.start
    val validRep = (loweringDuration + standingUpDuration) > 0.3.seconds && entered

    if (validRep) {
      repCount++

      val result = TelroVanRepResult(
        idx = repCount,
        loweringDuration = loweringDuration,
        standingUpDuration = standingUpDuration,
        restDuration = state.restDuration,
        isCorrect = entered,
        rangeOfMotion = state.maxDepth,
        movementQuality = state.maxDepth.toPercentRange(),
        fitnessLevelMovementQuality = state.maxDepth.toPercentDown(),
        errors = listOf(),
        finishedAt = Clock.System.now()
      )
      results += result
      poseEvents.tryEmit(WorkoutEvent.FinishedRep(result))
    }

    state = TelroVanRepState()
    poseEvents.tryEmit(WorkoutEvent.UpdatedSquatState(SquatState.IDLE))
  }

  private fun Double.toPercentRange(): Double {
    val restArea = configuration.restArea.endInclusive
    val goodSquatArea = configuration.goodSquatArea.start
    // Maps depth from the rest area's end to goodSquatArea.start onto 0.5..1.0; with 0.2 and 0.6,
    // a depth of 0.4 gives 0.2/0.8 + 0.5 = 0.75.
    return (coerceIn(restArea, goodSquatArea) - restArea) / (2 * (goodSquatArea - restArea)) + 0.5
  }

  private fun Double.toPercentDown(): Double {
    val restArea = configuration.restArea.endInclusive
    val resultRange = 1 / (1 - 0.25)

    val actualGoodEnd = 0.6

    val availableDownRange = actualGoodEnd - restArea
    // Maps depth from the rest area's end to 0.6 onto 0.25..1.0; with a rest end of 0.2, a depth
    // of 0.4 gives 0.2/(1.333 × 0.4) + 0.25 = 0.625.
    return (coerceIn(restArea, actualGoodEnd) - restArea) / (resultRange * availableDownRange) + 0.25
  }

  /**
   * True while the position is inside restArea, which the state machine treats as standing.
   */
  private fun isInRange(): Boolean = configuration.restArea.contains(state.squatPosition)
}
