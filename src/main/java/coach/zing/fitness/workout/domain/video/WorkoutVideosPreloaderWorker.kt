/*
 * A WorkManager worker that pre-caches a workout's videos. buildRequest packs the portrait and
 * landscape URLs into two string arrays of input data. doWork unpacks each array and hands it to
 * its own VideoPreloader, with both running in parallel. The two downloads run as sibling
 * coroutines under a supervisor scope. A shared exception handler clears a flag, so one failing
 * download doesn't cancel the other but still makes the result a failure.
 */
package coach.zing.fitness.workout.domain.video

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import app.videothumbnail.VideoPreloader
import app.workout.VideoUrl
import timber.log.Timber

public class WorkoutVideosPreloaderWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val preCacheLandscapeVideosInteractor: VideoPreloader,
    private val preCachePortraitVideosInteractor: VideoPreloader,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        Timber.tag(TAG).d("Worker started")
        // Cleared by the handler when a child fails, and read only after supervisorScope returns,
        // once both children are done.
        var succeeded = true
        return try {
            // A failed subtask only marks the run as failed; the other download keeps going.
            val exceptionHandler = PreloadExceptionHandler { succeeded = false }
            supervisorScope {
                launch(exceptionHandler) {
                    // If the key is missing, requireNotNull throws inside the child, so the
                    // handler sees the error rather than the catch blocks below.
                    val portraitVideos = requireNotNull(inputData.getStringArray(PORTRAIT_VIDEO_URLS)).toList()
                    preCachePortraitVideosInteractor.preloadAll(portraitVideos)
                }

                launch(exceptionHandler) {
                    val landscapeVideos = requireNotNull(inputData.getStringArray(LANDSCAPE_VIDEO_URLS)).toList()
                    preCacheLandscapeVideosInteractor.preloadAll(landscapeVideos)
                }
            }
            if (succeeded) {
                Timber.tag(TAG).d("Worker finished")
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: CancellationException) {
            Timber.tag(TAG).d("Worker cancelled")
            Result.success()
        } catch (e: Throwable) {
            Timber.tag(TAG).e(e, "Worker failed")
            Result.failure()
        }
    }

    /**
     * Logs a failed child and runs onException, so the worker learns of the failure without the
     * supervisor scope propagating it.
     */
    private class PreloadExceptionHandler(private val onException: () -> Unit) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag(TAG).e(exception, "Worker subtask failed")
            onException()
        }
    }

    companion object {

        private const val TAG = "VIDEO_PRELOAD"

        private const val PORTRAIT_VIDEO_URLS = "portrait_video_urls"

        private const val LANDSCAPE_VIDEO_URLS = "landscape_video_urls"

        fun buildRequest(videos: List<VideoUrl>): OneTimeWorkRequest {

            // mapNotNull drops missing orientations, so the arrays can differ in length. For
            // example, 3 videos where one lacks a landscape URL give 3 portrait and 2 landscape
            // entries.
            val params = Data.Builder()
                .putStringArray(PORTRAIT_VIDEO_URLS, videos.mapNotNull(VideoUrl::portrait).toTypedArray())
                .putStringArray(LANDSCAPE_VIDEO_URLS, videos.mapNotNull(VideoUrl::landscape).toTypedArray())
                .build()

            return OneTimeWorkRequest.Builder(WorkoutVideosPreloaderWorker::class.java)
                .apply {
                    // The request is marked expedited only from Android 12 on. If the expedited
                    // quota runs out, it runs as ordinary work instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    }
                    setInputData(params)
                    addTag("workout")
                }
                .build()
        }
    }
}
