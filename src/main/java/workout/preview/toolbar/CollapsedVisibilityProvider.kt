/*
 * Function object that reads isCollapsed, so snapshotFlow records the read and re-runs on changes.
 */
package workout.preview.toolbar

import ui.collapsing.CollapsingState

internal class CollapsedVisibilityProvider(
    private val collapsingState: CollapsingState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return collapsingState.isCollapsed.value
    }
}
