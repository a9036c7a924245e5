/*
 * Renders the login form as a composable driven by a LoginViewModel, which Hilt supplies by
 * default. The view model's state flow is collected once per composition, and every field, flag
 * and dialog on screen is read from that single snapshot. Each user action, such as typing, back,
 * submit, links or dialog buttons, is passed straight to a view model method. The screen keeps no
 * state of its own beyond a remembered interaction source, so the view model decides what is
 * shown.
 */
package login.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.presentation.authorization.AuthHostRoute
import coach.zing.fitness.presentation.authorization.login.LoginViewModel
import app.resources.DrawableIds
import app.theme.ThemeAccessor
import app.theme.ZingButton
import ui.scaffold.setLightStatusBar
import ui.scaffold.TermsAndPrivacyText
import ui.scaffold.ProgressOverlay
import ui.scaffold.TryAgainAlertDialog
import ui.scaffold.ZingAlertDialog
import authorization.blocks.EmailInput
import authorization.blocks.PasswordInput
import compose.utils.ResumeEffect
import settings.ui.SettingsScaffold

@Composable
fun LoginScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    source: AuthHostRoute.Source = AuthHostRoute.Source.ONBOARDING,
    model: LoginViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)

    // Each new state value recomposes the screen. The view model must expose a state flow for
    // collectAsState to read.
    val state by model.state.collectAsState()

    // Keyed on Unit, so the source is handed to the model once when the screen enters composition.
    // A later change to the source parameter does not re-run it.
    LaunchedEffect(Unit) {
        model.setSource(source)
    }

    // System back, the scaffold's back action and the close image all call onBackClicked, so back
    // behaviour is decided in one place.
    BackHandler(onBack = model::onBackClicked)

    ResumeEffect(model::onResume)

    SettingsScaffold(
        modifier = modifier,
        title = "Log In to Your Account",
        onBackClicked = model::onBackClicked,
        actions = {
            if (state.showBack) {
                // Appears only while state.showBack is true, and the clip gives the click area a
                // circular shape.
                Image(
                    painter = painterResource(DrawableIds.closeBtn),
                    contentDescription = null,
                    modifier = Modifier.clip(CircleShape).clickable(onClick = { model.onBackClicked() })
                )
            }
        }
    ) {
        EmailInput(state.email, model::onEmailChanged)
        Spacer(modifier = Modifier.height(16.dp))
        PasswordInput(state.password, model::onPasswordChanged)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Forgot Password",
            modifier = Modifier.fillMaxWidth().clickable(
                interactionSource = remember {
                    MutableInteractionSource()
                },
                indication = null,
                onClick = { model.onForgotPassword() },
            ),
            textDecoration = TextDecoration.Underline,
            style = ThemeAccessor.typography.body,
        )
        Spacer(modifier = Modifier.height(40.dp))
        // Stays disabled until the view model reports canSubmit, so onLoginClicked is only
        // reachable when that flag is true.
        ZingButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Log In",
            onClick = model::onLoginClicked,
            enabled = state.canSubmit,
            contentPadding = PaddingValues(vertical = 16.dp),
        )
        // Takes the leftover vertical space in the scaffold content, pushing the terms text and
        // the final spacer toward the bottom.
        Spacer(modifier = Modifier.weight(1f))
        TermsAndPrivacyText(
            modifier = Modifier.fillMaxWidth(),
            linkStyle = SpanStyle(
                color = ThemeAccessor.colors.textPrimary,
                textDecoration = TextDecoration.Underline,
            ),
            textStyle = ThemeAccessor.typography.body.copy(
                color = ThemeAccessor.colors.textSecondary,
                textAlign = TextAlign.Center,
            ),
            onTermsClick = model::onTermsClicked,
            onPrivacyClick = model::onPrivacyClicked,
        )
        Spacer(modifier = Modifier.height(40.dp))
    }

    // Each dialog is tied to its own flag. Both route cancel and dismiss to onDialogDismiss, and
    // only their OK actions differ.
    if (state.wrongEmailOrPassword) {
        ZingAlertDialog(
            title = "Incorrect Email or Password",
            description = "",
            subtitle = "Make sure the email and password are correct and try again.",
            cancelText = "",
            onOkClick = model::onDialogOkClicked,
            onCancelClick = model::onDialogDismiss,
            onDismiss = model::onDialogDismiss,
        )
    }

    if (state.loginError) {
        TryAgainAlertDialog(
            onOkClick = model::onDialogRetryClicked,
            onCancelClick = model::onDialogDismiss,
            onDismiss = model::onDialogDismiss,
        )
    }

    // Declared last, so it is composed after the form and dialogs and covers the full screen while
    // loading.
    if (state.isLoading) {
        ProgressOverlay(Modifier.fillMaxSize())
    }
}
