/*
 * Shows the email-entry step of password reset, reading the email text and button state from the
 * view model's state flow and sending every user action back to that view model. The view model
 * alone decides when Continue is enabled.
 */
package forgotpassword.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ZingButton
import authorization.blocks.EmailInput
import compose.utils.ResumeEffect
import coach.zing.fitness.presentation.authorization.forgot.ForgotPasswordViewModel
import settings.ui.SettingsScaffold
import ui.scaffold.setLightStatusBar

@Composable
fun ForgotPasswordScreen(
    modifier: Modifier = Modifier,
    viewModel: ForgotPasswordViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)
    // Collecting the flow as state makes the screen recompose whenever the view model emits a new
    // ForgotPasswordUiState.
    val uiState by viewModel.uiState.collectAsState()
    // Screen-view tracking is passed to ResumeEffect instead of being called directly during
    // composition.
    ResumeEffect(viewModel::trackScreenView)
    SettingsScaffold(modifier, "Enter Your Email", viewModel::onBackTapped, false) {
        EmailInput(uiState.email, viewModel::onEmailTextChanged)
        // The weighted spacer takes the leftover space, pushing the button toward the end of the
        // content.
        Spacer(Modifier.weight(1f))
        ZingButton(
            Modifier.fillMaxWidth().navigationBarsPadding(),
            "Continue",
            viewModel::onRequestResetEmailTapped,
            enabled = uiState.isContinueButtonEnabled,
            contentPadding = PaddingValues(vertical = 16.dp),)
        Spacer(Modifier.height(40.dp))
    }
}
