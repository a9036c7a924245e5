/*
 * Draws the profile settings screen from the view model's state flow and sends every user action
 * back to the view model. Each row comes from the state's items. The row whose id matches the name
 * field gets an inline single-line text field, and the others are plain clickable rows. A picker
 * dialog is composed after the scaffold whenever the state carries one.
 */
package profile.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor as ZingTheme
import compose.utils.clearFocusOnKeyboardDismiss
import coach.zing.fitness.feature.settings.profile.ProfileSettingsViewModel
import settings.ui.SettingField
import settings.ui.SettingsDialog
import settings.ui.SettingsItem
import settings.ui.SettingsScaffold
import ui.scaffold.setLightStatusBar

@Composable
fun ProfileSettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: ProfileSettingsViewModel,
) {
    // Runs on every composition of this screen, not inside an effect.
    setLightStatusBar(false)

    // Until the flow emits, the screen renders this default, which has no rows and no dialog, so
    // only the title, spacer and footer text appear.
    val state by viewModel.state.collectAsState(ProfileSettingsUiState())

    SettingsScaffold(
        modifier = modifier,
        title = "Profile",
        onBackClicked = { viewModel.onBackClicked() },
    ) {

        // Rows are drawn in list order. The NAME check compares the row id with the enum's index,
        // so ids must be built from SettingField.index, as the state mapper does.
        state.items.forEach { item ->
            if (item.id == SettingField.NAME.index) {
                SettingsItem(
                    item = item,
                    content = {
                        BasicTextField(
                            value = item.value ?: "",
                            onValueChange = viewModel::onNameChanged,
                            modifier = Modifier
                                .clearFocusOnKeyboardDismiss()
                                .onFocusChanged { viewModel.onNameFocusChanged(it.isFocused) },
                            singleLine = true,
                            textStyle = ZingTheme.typography.body.copy(textAlign = TextAlign.Start),
                            decorationBox = { innerTextField ->

                                Box(contentAlignment = Alignment.CenterStart) {
                                    // The hint shows for null, empty or whitespace-only names such
                                    // as "  ". innerTextField is still drawn after it in the same
                                    // Box, so the field stays editable while the hint is visible.
                                    if (item.value.isNullOrBlank()) {
                                        Text(
                                            text = "Add Name",
                                            color = ZingTheme.colors.textPlaceholder,
                                            style = ZingTheme.typography.body,
                                        )
                                    }
                                    innerTextField()
                                }
                            }
                        )
                    },
                    onClick = { viewModel.onFieldClicked(item.id) }
                )
            } else {
                // Other rows only report their id on click, and the view model decides what
                // happens next.
                SettingsItem(
                    item = item,
                    onClick = { viewModel.onFieldClicked(item.id) }
                )
            }
        }

        Spacer(modifier = Modifier.height(40.dp))

        Text(
            text = "These settings affect your personal program. " +
                    "We store it on our servers to better understand our audience but never share any of this information with anyone else.",
            color = ZingTheme.colors.textSecondary,
            style = ZingTheme.typography.body,
        )
    }

    // Composed only while state.dialog is non-null, so clearing it in the state removes the
    // dialog.
    state.dialog?.let {
        // OK passes the picked values to onPickerValuesChanged, Cancel goes to dismissDialog and
        // an outside dismiss goes to clearDialog, so the two closing paths reach different view
        // model methods.
        SettingsDialog(
            state = it,
            onOkClick = viewModel::onPickerValuesChanged,
            onCancelClick = viewModel::dismissDialog,
            onDismiss = viewModel::clearDialog,
        )
    }
}
