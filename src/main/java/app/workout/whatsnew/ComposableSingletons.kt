/*
 * Holds the body of a what's-new promotion as a shared lambda. It is a vertically scrollable
 * column, run in a box scope, that stacks an illustration, a pill-shaped badge, a centered title
 * and a description, separated by fixed spacers. Colors and type styles come from the app theme at
 * composition time.
 */
package app.workout.whatsnew

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import coach.zing.fitness.R
import app.theme.ThemeAccessor

object ComposableSingletons {
    /**
     * Typed as a BoxScope extension so it can be passed as content to a box-scoped container; its
     * only state is the remembered scroll position.
     */
    val lambda1: @Composable (BoxScope.() -> Unit) =
        @Composable {
            // statusBarsPadding comes first so the content starts below the status bar, and
            // verticalScroll lets the column overflow on short screens instead of clipping.
            Column(
                modifier =
                    Modifier
                        .statusBarsPadding()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Top gap of 96 dp, that is 48 * 2, before the illustration.
                Spacer(modifier = Modifier.height((48 * 2).dp))
                // A null contentDescription makes accessibility services treat the image as
                // decorative.
                Image(painter = painterResource(R.drawable.workout_custom_whats_new), contentDescription = null)
                Spacer(modifier = Modifier.height(80.dp))
                // Read inside composition, so the texts follow whichever theme is active.
                val colors = ThemeAccessor.colors
                val typography = ThemeAccessor.typography
                // Background is applied before padding, so the rounded fill also covers the 12 dp
                // by 3 dp padding around the label.
                Text(
                    text = "What's New",
                    style = typography.label,
                    modifier =
                        Modifier
                            .background(
                                color = colors.badgeBackground,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 3.dp),
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Deeper Customization",
                    style = typography.title,
                    color = colors.textPrimary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The explicit line break fixes where the sentence wraps, and centered alignment
                // across full width keeps both lines centered.
                Text(
                    text =
                        "Create your own workouts with any muscle group,\n" +
                            "and optimize your results.",
                    style = typography.body,
                    color = colors.textSecondary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The 150 dp tail spacer adds empty scrollable room below the description.
                Spacer(modifier = Modifier.height(150.dp))
            }
        }
}
