/*
 * Builds a PlayerPool for exercise audio from the application context and a data source factory
 * that CacheFactory creates under a fixed cache name.
 */
package workout.viewmodel.factories

import android.app.Application
import app.player.CacheFactory
import app.player.PlayerPool

class ExerciseAudioCacheModule {
    fun createExercisesAudioCache(
        context: Application,
        factory: CacheFactory,
    ): PlayerPool {
        return PlayerPool(
            context,
            factory.createDataSourceFactory(
                "exercises_audio_cache",
            ),
        )
    }
}
