/*
 * Keeps a workout's videos preloading in the background. startPreloading collects the workout's
 * video URL lists on an app-wide scope. Each emitted list replaces the unique WorkManager work
 * named "workout" with a new preload request. The single job field keeps only one workout observed
 * at a time, and stopPreloading ends both the collection and the queued work.
 */
package coach.zing.fitness.workout.domain.video

import android.app.Application
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.workout3.WorkoutDetailsSource
import app.workout.VideoUrl
import timber.log.Timber

class VideoPreloadManager(
    private val application: Application,
    private val appCoroutineScope: ScopeProvider,
    private val subscribeToWorkoutVideoUrlsUseCase: WorkoutDetailsSource,
) {

    /**
     * Null until the first startPreloading; after cancelling, it keeps pointing at the cancelled
     * job.
     */
    private var job: Job? = null

    fun startPreloading(workoutId: String) {
        Timber.tag("Worker").d("Manager - startPreloading")
        // Each emitted list enqueues new work until stopPreloading or a later startPreloading
        // cancels this collection.
        job?.cancel()
        job = appCoroutineScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            subscribeToWorkoutVideoUrlsUseCase
                .observeWorkoutDetails(workoutId)
                .collect(WorkoutUrlsCollector())
        }
    }

    fun stopPreloading() {
        Timber.tag("Worker").d("Manager - stopPreloading")
        job?.cancel()
        // Cancelling the job alone would leave an enqueued or running preload going, so the unique
        // work is cancelled too.
        WorkManager.getInstance(application).cancelUniqueWork("workout")
    }

    private inner class WorkoutUrlsCollector : FlowCollector<List<VideoUrl>> {
        override suspend fun emit(value: List<VideoUrl>) {
            // REPLACE cancels any unfinished request for an earlier list, so only the latest URLs
            // get fetched.
            WorkManager.getInstance(application).enqueueUniqueWork(
                "workout",
                ExistingWorkPolicy.REPLACE,
                WorkoutVideosPreloaderWorker.buildRequest(value),
            )
        }
    }
}
