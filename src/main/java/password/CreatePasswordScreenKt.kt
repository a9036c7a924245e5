/*
 * Renders the password-creation form from the view model's UI state and sends every user action
 * back to the view model as a callback. The state flow is collected so that each new
 * CreatePasswordUiState recomposes the input, the Next button's enabled flag, the loading overlay
 * and the error dialog. The screen holds no state of its own. Typing, Next, back, retry and
 * dismiss each call a single view-model method, so validation and submission happen there.
 */
package password

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ThemeAccessor
import app.theme.ZingButton
import authorization.blocks.PasswordInput
import coach.zing.fitness.presentation.authorization.password.CreatePasswordViewModel
import settings.ui.SettingsScaffold
import ui.scaffold.ProgressOverlay
import ui.scaffold.ZingAlertDialog
import ui.scaffold.setLightStatusBar

@Composable
fun CreatePasswordScreen(modifier: Modifier = Modifier, model: CreatePasswordViewModel = hiltViewModel()) {
    // collectAsState recomposes this function whenever uiState emits, and the delegate always
    // reads the latest value.
    val state by model.uiState.collectAsState()
    // This runs on every recomposition, and the screen always passes false.
    setLightStatusBar(false)

    // System back behaves like the toolbar back button
    BackHandler { model.onBackClicked() }

    SettingsScaffold(
        modifier = modifier,
        title = "Create a Password",
        onBackClicked = { model.onBackClicked() },
        content = {
            PasswordInput(
                password = state.password,
                onPasswordChanged = { pw -> model.onPasswordChanged(pw) },
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "*Enter a password with a min of 8 characters, 1 lower and upper case letter, and 1 number.",
                color = ThemeAccessor.colors.textSecondary,
                style = ThemeAccessor.typography.caption,
            )

            Spacer(modifier = Modifier.height(24.dp))

            ZingButton(
                Modifier.fillMaxWidth(),
                "Next",
                { model.submitPassword() },
                enabled = state.isNextButtonEnabled,
                contentPadding = PaddingValues(vertical = 16.dp),
            )
        },
    )

    // The overlay appears only while isLoading is true, so clearing that flag in state removes it.
    if (state.isLoading) {
        ProgressOverlay(Modifier.fillMaxSize())
    }

    // Retry resubmits through retrySubmit, while dismissing the dialog or pressing Cancel both
    // call clearErrors. The dialog stays shown until isError turns false.
    if (state.isError) {
        ZingAlertDialog(
            title = "Something Went Wrong",
            subtitle = "",
            description = "Try again or come back later.",
            okText = "Retry",
            cancelText = "Cancel",
            onOkClick = { model.retrySubmit() },
            onDismiss = { model.clearErrors() },
            onCancelClick = { model.clearErrors() },
        )
    }
}
