/*
 * Draws the welcome screen: an illustration, a headline, a subtitle and two buttons that pass taps
 * to the view model. The subtitle's measured top, taken after layout, is stored in remembered
 * state and fed back as the illustration's top padding, so the first layout pass causes one more
 * composition. The view model's skip handler is passed to ResumeEffect.
 */
package app.welcome.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import app.theme.ZingButton
import app.auth.routes.AuthRouteIcons
import coach.zing.fitness.welcome.WelcomeAuthViewModel
import compose.utils.ResumeEffect
import compose.utils.pxToDp
import ui.scaffold.zingScaffold

@Composable
fun WelcomeAuthScreen(
    modifier: Modifier = Modifier,
    model: WelcomeAuthViewModel = hiltViewModel()
) {
    ResumeEffect(model::onSkipClicked)

    // Measured offset of the subtitle, used to push the illustration down
    var progress by remember { mutableStateOf(0f) }

    zingScaffold(
        modifier = modifier
            .background(color = ThemeAccessor.colors.background)
            .systemBarsPadding(),
        resizeOnKeyboard = true,
    ) {
        // The top padding starts at zero. After layout, a subtitle top of, say, 120.7f is
        // truncated by toInt to 120 and then converted with pxToDp.
        Image(
            painter = painterResource(AuthRouteIcons.welcomeImage),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = progress.toInt().pxToDp()),
        )

        // Headline, subtitle and buttons are stacked here. Measurements taken inside this Column
        // are relative to it, not to the screen.
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Spacer(modifier = Modifier.height(40.dp))

            Text(
                text = "I’m Zing, Your New Coach",
                color = ThemeAccessor.colors.primaryText,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.headline,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "Our personal training journey starts here!",
                modifier = Modifier.onGloballyPositioned {
                    // boundsInParent gives the top within the Column, which is the 40dp spacer
                    // plus the headline height plus the 8dp spacer. Moving the Column down by
                    // padding the image does not change this value. Writing an equal float back to
                    // the state causes no further recomposition, so the loop stops after one extra
                    // pass.
                    progress = it.boundsInParent().top
                },
                color = ThemeAccessor.colors.secondaryText,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.body,
            )

            // Takes whatever height the Column has left, which pushes the two buttons toward its
            // bottom edge.
            Spacer(modifier = Modifier.weight(1F))

            // Method references keep these handlers stable across recompositions instead of
            // allocating new lambdas.
            ZingButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Get Started",
                onClick = model::onGetStartedClicked,
                colors = ButtonColorDefaults.lightButtonColors,
                contentPadding = PaddingValues(vertical = 16.dp),
            )

            Spacer(
                modifier = Modifier.height(8.dp)
            )

            ZingButton(
                modifier = Modifier.fillMaxWidth(),
                text = "I already have an account",
                onClick = model::onHaveAccountClicked,
                colors = ButtonColorDefaults.darkGreyButtonColors,
                contentPadding = PaddingValues(vertical = 16.dp)
            )

            // Bottom margin that matches the top spacer of this Column.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
