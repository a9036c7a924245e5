/*
 * Renders a tappable rounded card: an illustration anchored to the right edge sits behind a column
 * holding a badge, a title, a description and a half-width action line. The card takes its height
 * from the text column through intrinsic measurement, and the image stretches to that height.
 * Tapping anywhere on the card calls onClick and shows the current default press indication.
 */
package fitnesstest

import coach.zing.fitness.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor as AppTheme

@Composable
fun FitnessTestPreviewBlock(
    modifier: Modifier = Modifier,
    imageRes: Int,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .height(IntrinsicSize.Min)
            // Clickable with the default indication
            .composed {
                val indication = LocalIndication.current
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { onClick() }
                )
            }
    ) {
        // FillHeight scales the illustration to the card's height while keeping its aspect ratio,
        // and CenterEnd pins it to the right, so the text column on the left overlays any part
        // that reaches leftward.
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.CenterEnd,
            contentScale = ContentScale.FillHeight
        )

        Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
            // The background comes before the padding, so the rounded badge colour also covers the
            // padded area around the icon and label.
            Row(
                modifier = Modifier
                    .background(AppTheme.colors.badgeBackground, RoundedCornerShape(18.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_fitness_test_badge),
                    contentDescription = null
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.fitness_test_badge),
                    style = AppTheme.typography.badgeLabel
                )
            }

            // Padding on a Spacer counts on both sides, so this gap is 32dp tall; the one further
            // down gives 16dp.
            Spacer(Modifier.padding(16.dp))
            Text(
                text = stringResource(R.string.fitness_test_title),
                style = AppTheme.typography.title
            )
            Text(
                text = stringResource(R.string.fitness_test_description),
                style = AppTheme.typography.body
            )
            Spacer(Modifier.padding(8.dp))
            // Limiting the width to half keeps the action text wrapping on the left, away from the
            // illustration.
            Text(
                text = stringResource(R.string.fitness_test_action),
                modifier = Modifier.fillMaxWidth(0.5f),
                style = AppTheme.typography.body
            )
        }
    }
}
