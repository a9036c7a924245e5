/*
 * Shows a live camera preview in Compose and hands every analysis frame to a pose landmarker. The
 * landmarker and the analysis executor come from the fitness test component and are resolved once
 * through Hilt entry points. The AndroidView factory builds a PreviewView with Preview and
 * ImageAnalysis use cases, then binds them with the given ImageCapture on a coroutine once the
 * camera provider is obtained. A successful bind stores an unbind action, which the
 * DisposableEffect runs when the composable leaves composition.
 */
package fitnesstest.pose

import android.util.Size
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import app.pose.PoseLandmarkerManager
import dagger.hilt.EntryPoints
import app.camera.awaitCameraProvider
import fitness.test.FitnessTestComponent
import fitness.test.FitnessTestManagerHolder
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun PoseDetectorCameraPreview(
    modifier: Modifier = Modifier,
    capture: ImageCapture = ImageCapture.Builder().build(),
    scaleType: PreviewView.ScaleType = PreviewView.ScaleType.FILL_CENTER,
    cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // Pose landmarker and analysis executor come from the fitness test component
    val fitnessTestManager = remember {
        EntryPoints.get(context, FitnessTestManagerHolder::class.java)
            .manager
    }

    // Without keys, remember resolves the landmarker and executor once while this composable stays
    // in composition, so recomposition never swaps them mid-stream.
    val poseLandmarkerManager = remember {
        EntryPoints.get(fitnessTestManager, FitnessTestComponent::class.java)
            .getMeasurementHelper()
    }

    val cameraExecutor = remember {
        EntryPoints.get(fitnessTestManager, FitnessTestComponent::class.java)
            .getExecutorService()
    }

    val coroutineScope = rememberCoroutineScope()

    // Holds the action that unbinds this preview's use cases when it leaves composition.
    val cameraRelease = remember { arrayOfNulls<() -> Unit>(1) }
    // Keyed on Unit, onDispose runs only when the composable leaves composition, not on
    // recomposition.
    DisposableEffect(Unit) {
        onDispose {
            // If binding failed or had not finished, the slot is still null and nothing is
            // unbound.
            cameraRelease[0]?.invoke()
            cameraRelease[0] = null
        }
    }

     // The factory runs once per view, so the use cases are built and bound a single time, and
     // later changes to scaleType, capture or cameraSelector are not picked up; clipToBounds keeps
     // the cropped preview inside the modifier's bounds.
     AndroidView(factory = { ctx ->
        val previewView = PreviewView(ctx).apply {
            this.scaleType = scaleType
            this.implementationMode = PreviewView.ImplementationMode.PERFORMANCE
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        val preview = Preview.Builder().build().also {
            it.setSurfaceProvider(previewView.surfaceProvider)
        }

        // Analysis frames are requested at a 480x640 bound
        val imageAnalyzer = ImageAnalysis.Builder()
                .setBackpressureStrategy(0)
                .setResolutionSelector(ResolutionSelector.Builder().setResolutionStrategy(ResolutionStrategy(Size(480, 640), ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER)).build())
                .setOutputImageFormat(2)
                .build()
                .also { analyzer ->
                   analyzer.setAnalyzer(cameraExecutor) { imageProxy ->
                        analyzeImage(poseLandmarkerManager, cameraSelector, imageProxy)
                    }
                }
        coroutineScope.launch {
            // Binding happens after the factory has already returned the view, and the scope is
            // cancelled when the composable leaves composition.
            val cameraProvider = awaitCameraProvider(ctx)
            try {
                // Clearing everything bound through this provider first lets these three use cases
                // be bound as a fresh set.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview,
                    capture,
                    imageAnalyzer
                )
                // On dispose only these three use cases are unbound, so anything another caller
                // binds later is left untouched.
                cameraRelease[0] = { cameraProvider.unbind(preview, capture, imageAnalyzer) }
            } catch (exc: Exception) {
                Timber.e(exc, "Use case binding failed")
            }
        }
        previewView
    }, modifier = modifier.clipToBounds())
}

/**
 * Exceptions from processImage are logged and swallowed so the analyzer keeps receiving frames;
 * this function never closes the ImageProxy, which leaves that to processImage.
 */
private fun analyzeImage(
    poseManager: PoseLandmarkerManager,
    cameraSelector: CameraSelector,
    image: ImageProxy
) {
    try {
        // The second argument is true only when the selector equals the default CameraSelector.DEFAULT_FRONT_CAMERA.
        poseManager.processImage(image, cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA)
    } catch (e: Exception) {
        Timber.e("Pose detection failed", e)
    }
}
