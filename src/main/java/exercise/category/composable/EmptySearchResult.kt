/*
 * Shows the result for a search with no matches: a heading-styled title above a centred body
 * message in the secondary text color, both resolved from string resources. The caller's modifier
 * sizes and places the column.
 */
package exercise.category.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.exercise.resources.ExerciseStrings
import app.theme.ThemeAccessor

@Composable
internal fun EmptySearchResult(
    modifier: Modifier = Modifier,
) {
    // Items stack from the top and are centred horizontally, and the message also centres its own
    // wrapped lines.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(ExerciseStrings.emptySearchTitle),
            style = ThemeAccessor.typography.heading,
        )
        // A fixed 8.dp gap separates the title from the message.
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(ExerciseStrings.emptySearchMessage),
            style = ThemeAccessor.typography.body,
            color = ThemeAccessor.colors.secondaryText
            ,textAlign = TextAlign.Center
        )
    }
}
