package smoothing

/**
 * Centred moving average over [window] values; near the ends the window shrinks to the values
 * there are, so the result is as long as the input.
 */
fun List<Double>.movingAverage(window: Int): List<Double> {
    if (isEmpty() || window <= 1) return this
    val half = window / 2
    return indices.map { i ->
        subList((i - half).coerceAtLeast(0), (i + half + 1).coerceAtMost(size)).average()
    }
}
