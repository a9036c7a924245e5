/*
 * Holds the two composable slots for the survey-finished notification: an icon tile and a body
 * text. Storing them as vals on an object means every caller receives the same lambda instances,
 * and NpsFinishNotification passes them to SlidingNotification as its icon and body.
 */
package nps.survey.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.extra.ExtraDrawableIds
import app.res.extra.ExtraStringIds
import app.theme.ThemeAccessor as ResProvider

internal object NpsScreenSingletons {
    /**
     * A 44dp box with 16dp rounded corners and the theme's icon background, with the drawable
     * centred inside it.
     */
    val titleLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(44.dp)
                .background(
                    ResProvider.colors.iconBackground,
                    RoundedCornerShape(16.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription keeps accessibility services from announcing this image.
            Image(
                painter = painterResource(ExtraDrawableIds.drawableRes),
                contentDescription = null,
            )
        }
    }

    /**
     * Body text of the notification, taken from string resources and styled with the theme's body
     * typography.
     */
    val detailLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(ExtraStringIds.finishNotificationText),
            style = ResProvider.typography.body,
        )
    }
}
