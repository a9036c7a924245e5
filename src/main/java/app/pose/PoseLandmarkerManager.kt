package app.pose

import android.app.Application
import android.graphics.Matrix
import android.os.SystemClock
import androidx.camera.core.ImageProxy
import com.google.mediapipe.framework.image.BitmapImageBuilder
import com.google.mediapipe.framework.image.MPImage
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarkerResult

/**
 * Runs the MediaPipe pose landmarker on camera frames and hands each result, with the frame size,
 * to the listener (PoseResultDispatcher). Set up before frames come in; closed while the test is
 * paused.
 */
class PoseLandmarkerManager(private val application: Application) {

    private var landmarker: PoseLandmarker? = null
    private var listener: ErrorCallback? = null

    fun setResultListener(listener: ErrorCallback) {
        this.listener = listener
    }

    @Synchronized
    fun setupLandmarker() {
        if (landmarker != null) return
        val options = PoseLandmarker.PoseLandmarkerOptions.builder()
            .setResultListener { result: PoseLandmarkerResult, input: MPImage -> returnResult(result, input) }
            .setErrorListener { error -> listener?.onError(error.message ?: "Pose landmarker error", OTHER_ERROR) }
            .build()
        landmarker = PoseLandmarker.createFromOptions(application, options)
    }

    fun isClosed(): Boolean = landmarker == null

    @Synchronized
    fun close() {
        landmarker?.close()
        landmarker = null
    }

    /** Frames from the front camera are mirrored so the pose matches what the user sees. */
    fun processImage(image: ImageProxy, isFrontCamera: Boolean) {
        val current = landmarker
        if (current == null) {
            image.close()
            return
        }
        val frameTime = SystemClock.uptimeMillis()
        val bitmap = image.use { proxy ->
            val matrix = Matrix().apply {
                postRotate(proxy.imageInfo.rotationDegrees.toFloat())
                if (isFrontCamera) postScale(-1f, 1f, proxy.width.toFloat(), proxy.height.toFloat())
            }
            val frame = proxy.toBitmap()
            android.graphics.Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, matrix, true)
        }
        detect(BitmapImageBuilder(bitmap).build(), frameTime)
    }

    @Synchronized
    fun detect(image: MPImage, frameTime: Long) {
        landmarker?.detectAsync(image, frameTime)
    }

    private fun returnResult(result: PoseLandmarkerResult, input: MPImage) {
        // A frame without a body brings no pose, so the dispatcher is not called for it.
        if (result.landmarks().isEmpty()) return
        val inferenceTime = SystemClock.uptimeMillis() - result.timestampMs()
        listener?.onEvent(PoseLandmarkerResultBundle(listOf(result), inferenceTime, input.height, input.width))
    }

    companion object {
        const val OTHER_ERROR = 0
    }
}
