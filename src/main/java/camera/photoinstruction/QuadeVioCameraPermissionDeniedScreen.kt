/*
 * Renders a screen with a "How to Scan" heading and one instruction page from the view model's
 * state. It offers two buttons, "Enable camera access" and "Upload photo", and a close icon in the
 * corner. Each user action goes to QuadeVioCameraPermissionDeniedViewModel. When the state's
 * askPermission flag turns true, the system camera permission request is launched, and the result
 * is passed back to the view model as granted or denied. An exit dialog bound to the same view
 * model is composed after the main content.
 */
package camera.photoinstruction

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.quadevio.dialog.QuadeVioExitDialog
import app.resources.DrawableIds
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.body.scan.photoinstruction.QuadeVioCameraPermissionDeniedViewModel
import compose.utils.ResumeEffect
import ui.scaffold.TwoButtonsOverlay
import ui.scaffold.setLightStatusBar

@Composable
fun QuadeVioCameraPermissionDeniedScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    viewModel: QuadeVioCameraPermissionDeniedViewModel = hiltViewModel()
) {
    ResumeEffect { viewModel.onResume() }
    // This handler takes over the system back press, so back calls onRetry instead of popping the
    // screen.
    BackHandler { viewModel.onRetry() }
    // The launcher is remembered across recompositions. Its callback only forwards the boolean
    // result to onCameraAccessGranted or onCameraAccessDenied.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) viewModel.onCameraAccessGranted()
            else viewModel.onCameraAccessDenied()
        }
    )
    val uiState by viewModel.uiState.collectAsState()
    // The effect is keyed on askPermission, so it reruns only when the flag changes or on first
    // composition. A true value that persists through recompositions does not relaunch the
    // request; it fires once per false-to-true change.
    LaunchedEffect(uiState.askPermission) {
        if (uiState.askPermission) {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
    TwoButtonsOverlay(
        modifier = modifier,
        backgroundColor = ThemeAccessor.colors.background,
        primaryButtonColors = ButtonColorDefaults.lightButtonColors,
        secondaryButtonColors = ButtonColorDefaults.darkGreyButtonColors,
        primaryText = "Enable camera access",
        secondaryText = "Upload photo",
        onPrimaryClick = viewModel::onEnableCameraAccess,
        onSecondaryClick = viewModel::onUploadPhotoClicked
    ) {
        // The column scrolls vertically, and statusBarsPadding keeps the heading below the status
        // bar.
        Column(
            modifier = Modifier
                .background(ThemeAccessor.colors.background)
                .statusBarsPadding()
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(56.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = "How to Scan",
                color = ThemeAccessor.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.heading
            )
            Spacer(Modifier.height(56.dp))
            CameraPhotoInstructionPage(
                modifier = Modifier,
                page = uiState.page
            )
            // Together these spacers add 64 + 150 = 214 dp of empty space after the page, and that
            // space scrolls with the content.
            Spacer(Modifier.height(64.dp))
            Spacer(Modifier.height(150.dp))
        }
        // The close icon sits top-end, below the status bar. Clipping to CircleShape before
        // clickable keeps the touch indication inside the circle.
        Image(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = 16.dp, end = 20.dp)
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = LocalIndication.current
                ) {
                    viewModel.onDismiss()
                },
            painter = painterResource(id = DrawableIds.drawableClose),
            contentDescription = null
        )
    }
    setLightStatusBar(true)
    // Only the view model is passed, so whether this dialog shows depends on view model state, not
    // on local state here.
    QuadeVioExitDialog(viewModel = viewModel)
}
