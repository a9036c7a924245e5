/*
 * Builds the video caching chain as singletons, so one cache instance is shared app-wide. The
 * chain runs from `CacheFactory` to `ExerciseVideoCache`, which uses the app dispatchers, and then
 * to `PlayerHolder`.
 */
package app.di2

import android.app.Application
import app.coroutines.AppDispatchers
import app.player.CacheFactory
import app.player.ExerciseVideoCache
import app.player.PlayerHolder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Exo player cache module
 *
 */
@Module
class ExoPlayerCacheModule {

    @Provides
    @Singleton
    fun provideExoPlayerCache(context: Application): CacheFactory = CacheFactory(context)

    @Provides
    @Singleton
    fun provideExoPlayerCacheSource(
        context: Application,
        cacheProvider: ExerciseVideoCache
    ): PlayerHolder = PlayerHolder(context, cacheProvider)

    /**
     * This takes the singleton `CacheFactory`, so `PlayerHolder` and any other user of
     * `ExerciseVideoCache` work on the same cache.
     */
    @Provides
    @Singleton
    fun provideCacheProvider(
        exoPlayerCache: CacheFactory,
        appDispatchers: AppDispatchers
    ): ExerciseVideoCache = ExerciseVideoCache(exoPlayerCache, appDispatchers)
}
