/*
 * Provides a lazy list item that inserts a fixed 40.dp empty gap, held as a single shared lambda
 * that any lazy list can add as an item.
 */
package exercise.category.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ExercisesBlockComposables {

    val spacerItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            Modifier.height(40.dp)
        )
    }
}
