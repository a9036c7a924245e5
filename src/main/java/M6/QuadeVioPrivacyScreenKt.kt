/*
 * Renders a scrollable privacy-consent screen whose state and actions all belong to the injected
 * view model: the checkbox shows the collected agreed state, and resume, back, Next, policy link,
 * checkbox and close-icon events are each forwarded to a model method. The content sits inside the
 * PrimaryButton overlay's trailing lambda, with the close icon layered over it at the top end. The
 * exit dialog is composed last and is given the same model instance.
 */
package M6

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.body.scan.privacy.QuadeVioPrivacyViewModel
import app.quadevio.dialog.QuadeVioExitDialog
import app.resources.DrawableIds
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect
import ui.scaffold.ButtonOverlay as PrimaryButton
import ui.scaffold.PrivacyScreenContent
import ui.scaffold.setLightStatusBar

@Composable
fun QuadeVioPrivacyScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: QuadeVioPrivacyViewModel = hiltViewModel(),
) {
    // Collecting as state makes the checkbox recompose whenever the model emits a new agreed
    // value; the screen holds no copy of its own.
    val agreed by model.agreedState.collectAsState()

    ResumeEffect(model::onResume)
    // Back presses go to the model while this screen is composed, so the model decides what back
    // does instead of the screen.
    BackHandler(onBack = model::onBack)
    setLightStatusBar(true)
    PrimaryButton(
        modifier = modifier
            .background(ThemeAccessor.colors.primary)
            .navigationBarsPadding(),
        text = "Next",
        backgroundColor = ThemeAccessor.colors.primary,
        colors = ButtonColorDefaults.lightButtonColors,
        onClick = model::onNextClicked,
    ) {
        // The padding modifiers come after verticalScroll, so they pad the scrolled content rather
        // than shrink the viewport; the 150dp bottom pad lets the last lines scroll clear of the
        // area near the Next button.
        PrivacyScreenContent(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = 150.dp)
                .padding(top = 88.dp)
                .padding(horizontal = 24.dp),
            title = "You’ll Receive Your Body Scan Report in Less Than a Minute",
            description = "Kestrel takes your privacy seriously. Learn how your personal data from this test is protected in our Privacy Policy.",
            checkboxText = "I agree that Kestrel can train its AI using my photos to provide more reliable results",
            checked = agreed,
            onLinkClicked = model::onLinkClicked,
            onCheckboxClick = { model.toggleAgreement() },
        )
        // The align call resolves in the overlay lambda's scope, pinning the icon to the top-end
        // corner; the null contentDescription gives it no spoken label.
        Image(
            painter = painterResource(DrawableIds.close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 20.dp, top = 16.dp)
                .clip(CircleShape)
                .composed {
                    // composed is needed here because remember and LocalIndication can only be
                    // read in a composable context; because clip runs first, the press indication
                    // is bounded to the circle.
                    val indication = LocalIndication.current
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = { model.onDismiss() },
                    )
                },
        )
    }
    // The dialog sits outside the overlay's content lambda and shares this screen's model
    // instance.
    QuadeVioExitDialog(model)
}
