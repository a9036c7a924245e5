/*
 * Creates one cache-backed data source factory for the "exercises_video_cache" cache, opens two
 * data sources from it, and keeps separate read and write dispatchers.
 */
package app.player

import app.coroutines.AppDispatchers

class ExerciseVideoCache(
    exoPlayerCacheDataSourceFactory: CacheFactory,
    dispatchers: AppDispatchers,
) {
    val cacheFactory: androidx.media3.datasource.cache.CacheDataSource.Factory =
        exoPlayerCacheDataSourceFactory.createDataSourceFactory("exercises_video_cache")
    val dataSource = cacheFactory.createDataSource()
    /**
     * Single-task view of the IO dispatcher.
     */
    val readDispatcher = dispatchers.ioDispatcher.limitedParallelism(1)

    val backupDataSource = cacheFactory.createDataSource()

    val writeDispatcher = dispatchers.ioDispatcher.limitedParallelism(1)
}
