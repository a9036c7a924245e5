/*
 * Builds the option lists a round-change dialog offers and maps a current value to a position in
 * them. Each list is filled only when the round state has the matching field.
 */
package app.workout.progress

import app.measurement.Measurement
import app.workout.Exercise
import kotlin.math.abs

data class ChangeRoundDialogState(
    val visible: Boolean,
    val exercise: Exercise,
    val roundState: RoundState,
    val unit: Measurement.UnitSystem = Measurement.UnitSystem.METRIC,
    val reps: List<Int> =
        repsOptions.takeIf {
            /**
             * Reps are offered only when the round has a selectedIndex; otherwise the list is
             * empty and indexOfReps gives -1.
             */
            roundState.selectedIndex != null
        }.orEmpty(),
    val duration: List<Int> =
        durationOptions.takeIf {
            // RoundState's public constructor never sets customIndex together with selectedIndex
            // or selectedWeight, so durations never appear alongside reps or weights.
            roundState.customIndex != null
        }.orEmpty(),
    val weights: List<Double> =
        if (roundState.selectedWeight != null) {
            if (unit == Measurement.UnitSystem.METRIC) metricWeightOptions else imperialWeightOptions
        } else {
            emptyList()
        },
) {
    // Exact match only: 51 is not in the list and gives -1.
    fun indexOfReps(value: Int?): Int = value?.let { reps.binarySearch(it).takeIf { index -> index >= 0 } } ?: -1

    // Falls back to the insertion point when the value is not in the list.
    fun indexOfDuration(value: Int?): Int =
        value?.let {
            val index = duration.binarySearch(it)
            // binarySearch returns minus the insertion point minus one, so 7 gives -2 and maps to
            // 1, the slot holding 10.
            if (index < 0) abs(index + 1) else index
        } ?: -1

    // Linear scan for the closest weight. On a tie, minByOrNull keeps the first and lower entry,
    // so 0.75 picks 0.5; an empty list gives -1.
    fun indexOfWeight(value: Double?): Int =
        value
            ?.let { target ->
                weights
                    .withIndex()
                    .minByOrNull { wv ->
                        abs(wv.value - target)
                    }?.index
            } ?: -1

    companion object {
        val repsOptions: List<Int> = (1..50).toList()
        val durationOptions: List<Int> = (5..300 step 5).toList()
        /**
         * Half steps from 0.5 up to 540.0.
         */
        val metricWeightOptions: List<Double> = (1..1080).map { it / 2.0 }
        val imperialWeightOptions: List<Double> = (5..1200 step 5).map { it.toDouble() }
    }
}
