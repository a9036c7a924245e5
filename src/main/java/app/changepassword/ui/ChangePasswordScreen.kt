/*
 * Draws the change-password form from the view model's UI state and sends user input back to that
 * view model. The model comes from Hilt unless the caller passes one in. Each state update
 * recomposes the screen. Text edits, the button and both back paths call view model methods, which
 * publish new state in turn.
 */
package app.changepassword.ui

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
import app.theme.ZingButton as AppButton
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.settings.changepassword.ChangePasswordViewModel
import settings.ui.SettingsScaffold
import ui.scaffold.PasswordTextField
import ui.scaffold.ProgressOverlay
import ui.scaffold.setLightStatusBar

@Composable
fun ChangePasswordScreen(modifier: Modifier = Modifier, model: ChangePasswordViewModel = hiltViewModel()) {
    setLightStatusBar(false)
    val state by model.uiState.collectAsState()
    // Sends the system back gesture to the same handler as the toolbar back arrow, so both exits
    // behave alike.
    BackHandler(onBack = model::onBackClick)
    SettingsScaffold(modifier, "Change Password", onBackClicked = model::onBackClick, false) {
        // The field shows state.password, so typed text appears only after onPasswordChanged
        // publishes new state.
        PasswordTextField(
            value = state.password,
            label = "New password",
            onValueChange = model::onPasswordChanged
        )

        Spacer(modifier = Modifier.height(8.dp))

        // This hint only informs the user, and the screen never checks the length. The button's
        // enabled flag comes from state.
        Text(
            text = "*Enter a password with a min of 8 characters.",
            style = ThemeAccessor.typography.caption,
            color = ThemeAccessor.colors.secondaryText
        )

        Spacer(Modifier.height(24.dp))

        AppButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = model::resetLoading,
            text = "Change",
            enabled = state.isChangeButtonEnabled,
            contentPadding = PaddingValues(vertical = 16.dp)
        )

        Spacer(Modifier.height(40.dp))
    }

    // The overlay is emitted only while isLoading is true and leaves on the first recomposition
    // after it turns false.
    if (state.isLoading) {
        ProgressOverlay(modifier = Modifier.fillMaxSize())
    }
}
