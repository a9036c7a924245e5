/*
 * Shows a CameraX preview in Compose: the AndroidView factory builds a PreviewView once, connects
 * a Preview use case to its surface, and then, in a coroutine, binds that preview and the given
 * analysis use case to the current lifecycle owner. The coroutine first waits for the camera
 * provider.
 */
package app.camera

import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    imageAnalysis: androidx.camera.core.UseCase = ImageAnalysis.Builder().build(),
    scaleType: PreviewView.ScaleType = PreviewView.ScaleType.FILL_CENTER,
    cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
) {
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current

    AndroidView(
        modifier = modifier,
        factory = {
            val previewView = PreviewView(it)
            previewView.scaleType = scaleType

            previewView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(previewView.surfaceProvider)
            }

            coroutineScope.launch {
                // Here `it` is the factory's Context, because the `also` block's `it` ends above
                // and `launch` passes its scope as receiver, not as `it`.
                awaitCameraProvider(it).run {
                    try {
                        // unbindAll clears every use case bound on the process-wide provider,
                        // including any bound by other screens, before these are bound.
                        unbindAll()
                        bindToLifecycle(
                            lifecycleOwner, cameraSelector, preview, imageAnalysis
                        )
                    } catch (e: Exception) {
                        Timber.e("Use case binding failed", e)
                    }
                }
            }

            previewView
        }
    )
}
