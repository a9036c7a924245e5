/*
 * Shows the get-ready text as a centred white headline column: an optional large countdown number
 * above the exercise title.
 */
package fitnesstest.exercise.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.theme.ThemeAccessor

@Suppress("FunctionName")
@Composable
internal fun GetReadyOverlay(
    modifier: Modifier = Modifier,
    exerciseTitle: String,
    countdown: Int?,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // A null countdown leaves only the title. The number is shown through toString as it is,
        // so zero or negative values still appear.
        if (countdown != null) {
            Text(
                text = countdown.toString(),
                color = ThemeAccessor.colors.white,
                fontSize = 160.sp,
                lineHeight = 190.sp,
                style = ThemeAccessor.typography.headline,
            )
        }

        Text(
            text = exerciseTitle,
            color = ThemeAccessor.colors.white,
            style = ThemeAccessor.typography.headline,
        )
    }
}
