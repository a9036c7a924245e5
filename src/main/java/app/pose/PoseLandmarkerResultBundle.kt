/*
 * Groups MediaPipe pose landmarker results with the inference time and the input image's height
 * and width.
 */
package app.pose

import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarkerResult

data class PoseLandmarkerResultBundle(
    val results: List<PoseLandmarkerResult>,
    val inferenceTime: Long,
    val inputImageHeight: Int,
    val inputImageWidth: Int
)
