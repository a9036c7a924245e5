/*
 * Shows a full-screen camera preview with overlays chosen from the view model's uiState, and saves
 * a JPEG to the cache directory whenever that state asks for a shot. Data flows one way: the model
 * emits QuadeVioCameraUiState, the screen collects it and crossfades overlays in or out, and
 * lifecycle, back and dialog events go back to the model through method references. A capture
 * starts when makeShot becomes true, and the saved file's Uri is handed to model.savePhoto. One
 * remembered ImageCapture is shared by the preview and the capture call.
 */
package app.quadevio.camera

import android.net.Uri
import android.util.Size
import androidx.activity.compose.BackHandler
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.body.scan.camera.QuadeVioCameraViewModel
import app.camera.CameraPreview
import app.camera.executor
import app.theme.ThemeAccessor
import ui.scaffold.ZingAlertDialog
import ui.scaffold.setLightStatusBar
import compose.utils.PauseEffect
import compose.utils.ResumeEffect
import logging.Logger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor

@Composable
fun QuadeVioCameraScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: QuadeVioCameraViewModel = hiltViewModel()
) {
    setLightStatusBar(false)

    // Shows a default QuadeVioCameraUiState until uiState emits its first value.
    val state = model.uiState.collectAsState(QuadeVioCameraUiState())
    // remember keeps a single ImageCapture across recompositions, so CameraPreview and takePhoto
    // always get the same instance; 1080x1920 is a portrait target size, and CameraX picks the
    // closest size it supports.
    val imageCapture = remember {
        ImageCapture.Builder()
            .setTargetResolution(Size(1080, 1920))
            .build()
    }
    val context = LocalContext.current

    ResumeEffect(model::onResume)

    PauseEffect(model::stopScanning)

    BackHandler(onBack = model::onBackClicked)

    // Keyed on makeShot, the effect restarts only when the flag changes value, and the if skips
    // the restart caused by it going back to false. A flag that stays true does not trigger a
    // second shot, so it has to go false before the next capture.
    LaunchedEffect(state.value.makeShot) {
        if (state.value.makeShot) {
            // Only a successful save reaches the model, through savePhoto; on failure takePhoto
            // logs the exception and the empty error lambda does nothing more.
            takePhoto(
                "yyyy-MM-dd-HH-mm-ss-SSS", imageCapture, context.cacheDir,
                context.executor, { uri ->
                    model.savePhoto(uri)
                }) {
            }
        }
    }

    // Children of the Box draw in order, so the preview is at the bottom, the shot overlay covers
    // it, and the contour image sits on top, pinned to the top centre below the status bar.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CameraPreview(Modifier.fillMaxSize(), imageCapture)
        Crossfade(state.value.isShotOverlayVisible) { visible ->
            QuadeVioCameraComposables.scanProgressLambda(visible)
        }
        Crossfade(
            targetState = state.value.contourImage,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
        ) { icon ->
            QuadeVioCameraComposables.contourImageLambda(icon)
        }
    }

    // Dismissing the dialog calls retryStep, while the OK button calls retryCapture.
    if (state.value.isIntroDialogVisible) {
        ZingAlertDialog(
            title = "Place your body into the frame",
            subtitle = "",
            description = "In order to take correct photos you need to place your body exactly in the frame and follow the instructions.",
            okText = "Got it",
            cancelText = "",
            onDismiss = model::retryStep,
            onOkClick = model::retryCapture,
            onCancelClick = {}
        )
    }

    // These crossfades are emitted after the Box, so within the same parent they draw above the
    // preview and contour.
    Crossfade(state.value.isTimerVisible) { visible ->
        if (visible) {
            GetReadyOverlay(timerValue = state.value.timerValue)
        }
    }

    Crossfade(state.value.isTurnVisible) { visible ->
        QuadeVioCameraComposables.turnLeftTextLambda(visible)
    }

    Crossfade(state.value.isComplete) { visible ->
        if (visible) {
            ShotOverlay()
        }
    }
}

@Composable
private fun GetReadyOverlay(modifier: Modifier = Modifier.fillMaxSize(), timerValue: Int) {
    Column(
        modifier.background(ThemeAccessor.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = timerValue.toString(),
            color = ThemeAccessor.colors.textPrimary,
            fontSize = 160.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 188.sp,
            style = ThemeAccessor.typography.headline
        )
        Text(
            text = "Get ready",
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.body
        )
    }
}

@Composable
internal fun IconOverlay(
    modifier: Modifier = Modifier.fillMaxSize(),
    iconRes: Int,
    text: String
) {
    // The icon is decorative, with a null content description, and is centred above the text with
    // a 24dp gap.
    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(id = iconRes), contentDescription = null)
        Spacer(Modifier.size(24.dp))
        Text(
            text = text,
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.body
        )
    }
}

@Composable
internal fun ShotOverlay(modifier: Modifier = Modifier.fillMaxSize()) {
    // The scrim at 20% alpha dims whatever lies beneath it without hiding it.
    Box(
        modifier
            .background(
                ThemeAccessor.colors.scrim.copy(alpha = 0.2f)
            )
    )
}

/**
 * Take a photo.
 * [outputDirectory] should contain all photos taken by the app. For our purposes we use the cache
 * directory. Also contains a [pattern] used to format the current timestamp and a [imageCapture] to
 * perform the photo to cache.
 *
 * The [Uri] of the captured image is passed to [onSaved].
 */
private fun takePhoto(
    pattern: String,
    imageCapture: ImageCapture,
    outputDirectory: File,
    executor: Executor,
    onSaved: (Uri) -> Unit,
    onError: (ImageCaptureException) -> Unit
) {
    // Create the output file to hold the image
    val photoFile = File(
        outputDirectory,
        SimpleDateFormat(pattern, Locale.US).format(System.currentTimeMillis()) + ".jpg"
    )
    // The file name is the current time formatted with pattern under Locale.US, so digits stay
    // ASCII whatever the device locale, and the millisecond field keeps names distinct for shots
    // taken at least 1 ms apart.
    val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
    // Save the file to cacheDir
    imageCapture.takePicture(
        outputOptions,
        executor,
        object : ImageCapture.OnImageSavedCallback {
            // Both callbacks run on the executor passed in, so onError and onSaved are invoked
            // from that executor rather than from the composition.
            override fun onError(exception: ImageCaptureException) {
                Logger.error("Take photo error:", exception)
                onError(exception)
            }

            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                Logger.tag("TEST").debug("Image captured: $output")

                // The Uri comes from photoFile itself, a file-scheme Uri into the output
                // directory, not from the OutputFileResults.
                val savedUri = Uri.fromFile(photoFile)
                onSaved(savedUri)
            }
        }
    )
}
