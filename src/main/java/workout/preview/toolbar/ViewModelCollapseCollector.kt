/*
 * Ends the collapse flow: each emitted value, whatever it is, makes one trackPreviewViewed call on
 * the view model; the Boolean itself goes unused.
 */
package workout.preview.toolbar

import coach.zing.fitness.feature.workout.preview.CaltaTixViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ViewModelCollapseCollector(
    private val viewModel: CaltaTixViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onCollapsedChanged(value)
    }

    private suspend fun onCollapsedChanged(collapsed: Boolean) {
        viewModel.trackPreviewViewed()
    }
}
