/*
 * Adds the top of the results list as two lazy items, keyed "app bar space" and "header". The
 * first takes its content from a shared lambda in WorkoutResultsSingletons. The second builds a
 * column from HeaderUiState, with gaps of 4, 24 and 40 dp between its parts, and hands each of the
 * two figures to HeaderBlock.
 */
package app.workout.exercise

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import app.workout.results.WorkoutResultsUiState

/**
 * The top of the results list: room for the app bar drawn over the list, then the workout's title,
 * its time and the two figures side by side.
 */
fun LazyListScope.addHeaderItem(header: WorkoutResultsUiState.HeaderUiState) {
    // Keys must be unique within the lazy list, so no other item added to the same list may reuse
    // these two strings.
    item(key = "app bar space", content = WorkoutResultsSingletons.itemLambda)
    item(key = "header") {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(text = header.title, style = ThemeAccessor.typography.headlineLarge)
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = header.time,
                color = ThemeAccessor.colors.subheaderText,
                style = ThemeAccessor.typography.regularBody,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                // Both blocks take weight 1f, so each gets half the row's width whatever the
                // length of its text.
                HeaderBlock(Modifier.weight(1f), header.leftBlock)
                HeaderBlock(Modifier.weight(1f), header.rightBlock)
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

/**
 * Puts the block's title above its caption; the caption takes the same subheader colour as the
 * time line in the header.
 */
@Composable
private fun HeaderBlock(modifier: Modifier, block: WorkoutResultsUiState.HeaderBlockUiState) {
    Column(modifier = modifier) {
        Text(text = block.title, style = ThemeAccessor.typography.headlineMedium)
        Text(
            text = block.caption,
            color = ThemeAccessor.colors.subheaderText,
            style = ThemeAccessor.typography.regularCaption,
        )
    }
}
