/*
 * Wraps a Boolean flow so each value passes through FilteringCollapseCollector before reaching the
 * real collector.
 */
package workout.preview.toolbar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredCollapseFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FilteringCollapseCollector(collector))
    }
}
