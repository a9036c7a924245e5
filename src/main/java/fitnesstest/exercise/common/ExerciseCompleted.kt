/*
 * Shows the completion screen: an image, an 8dp gap and a title in the largest display style,
 * stacked and centred in a full-width column over the theme background. ReportOverlayEffect is
 * also called inside the column, after the visible content.
 */
package fitnesstest.exercise.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import app.theme.ThemeAccessor
import app.res.ids2.DrawableIds
import app.res.ids2.StringIds
import ui.scaffold.ReportOverlayEffect

@Composable
fun ExerciseCompleted(
    modifier: Modifier = Modifier,
) {

    // Only the width is filled, so vertical centring matters only when the caller's modifier gives
    // the column a height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeAccessor.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = DrawableIds.exerciseCompletedImage),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = StringIds.exerciseCompletedTitle),
            style = ThemeAccessor.typography.displayH0
        )

        ReportOverlayEffect()
    }
}
