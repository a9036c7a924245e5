/*
 * Shows the feedback comment as a full-width text field whose text comes from the block state and
 * whose edits go to the caller.
 */
package workout.feedback.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import feedback2.FeedbackUiBlock.CommentUiBlock
import app.theme.ThemeAccessor as AppTheme
import app.theme.ShapeDefaults.shapes as appShapes

@Composable
fun ColumnScope.FeedbackCommentBlock(
    state: CommentUiBlock,
    onValueChange: (String) -> Unit,
) {
    // One shape serves both the border and the field, so the outline follows the field's corners.
    val textFieldShape = appShapes.medium
    // The field keeps no text of its own; it shows state.text, so the caller must update that
    // state in onValueChange for edits to appear.
    TextField(
        value = state.text,
        onValueChange = onValueChange,
        modifier =
            Modifier
                .fillMaxWidth()
                .border(1.dp, AppTheme.colors.border, textFieldShape),
        textStyle = AppTheme.typography.body,
        shape = textFieldShape,
        colors =
            TextFieldDefaults.textFieldColors(
                backgroundColor = AppTheme.colors.inputBackground,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
    )
}
