/*
 * Builds Media3 data source factories that read media through a disk cache.
 * createDataSourceFactory opens a SimpleCache in a named subdirectory of the app cache directory.
 * It then wraps that cache in a CacheDataSource.Factory, which reads cached spans from files,
 * fetches missing ones through DefaultDataSource over HTTP and writes them back with a
 * CacheDataSink.
 */
package app.player

import android.app.Application
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

class CacheFactory(private val application: Application) {
    private fun buildDataSourceFactory(cache: Cache): CacheDataSource.Factory {
        val cacheSink = CacheDataSink.Factory().setCache(cache)

        val httpSourceFactory = DefaultDataSource.Factory(
            application,
            DefaultHttpDataSource.Factory(),
        )

        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(cacheSink)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setUpstreamDataSourceFactory(httpSourceFactory)
            // ignore the cache on read errors
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        return cacheDataSourceFactory
    }

    private fun openCache(name: String): Cache {
        // 200 * 1024 * 1024 = 209,715,200 bytes; once the cache grows past that, the least
        // recently used content is evicted.
        val cacheSize = 200L * 1024L * 1024L
        val cacheDirectory = File(application.cacheDir, name).apply { mkdirs() }

        return SimpleCache(
            cacheDirectory,
            LeastRecentlyUsedCacheEvictor(cacheSize),
            StandaloneDatabaseProvider(application),
        )
    }

    fun createDataSourceFactory(cacheName: String): CacheDataSource.Factory {
        // Each call opens a new SimpleCache, and SimpleCache allows only one instance per
        // directory, so a name can be reused only after the earlier cache is released.
        val cache = openCache(cacheName)
        return buildDataSourceFactory(cache)
    }
}
