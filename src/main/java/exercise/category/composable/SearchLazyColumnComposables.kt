/*
 * Supplies two lazy list items for search: one shows the empty-result message and the other runs
 * the overlay report effect as a footer.
 */
package exercise.category.composable

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.scaffold.ReportOverlayEffect

internal object SearchLazyColumnComposables {

    /**
     * fillParentMaxSize stretches the message to the lazy list's viewport, so it fills the visible
     * area instead of wrapping its text, with 24.dp side margins.
     */
    val searchItem: @Composable (LazyItemScope.() -> Unit) = {
        EmptySearchResult(
            Modifier.fillMaxHeight()
                .fillParentMaxSize()
                .padding(horizontal = 24.dp)
        )
    }

    val footerItem: @Composable (LazyItemScope.() -> Unit) = {
        ReportOverlayEffect()
    }
}
