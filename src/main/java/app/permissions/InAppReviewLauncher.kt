package app.permissions

import android.app.Activity
import hg.h_2
import ig.a_2
import ig.b_2

/**
 * Two steps: request() calls reviewManager.b(), then handleRequestResult launches with the
 * activity. Success is reported only when both steps succeed.
 */
class InAppReviewLauncher(
    private val reviewManager: b_2,
) : PermissionRequester {

    private fun handleRequestResult(
        activity: Activity,
        onReviewRequestFail: (exception: Exception?) -> Unit,
        onReviewRequestSuccess: () -> Unit,
        requestTaskResult: h_2<a_2>
    ) {

        if (requestTaskResult.n()) {
            val reviewInfo: a_2 = requestTaskResult.j()
            // The activity passed to request() is captured until this step runs.
            val launchTaskResult: h_2<Void> = reviewManager.a(activity, reviewInfo)
            launchTaskResult.b { result: h_2<Void> ->
                handleLaunchResult(
                    onReviewRequestSuccess = onReviewRequestSuccess,
                    onReviewRequestFail = onReviewRequestFail,
                    launchTaskResult = result,
                )
            }
        } else {
            // The first step failed, so the launch step never starts. The callback's Exception?
            // type allows a null here.
            onReviewRequestFail.invoke(requestTaskResult.i())
        }
    }

    private fun handleLaunchResult(
        onReviewRequestSuccess: () -> Unit,
        onReviewRequestFail: (exception: Exception?) -> Unit,
        launchTaskResult: h_2<Void>
    ) {
        if (launchTaskResult.n()) {
            onReviewRequestSuccess.invoke()
        } else {
            onReviewRequestFail.invoke(launchTaskResult.i())
        }
    }

    /**
     * Returns without waiting; the callbacks run later from the listeners registered with b.
     */
    override fun request(
        activity: Activity,
        onReviewRequestSuccess: () -> Unit,
        onReviewRequestFail: (exception: Exception?) -> Unit
    ) {
        val requestTask: h_2<a_2> = reviewManager.b()
        requestTask.b { requestTaskResult: h_2<a_2> ->
            handleRequestResult(
                activity = activity,
                onReviewRequestFail = onReviewRequestFail,
                onReviewRequestSuccess = onReviewRequestSuccess,
                requestTaskResult = requestTaskResult,
            )
        }
    }
}
