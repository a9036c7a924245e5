/*
 * Constructs the fitness-test objects from app-level dependencies, with one @Singleton-annotated
 * function per object and no state of its own. The pose objects chain together:
 * createBodyMetricsProvider takes the PoseLandmarkerManager type that createMeasurementHelper
 * produces, plus a JointLandmarkMapper, and wraps both in a PoseResultDispatcher.
 */
package fitness.test

import analytics.base.FitnessTestAnalytics
import analytics.core.EventDispatcher
import app.audio2.FeedbackAudioPlayer
import app.body.landmarks.JointLandmarkMapper
import app.coroutines.ScopeProvider
import app.navigation.Navigator
import app.navigation.RouteNavigatorImpl
import app.player.CacheFactory
import app.player.PlayerPool
import app.pose.PoseLandmarkerManager
import app.pose.PoseResultDispatcher
import android.app.Application
import permission.nav.GetCurrentBatteryLevelUseCase
import permission.nav.GetCurrentThermalStateUseCase
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Singleton

class FitnessTestFactory {
    @Singleton
    fun createDeviceMonitor(
        getCurrentBatteryLevelUseCase: GetCurrentBatteryLevelUseCase,
        getCurrentThermalStateUseCase: GetCurrentThermalStateUseCase,
        analytics: EventDispatcher
    ) = FitnessTestAnalytics(getCurrentBatteryLevelUseCase, getCurrentThermalStateUseCase, analytics)

    /**
     * The executor has a single worker thread, so tasks submitted to it run one at a time in
     * submission order.
     */
    @Singleton
    fun createExecutorService(): ExecutorService = Executors.newSingleThreadExecutor()

    @Singleton
    fun createMeasurementHelper(application: Application) = PoseLandmarkerManager(application = application)

    /**
     * The player pool reads through a data source factory that CacheFactory builds under the name
     * "fitness_test_audio_cache".
     */
    @Singleton
    fun createAudioCache(
        context: Application,
        factory: CacheFactory,
    ) = FeedbackAudioPlayer(
        audioPlayer =
        PlayerPool(
            context = context,
            cacheDataSource = factory.createDataSourceFactory("fitness_test_audio_cache"),
        ),
    )

    @Singleton
    fun createSurveyScope(scope: ScopeProvider): Navigator =
        RouteNavigatorImpl(coroutineScope = scope)

    @Singleton
    fun createBodyMetricsProvider(helper: PoseLandmarkerManager, mapper: JointLandmarkMapper): PoseResultDispatcher =
        PoseResultDispatcher(helper, mapper)
}
