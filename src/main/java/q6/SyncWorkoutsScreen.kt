/*
 * Shows a centered spinner and title while workouts sync, and overlays an error dialog whenever
 * the view-model's state reports a failure. The view-model's uiState is collected as Compose
 * state, so the screen redraws as that state changes. Screen tracking is passed as the resume
 * callback, and the dialog's buttons call back into the view-model to retry or cancel.
 */
package q6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.R
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.account.sync.SyncWorkoutsViewModel
import ui.scaffold.ZingAlertDialog
import ui.scaffold.setLightStatusBar

/**
 * Sync screen.
 *
 * @param modifier The modifier to be applied to the screen.
 * @param model The view-model to use as state holder.
 */
@Composable
fun SyncWorkoutsScreen(
    modifier: Modifier = Modifier,
    model: SyncWorkoutsViewModel = hiltViewModel(),
) {
    // Collected state drives only the error dialog below; the spinner and title are always shown.
    val state by model.uiState.collectAsState()

    setLightStatusBar(lightStatusBar = false)

    // Hands trackScreenView to ResumeEffect instead of calling it directly during composition.
    ResumeEffect(onResume = model::trackScreenView)

    Column(
        modifier = modifier
            .background(color = ThemeAccessor.colors.background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            color = ThemeAccessor.colors.primary,
        )

        Spacer(modifier = Modifier.height(40.dp))

        Text(
            text = stringResource(R.string.sync_title),
            color = ThemeAccessor.colors.primary,
            style = ThemeAccessor.typography.title,
        )
    }

    // The dialog stays visible until the view-model clears hasError.
    if (state.hasError) {
        // onDismiss does nothing, so only the retry or cancel callbacks can lead to hasError being
        // cleared.
        ZingAlertDialog(
            title = stringResource(R.string.sync_error_title),
            subtitle = "",
            description = stringResource(R.string.sync_error_message),
            okText = stringResource(R.string.sync_error_button),
            onOkClick = model::retrySync,
            onCancelClick = model::cancelSync,
            onDismiss = {},
        )
    }
}
