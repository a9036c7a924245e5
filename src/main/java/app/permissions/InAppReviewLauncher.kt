/*
 * Puts the Play in-app review API behind PermissionRequester by chaining two asynchronous Tasks
 * through completion listeners. Each listener passes its finished task to the next handler. The
 * only state is the injected reviewManager, so separate requests do not affect each other.
 */
package app.permissions

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Two steps: request() calls reviewManager.requestReviewFlow(), then handleRequestResult launches with the
 * activity. Success is reported only when both steps succeed.
 */
class InAppReviewLauncher(
    private val reviewManager: ReviewManager,
) : PermissionRequester {

    /**
     * Task.getResult throws for a failed task, so result is read only after isSuccessful is
     * checked; the activity is needed only at this launch step.
     */
    private fun handleRequestResult(
        activity: Activity,
        onReviewRequestFail: (exception: Exception?) -> Unit,
        onReviewRequestSuccess: () -> Unit,
        requestTaskResult: Task<ReviewInfo>
    ) {

        if (requestTaskResult.isSuccessful) {
            val reviewInfo: ReviewInfo = requestTaskResult.result
            val launchTaskResult: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
            launchTaskResult.addOnCompleteListener { result: Task<Void> ->
                handleLaunchResult(
                    onReviewRequestSuccess = onReviewRequestSuccess,
                    onReviewRequestFail = onReviewRequestFail,
                    launchTaskResult = result,
                )
            }
        } else {
            // Passes the task's exception on unchanged; the callback type allows it to be null.
            onReviewRequestFail.invoke(requestTaskResult.exception)
        }
    }

    private fun handleLaunchResult(
        onReviewRequestSuccess: () -> Unit,
        onReviewRequestFail: (exception: Exception?) -> Unit,
        launchTaskResult: Task<Void>
    ) {
        // Each request ends in at most one callback call, either from here or from the failed
        // first step.
        if (launchTaskResult.isSuccessful) {
            onReviewRequestSuccess.invoke()
        } else {
            onReviewRequestFail.invoke(launchTaskResult.exception)
        }
    }

    /**
     * Returns without waiting; the callbacks run later from the listeners registered with addOnCompleteListener.
     */
    override fun request(
        activity: Activity,
        onReviewRequestSuccess: () -> Unit,
        onReviewRequestFail: (exception: Exception?) -> Unit
    ) {
        // No executor is given, so the listeners run on the Task library's default main thread.
        val requestTask: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        requestTask.addOnCompleteListener { requestTaskResult: Task<ReviewInfo> ->
            handleRequestResult(
                activity = activity,
                onReviewRequestFail = onReviewRequestFail,
                onReviewRequestSuccess = onReviewRequestSuccess,
                requestTaskResult = requestTaskResult,
            )
        }
    }
}
