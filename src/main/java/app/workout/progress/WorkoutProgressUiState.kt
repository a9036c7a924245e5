package app.workout.progress

data class WorkoutProgressUiState(
    val parts: List<ProgressPart> = emptyList(),
) {

    /**
     * Weights 1 and 3 total 4, so a weight-3 part with count 3 gets 0.25 per unit; a zero total or
     * count yields Infinity or NaN.
     */
    private val totalWeight =
        parts.sumOf { it.weight.toDouble() }.toFloat()

    // Each part's share of the total weight, spread over its count.
    val fractions = parts.map { progressPart ->
        progressPart.weight / (totalWeight * progressPart.count)
    }

    data class ProgressPart(
        val weight: Float,
        val fillCount: Long = 0,
        val isCurrent: Boolean = false,
        val count: Long,
    )
}
