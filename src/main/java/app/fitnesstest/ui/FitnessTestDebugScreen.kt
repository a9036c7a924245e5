/*
 * Shows a full-screen back-camera preview for pose detection, draws a pose overlay on top whenever
 * the view model's state holds limbs, and puts a button in the top-end corner that navigates back.
 * The view model's ui state is collected as Compose state. Detection is restarted through
 * ResumeEffect and stopped through PauseEffect, and a one-time effect asks for the camera
 * permission if it is not yet granted.
 */
package app.fitnesstest.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.fitnesstest.debug.FitnessTestDebugViewModel
import compose.utils.PauseEffect
import compose.utils.ResumeEffect
import fitness.state.HumanPoseUiState
import fitnesstest.pose.PoseDetectorCameraPreview
import fitnesstest.pose.PoseOverlay
import ui.scaffold.ZingImageButton

@Composable
fun FitnessTestDebugScreen(
    modifier: Modifier = Modifier,
    model: FitnessTestDebugViewModel = hiltViewModel()
) {
    // Reading the value during composition makes the screen recompose on every new pose state.
    val state = model.uiState.collectAsState().unwrapState()
    // The permission result is ignored; the request is only issued when missing
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }
    val context = LocalContext.current
    ResumeEffect {
        model.restartDetectionAsync()
    }
    PauseEffect {
        model.stopDetectionAsync()
    }

    // Keyed on Unit, so the permission check runs once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            launcher.launch(Manifest.permission.CAMERA)
        }
    }
    Box(modifier) {
        PoseDetectorCameraPreview(
            Modifier.fillMaxSize(),
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        )
        // With no limbs the overlay is skipped, and only the preview and the button are drawn.
        if (state.limbs.isNotEmpty()){
            PoseOverlay(Modifier.fillMaxSize(), state)
        }
        // Declared after the preview and overlay in the Box, so it is drawn above them;
        // statusBarsPadding keeps it clear of the status bar.
        ZingImageButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(24.dp),
            onClick = model::navigateBack
        )
    }
}

private fun State<HumanPoseUiState>.unwrapState() = value
