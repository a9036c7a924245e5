/*
 * Builds the sign-up screen in Compose and binds it to a SignUpViewModel, which Hilt supplies by
 * default. The model's uiState is collected as state, and its email and isSignUpButtonEnabled
 * values feed the email field and the sign-up button. User actions flow the other way: text edits,
 * button taps, the close icon, the Sign In link, back presses and the terms and privacy links each
 * call a model method directly. The private clickableIf modifier handles taps for the close icon
 * and the Sign In link.
 */
package app.signup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.presentation.authorization.signup.SignUpViewModel
import compose.utils.ResumeEffect
import app.resources.DrawableIds
import app.theme.ZingButton as Button
import app.theme.ThemeAccessor
import app.auth.routes.SignUpStrings
import authorization.blocks.EmailInput
import settings.ui.SettingsScaffold
import ui.scaffold.TermsAndPrivacyText
import ui.scaffold.setLightStatusBar

@Composable
fun SignUpScreen(
    modifier: Modifier = Modifier,
    model: SignUpViewModel = hiltViewModel(),
) {
    // state.value is read inside the content lambdas, so each new uiState emission recomposes the
    // parts that read email or the button flag.
    val state = model.uiState.collectAsState()
    // This is a plain call in the function body rather than in an effect, so it runs again each
    // time the screen recomposes.
    setLightStatusBar(false)

    ResumeEffect(model::onResume)

    // System back and the scaffold's back arrow both call onBackClicked, so the two paths behave
    // the same.
    BackHandler(onBack = model::onBackClicked)

    // With scrollable set to false, the weighted Spacer after the Sign In link takes the leftover
    // height and pushes the terms text toward the bottom.
    SettingsScaffold(
        modifier = modifier,
        title = stringResource(SignUpStrings.TITLE),
        onBackClicked = model::onBackClicked,
        scrollable = false,
        {},
        actions = {
            Image(
                painter = painterResource(DrawableIds.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickableIf(
                        enabled = true,
                        showIndication = true
                    ) {
                        // The close icon passes showIndication true, so taps show the default
                        // ripple, while the Sign In link below passes false and shows none.
                        model.onClose()
                    }
            )
        },
        content = {
            Text(
                text = stringResource(SignUpStrings.SIGN_UP_HINT),
                color = ThemeAccessor.colors.textSecondary,
                style = ThemeAccessor.typography.body
            )
            Spacer(Modifier.height(40.dp))
            EmailInput(
                email = state.value.email,
                onEmailChanged = model::onEmailChanged
            )
            Spacer(Modifier.height(24.dp))
            Button(
                modifier = Modifier.fillMaxWidth(),
                text = "Sign Up",
                onClick = model::onSignUpClicked,
                enabled = state.value.isSignUpButtonEnabled,
                contentPadding = PaddingValues(vertical = 16.dp)
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = "Already have a Pacewell account?",
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAccessor.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.body
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = "Sign In",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickableIf(true, false) {
                        model.onSignIn()
                    },
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.body
            )
            Spacer(Modifier.weight(1f))
            TermsAndPrivacyText(
                Modifier.fillMaxWidth(),
                SpanStyle(
                    color = ThemeAccessor.colors.textPrimary,
                    textDecoration = TextDecoration.Underline
                ),
                ThemeAccessor.typography.caption.copy(
                    color = ThemeAccessor.colors.textSecondary,
                    textAlign = TextAlign.Center
                ),
                model::onTermsClicked,
                model::onPrivacyClicked
            )
            Spacer(Modifier.height(40.dp))
        }
    )
}

/** Clickable that can be switched off and optionally shows the default indication. */
private fun Modifier.clickableIf(
    enabled: Boolean,
    showIndication: Boolean = false,
    onClick: () -> Unit,
): Modifier {
    // When enabled is false, the receiver is returned unchanged, so the element gets no click
    // handling at all. composed is needed because remember and LocalIndication.current can only be
    // read inside composition.
    return if (!enabled) this else this.composed {
        // remember keeps one MutableInteractionSource per call site across recompositions, and
        // showIndication false gives a null indication.
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = if (showIndication) LocalIndication.current else null,
            onClick = onClick
        )
    }
}
