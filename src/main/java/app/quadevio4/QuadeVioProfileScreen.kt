/*
 * Draws the body-scan measurements step from the view model's mapped UI state and turns every tap
 * into a call on that view model. The two-button overlay frames a scrolling column of the photos
 * and the measurement rows. The picker, the reload-photo choice, the retry alert and the exit
 * dialog are laid over it whenever the state asks for them.
 */
package app.quadevio4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.quadevio.camera.ReloadPhotoOverlay
import app.quadevio.dialog.QuadeVioExitDialog
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.body.scan.profile.QuadeVioProfileViewModel
import coil.compose.rememberAsyncImagePainter
import compose.utils.ResumeEffect
import settings.ui.SettingsDialog
import settings.ui.SettingsItem
import ui.scaffold.TryAgainAlertDialog
import ui.scaffold.TwoButtonsOverlay
import ui.scaffold.setLightStatusBar

/**
 * The measurements step of the body scan: the two photos, the gender, age, height and weight the
 * analysis uses (each opens a picker), Start to send them, Redo to take or pick the photos again.
 */
@Composable
fun QuadeVioProfileScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: QuadeVioProfileViewModel = hiltViewModel(),
) {
    // Until the first mapped state arrives, the default state is shown. Its isLoading is true, so
    // Start begins disabled.
    val state by model.mappedState.collectAsState(QuadeVioProfileUiState())

    ResumeEffect(model::onResume)
    // System back is intercepted while this screen is composed, and what it does is left to
    // onBackClicked.
    BackHandler(onBack = model::onBackClicked)
    setLightStatusBar(true)

    // Start is enabled only when isLoading is false, which QuadeVioUiMapper sets once the profile
    // is no longer null.
    TwoButtonsOverlay(
        modifier = modifier.background(ThemeAccessor.colors.background),
        backgroundColor = ThemeAccessor.colors.background,
        primaryButtonColors = ButtonColorDefaults.lightButtonColors,
        secondaryButtonColors = ButtonColorDefaults.darkGreyButtonColors,
        primaryText = "Start Analysis",
        secondaryText = "Redo Scan",
        primaryEnabled = !state.isLoading,
        onPrimaryClick = model::start,
        onSecondaryClick = model::redoScan,
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Spacer(Modifier.height(48.dp))
            Text(
                text = "Check Your Details",
                color = ThemeAccessor.colors.textPrimary,
                style = ThemeAccessor.typography.headline,
            )
            Spacer(Modifier.height(24.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // listOfNotNull drops a missing photo. With one photo, that image takes the whole
                // row through weight(1f). With none, the row is empty.
                listOfNotNull(state.frontPhoto, state.sidePhoto).forEach { photo ->
                    Image(
                        painter = rememberAsyncImagePainter(photo),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .weight(1f)
                            .height(240.dp)
                            .clip(RoundedCornerShape(13.dp)),
                    )
                }
            }
            Spacer(Modifier.height(24.dp))
            // Each row's id is its SettingField index, so onOptionSelected learns which
            // measurement to open a picker for. There are no rows while the profile is still
            // loading.
            state.items.forEach { item ->
                SettingsItem(item = item, onClick = { model.onOptionSelected(item.id) })
            }
            Spacer(Modifier.height(200.dp))
        }
    }

    // The picker is shown only while the state holds a dialog. OK passes the left and right values
    // to updateMeasurement, Cancel resets the selection, and dismissing clears it.
    state.dialog?.let {
        SettingsDialog(
            state = it,
            onOkClick = { left, right -> model.updateMeasurement(left, right) },
            onCancelClick = { model.resetSelection() },
            onDismiss = { model.clearSelection() },
        )
    }
    if (state.reloadPhotoOverlayVisible) {
        ReloadPhotoOverlay(
            onFrontClick = model::reloadPhoto,
            onSideClick = model::reloadSidePhoto,
            onReloadClick = model::resetPhotoState,
        )
    }
    // Retry clears the error first and then calls submit again. Cancel and dismiss only clear the
    // error.
    if (state.hasError) {
        TryAgainAlertDialog(
            onOkClick = { model.clearError(); model.submit() },
            onCancelClick = model::clearError,
            onDismiss = model::clearError,
        )
    }
    // The exit dialog is composed on every pass and is given the view model itself.
    QuadeVioExitDialog(model)
}
