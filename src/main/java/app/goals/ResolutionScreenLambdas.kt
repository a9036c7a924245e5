/*
 * Builds the body of a new year resolution onboarding screen. It shows a layered illustration, a
 * centred headline and a centred secondary paragraph, separated by fixed spacers and ending with a
 * 200 dp spacer. The lambda has a ColumnScope receiver, so the invoking column stacks these
 * children vertically.
 */
package app.goals

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coach.zing.fitness.R
import app.theme.ThemeAccessor
import compose.utils.fillWidthOfParent

object ResolutionScreenLambdas {

    /**
     * Box with Alignment.Center overlays its two images in declaration order, so the scribble is
     * drawn over the resolution image. The 50 dp horizontal padding narrows the space available to
     * both images.
     */
    val resolutionScaffoldLambda: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(horizontal = 50.dp),
            contentAlignment = Alignment.Center
        ) {
            // With no modifier, this image keeps its intrinsic size inside the padded box. A null
            // contentDescription marks it as decorative, so accessibility services skip it.
            Image(
                painter = painterResource(R.drawable.onboarding_new_year_resolution_image),
                contentDescription = null,
            )
            // The 50 dp top padding adds to the scribble's measured height before centring, so the
            // visible scribble ends up about 25 dp below the box centre.
            Image(
                painter = painterResource(coach.zing.fitness.R.drawable.ic_scribble8),
                contentDescription = null,
                modifier = Modifier
                    .fillWidthOfParent(74f)
                    .padding(top = 50.dp)
            )
        }
        Spacer(modifier = Modifier.height(18.dp))
        Text(
            text = "New year, new you!",
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.headline,
            color = ThemeAccessor.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.onboarding_new_year_resolution_text),
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.body,
            color = ThemeAccessor.colors.textSecondary,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(200.dp))
    }

}
