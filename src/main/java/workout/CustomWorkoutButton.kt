package workout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ButtonColorDefaults
import app.theme.ZingButton

/**
 * The plan card's full-width button under the workouts that opens the custom workout builder.
 */
@Composable
fun CustomWorkoutButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = ZingButton(
    modifier = modifier.fillMaxWidth(),
    text = "Create custom workout",
    onClick = onClick,
    colors = ButtonColorDefaults.lightButtonColors,
)
