/*
 * Draws the full-screen view shown once calibration is completed. A Box stacks a toolbar with an
 * empty title, a full-width banner image, a centered icon-and-text message and a help button
 * pinned bottom-right. Box draws later children over earlier ones where they overlap. The help
 * button is the only interactive element and forwards to the caller's onInfoClicked.
 */
package calibration.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fitnesstest.toolbar.ZingFitnessTestToolbar as FitnessTestToolbar
import ui.scaffold.ZingImageButton as ImageButton
import icons.DrawableIds
import coach.zing.fitness.R
import app.theme.ThemeAccessor

@Composable
internal fun SetupCompletedContent(
    modifier: Modifier = Modifier,
    onInfoClicked: () -> Unit,
) {
    // The caller's modifier comes first, so its constraints apply before this fill, background and
    // padding. systemBarsPadding keeps content off the system bars, and the 20dp top padding adds
    // to it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeAccessor.colors.background)
            .systemBarsPadding()
            .padding(top = 20.dp),
    ) {
        FitnessTestToolbar(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            title = "",
        )
        // The 88dp top padding places the banner below the toolbar. ContentScale.Crop fills the
        // width and clips any overflow instead of leaving empty bands.
        Image(
            painter = painterResource(R.drawable.img_calibration_completed),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().padding(top = 88.dp),
            contentScale = ContentScale.Crop,
        )
        // Alignment.Center centers the message in the Box independently of the banner's position.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(R.drawable.ic_calibration_completed), contentDescription = null)

            Spacer(modifier = Modifier.height(19.dp))

            Text(text = stringResource(R.string.calibration_setup_completed), style = ThemeAccessor.typography.title)
        }

        // Padding precedes size, so the 40dp button sits 24dp from the end and 44dp from the
        // bottom edge.
        ImageButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 24.dp, bottom = 44.dp)
                .size(40.dp),
            drawableId = DrawableIds.Ic_question_mark,
            onClick = onInfoClicked,
        )
    }
}
