package session

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import app.coroutines.AppDispatchers
import app.player.CacheFactory
import app.player.ExerciseVideoCache
import app.videothumbnail.CacheVideoUseCase
import app.videothumbnail.CreateVideoThumbnailUseCase
import app.videothumbnail.VideoPreloader
import app.work.factory.WorkerFactoryBinder
import app.work.factory.WorkerProvider
import app.workout.VideoUrl
import coach.zing.fitness.workout.domain.video.WorkoutVideosPreloaderWorker
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import videocache.VideoReadyCache

/** The workout session's jobs: the video preloading worker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkoutSessionTest {
    private val server = StubServer.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /** The worker factory the app gives WorkManager, with the preloader worker registered as DaggerAppComponent does. */
    private fun workManager(videoCache: ExerciseVideoCache, ready: VideoReadyCache): WorkManager {
        fun preloader(source: androidx.media3.datasource.cache.CacheDataSource, dispatcher: kotlinx.coroutines.CoroutineDispatcher) =
            VideoPreloader(app, ready, source, dispatcher, CreateVideoThumbnailUseCase(app), CacheVideoUseCase())
        val workers = LinkedHashMap<String, Provider<*>>()
        workers[WorkoutVideosPreloaderWorker::class.java.name] = Provider<WorkerProvider> {
            WorkerProvider { context, params ->
                WorkoutVideosPreloaderWorker(
                    context, params,
                    preloader(videoCache.dataSource, videoCache.readDispatcher),
                    preloader(videoCache.backupDataSource, videoCache.writeDispatcher),
                )
            }
        }
        val factory: WorkerFactory = WorkerFactoryBinder.provideFactory(workers)
        WorkManager.initialize(app, Configuration.Builder().setWorkerFactory(factory).build())
        return WorkManager.getInstance(app)
    }

    private fun awaitFinished(workManager: WorkManager, id: UUID): WorkInfo {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(id).get()
            if (info != null && info.state.isFinished) return info
            Thread.sleep(20)
        }
        throw AssertionError("work $id did not finish")
    }

    @Test
    fun preloadWorkerCachesPortraitAndLandscapeVideosThroughTheAppWorkerFactoryAndFailsWithoutItsLists() {
        val videoCache = ExerciseVideoCache(CacheFactory(app), AppDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main, Dispatchers.Unconfined))
        val ready = VideoReadyCache()
        val workManager = workManager(videoCache, ready)
        val media = server.baseUrl + "media/video/"
        val squatPortrait = media + "1080x1920/female/squat.mp4"
        val squatLandscape = media + "1920x1080/female/squat.mp4"
        val workoutLandscape = media + "1920x1080/female/workout.mp4"

        // The workout's own video has no portrait variant: it goes into the landscape list only.
        val request = WorkoutVideosPreloaderWorker.buildRequest(
            listOf(VideoUrl(squatLandscape, squatPortrait), VideoUrl(workoutLandscape, null)),
        )
        assertEquals(listOf(squatPortrait), request.workSpec.input.getStringArray("portrait_video_urls")!!.toList())
        assertEquals(listOf(squatLandscape, workoutLandscape), request.workSpec.input.getStringArray("landscape_video_urls")!!.toList())

        workManager.enqueueUniqueWork("workout", androidx.work.ExistingWorkPolicy.REPLACE, request)
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(workManager, request.id).state)

        val cache = videoCache.cacheFactory.cache!!
        for (url in listOf(squatPortrait, squatLandscape, workoutLandscape)) {
            assertEquals(url, 64L * 1024, cache.getCachedBytes(url, 0, Long.MAX_VALUE))
                assertTrue(url, runBlocking { ready.observeVideoReady(url).first() }!!.isReady)
        }

        // A request without its video lists fails and caches nothing more.
        val bare = OneTimeWorkRequest.Builder(WorkoutVideosPreloaderWorker::class.java).build()
        workManager.enqueue(bare)
        assertEquals(WorkInfo.State.FAILED, awaitFinished(workManager, bare.id).state)
        assertEquals(3, cache.keys.size)
    }
}
