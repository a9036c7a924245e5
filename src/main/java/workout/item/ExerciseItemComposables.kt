/*
 * Holds hard-coded composable lambdas for a set row. itemsLambda2 renders a SetItem for a
 * collapsed set with a fixed title, repeat text, three empty image entries and a COMPLETED
 * highlight. itemsLambda3 shows that row as the only item of a full-width LazyColumn on the theme
 * background.
 */
package workout.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ThemeAccessor
import kotlinx.collections.immutable.persistentListOf
import workout.ui.WorkoutUIItem.CollapsedSetUIItem
import workout.ui.ExerciseHighlight

internal object ExerciseItemComposables {
    /**
     * Renders nothing.
     */
    val itemsLambda1: @Composable () -> Unit = {}

    val itemsLambda2: @Composable LazyItemScope.() -> Unit = {
        SetItem(
            item = CollapsedSetUIItem(
                id = "",
                setId = "",
                title = "Exercise",
                repeatsText = "15 times x 5kg",
                isReorderAllowed = true,
                images = persistentListOf("", "", ""),
                highlight = ExerciseHighlight.COMPLETED,
                exercises = persistentListOf<Any>(),
            ),
            onOpenSetClicked = {},
        )
    }

    val itemsLambda3: @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeAccessor.colors.background)
        ) {
            // itemsLambda2 declares a LazyItemScope receiver, which is why it can be passed
            // directly as the item content.
            item(content = itemsLambda2)
        }
    }
}
