package fittest

import com.google.mediapipe.tasks.components.containers.NormalizedLandmark
import java.util.Optional
import kotlin.math.PI
import kotlin.math.sin

// The poses the fitness tests give the MediaPipe stand-in: 33 landmarks each, in the frame's
// normalized coordinates.

/** 33 MediaPipe landmarks, every one seen; [points] sets some of them (index to x, y). */
internal fun landmarks(points: Map<Int, Pair<Float, Float>>): List<NormalizedLandmark> = (0 until 33).map { i ->
    val (x, y) = points[i] ?: (0.5f to 0.2f)
    NormalizedLandmark.create(x, y, 0f, Optional.empty(), Optional.of(0.9f))
}

// Push-ups seen from the side: hands under the shoulders, feet at the hands' level.
internal fun plank(shoulderY: Float, bent: Boolean) = landmarks(
    mapOf(
        11 to (0.3f to shoulderY), 12 to (0.3f to shoulderY),
        13 to ((if (bent) 0.4f else 0.3f) to (shoulderY + 0.7f) / 2), 14 to ((if (bent) 0.4f else 0.3f) to (shoulderY + 0.7f) / 2),
        15 to (0.3f to 0.7f), 16 to (0.3f to 0.7f),
        23 to (0.6f to 0.6f), 24 to (0.6f to 0.6f),
        25 to (0.75f to 0.65f), 26 to (0.75f to 0.65f),
        27 to (0.9f to 0.7f), 28 to (0.9f to 0.7f),
    )
)

internal fun pushUp(lowestShoulderY: Float) =
    List(3) { plank(0.5f, bent = false) } + List(2) { plank(lowestShoulderY, bent = true) } + List(2) { plank(0.5f, bent = false) }

// A person standing, seen from the front, hips at [pelvisY].
internal fun standing(pelvisY: Float) = landmarks(
    mapOf(
        11 to (0.42f to 0.3f), 12 to (0.58f to 0.3f),
        23 to (0.45f to pelvisY), 24 to (0.55f to pelvisY),
        25 to (0.45f to 0.7f), 26 to (0.55f to 0.7f),
        27 to (0.45f to 0.9f), 28 to (0.55f to 0.9f),
    )
)

// Running in place seen from the front: the feet rise [left] and [right] of the frame's
// height, the knees two thirds of that.
internal fun runner(left: Float, right: Float) = landmarks(
    mapOf(
        11 to (0.42f to 0.3f), 12 to (0.58f to 0.3f), 23 to (0.45f to 0.5f), 24 to (0.55f to 0.5f),
        25 to (0.45f to 0.7f - left * 2 / 3), 26 to (0.55f to 0.7f - right * 2 / 3), 27 to (0.45f to 0.9f - left), 28 to (0.55f to 0.9f - right),
    )
)

/** [strides] strides of running in place, ten frames each, the feet rising up to [lift] in turn. */
internal fun running(lift: Float, strides: Int) = List(strides * 10) { frame ->
    val phase = sin(2 * PI * frame / 10).toFloat()
    runner(lift * phase.coerceAtLeast(0f), -lift * phase.coerceAtMost(0f))
}
