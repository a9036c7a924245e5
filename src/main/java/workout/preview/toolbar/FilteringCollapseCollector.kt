/*
 * Sits between a source flow and the real collector; false values return at once, and each true is
 * forwarded separately.
 */
package workout.preview.toolbar

import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollapseCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only true values are passed downstream.
        if (value) {
            downstream.emit(value)
        }
    }
}
