/*
 * Builds the scrolling exercise list for a search screen: every section is emitted through
 * exercisesBlock, optional placeholder rows follow, and a footer item always comes last. Any
 * vertical scroll hides the software keyboard without consuming scroll distance.
 */
package exercise.category.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.exercise.selection.ExerciseCategorySectionUiState
import kotlinx.collections.immutable.ImmutableList

typealias Exercise = app.exercise.selection.ExerciseCategoryItemUiState

@Composable
fun SearchLazyColumn(
    bottomPadding: Float,
    exercises: ImmutableList<ExerciseCategorySectionUiState>?,
    query: String = "",
    onItemClicked: (exerciseId: String) -> Unit,
    emptyContent: LazyListScope.() -> Unit = EmptyItemClick
) = LazyColumn(
    modifier = Modifier
        .padding(bottom = bottomPadding.dp)
        .fillMaxWidth()
        .nestedScroll(rememberNestedScrollConnection()),
    contentPadding = PaddingValues(vertical = 24.dp)
) {
    exercises?.forEach { exercisesBlock(it, onItemClicked) }
    // The search placeholder shows only for a loaded but empty list; null exercises emit neither
    // sections nor this item.
    if (exercises?.isEmpty() == true) {
        item(content = SearchLazyColumnComposables.searchItem)
    }
    // Runs only for a zero-length query, so it can appear together with the search placeholder;
    // the default adds nothing.
    if (query.isEmpty()) {
        emptyContent()
    }
    item(content = SearchLazyColumnComposables.footerItem)
}

@Composable
private fun rememberNestedScrollConnection(): NestedScrollConnection {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered without keys, so the connection and the controller it captured are created once
    // per composition site.
    return remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (available.y != 0f) {
                    keyboardController?.hide()
                }
                // Returning zero leaves the whole scroll to the list; hiding the keyboard is the
                // only effect, and a null controller skips it.
                return Offset.Zero
            }
        }
    }
}
