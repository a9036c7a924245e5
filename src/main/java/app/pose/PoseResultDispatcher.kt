package app.pose

import android.os.Handler
import android.os.Looper
import app.body.landmarks.JointLandmarkMapper
import logging.Logger
import posedetector.models.HumanPose
import posedetector.models.Size2

/**
 * Receives pose results from PoseLandmarkerManager, scales the mapped joints
 * to image coordinates, and posts the assembled HumanPose to the main thread.
 */
class PoseResultDispatcher(
    poseLandmarkerManager: PoseLandmarkerManager,
    private val mapper: JointLandmarkMapper
) {

    private val mainHandler = Handler(Looper.getMainLooper())
    var listener: ((HumanPose) -> Unit)? = null

    init {
        poseLandmarkerManager.setResultListener(object : ErrorCallback {
            override fun onEvent(resultBundle: PoseLandmarkerResultBundle) {
                // Extract landmarks from the first framework result
                val landmarks = resultBundle.results.first().landmarks()

                // landmarks() holds one list per detected pose, and flatten concatenates them, so
                // a second person's points follow the first's.
                val normalizedLandmarks = landmarks.flatten()

                val imageSize = Size2(resultBundle.inputImageWidth, resultBundle.inputImageHeight)
                val joints = mapper.extractJoints(normalizedLandmarks)

                // Transform to absolute coordinates
                for (joint in joints) {
                    val point = joint.point
                    // This scales in place, changing the mapper's joint points; x 0.5 at width 640
                    // becomes 320.
                    point.x = point.x * imageSize.width
                    point.y = point.y * imageSize.height
                }

                val pose = HumanPose(joints, imageSize, 0.5f)

                // Deliver on the main thread
                mainHandler.post {
                    // listener is read when the post runs, so whichever listener is set then gets
                    // the pose.
                    listener?.invoke(pose)
                }
            }

            // The error is only logged and the listener receives nothing for that frame.
            override fun onError(error: String, errorCode: Int) {
                Logger.log("Pose detection error: $error")
            }
        })
    }
}
