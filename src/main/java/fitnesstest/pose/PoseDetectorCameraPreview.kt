package fitnesstest.pose

import android.util.Size
import android.view.ViewGroup
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import app.pose.PoseLandmarkerManager
import camera.awaitCameraProvider
import fitness.test.FitnessTestComponent
import fitness.test.FitnessTestManagerHolder
import kotlinx.coroutines.launch
import Li.a_2

@Composable
fun PoseDetectorCameraPreview(
    modifier: Modifier = Modifier,
    capture: ImageCapture = ImageCapture.Builder().build(),
    scaleType: PreviewView.ScaleType = PreviewView.ScaleType.FILL_CENTER,
    cameraSelector: C.n_2 = C.n_2.b
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // Pose landmarker and analysis executor come from the fitness test component
    val fitnessTestManager = remember {
        a_2.a(context, FitnessTestManagerHolder::class.java)
            .manager
    }

    // Both lookups go through the same fitnessTestManager; remember keeps them from repeating on
    // every recomposition.
    val poseLandmarkerManager = remember {
        a_2.a(fitnessTestManager, FitnessTestComponent::class.java)
            .measurementHelper
    }

    // Analyzer callbacks run on this executor.
    val cameraExecutor = remember {
        a_2.a(fitnessTestManager, FitnessTestComponent::class.java)
            .executorService
    }

    val coroutineScope = rememberCoroutineScope()

     // The factory runs once per view, so later changes to scaleType or cameraSelector are not
     // applied and binding happens only once.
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
                .f(0)
                .k(O.c_2.a_2().f(O.d_2(Size(480, 640), 4)).a())
                .j(2)
                .build()
                .also { analyzer ->
                   analyzer.setAnalyzer(cameraExecutor) { imageProxy ->
                        analyzeImage(poseLandmarkerManager, cameraSelector, imageProxy)
                    }
                }
        coroutineScope.launch {
            // Binding waits for the provider inside the coroutine, so previewView is returned
            // before any use case is bound.
            val cameraProvider = ctx.awaitCameraProvider()
            try {
                cameraProvider.o()
                cameraProvider.e(
                    lifecycleOwner,
                    cameraSelector,
                    preview,
                    capture,
                    imageAnalyzer
                )
            } catch (exc: Exception) {
                // Binding errors are logged and not rethrown; the view stays in the layout.
                xl.a_2.a.b("Use case binding failed", exc)
            }
        }
        previewView
    }, modifier = I0.e_2.b(modifier))
}

private fun analyzeImage(
    poseManager: PoseLandmarkerManager,
    cameraSelector: C.n_2,
    image: ImageProxy
) {
    // Errors are logged and swallowed, so no exception leaves the analyzer callback.
    try {
        // The second argument is true only when the selector equals the default C.n_2.b.
        poseManager.processImage(image, cameraSelector == C.n_2.b)
    } catch (e: Exception) {
        xl.a_2.a.b("Pose detection failed", e)
    }
}
