package app.player

import android.app.Application
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import java.io.File

class CacheFactory(private val application: Application) {
    private fun buildDataSourceFactory(cache: Cache): androidx.media3.datasource.cache.a_2.c_2 {
        val cacheSink = CacheDataSink.a_2().b(cache)

        val httpSourceFactory = androidx.media3.datasource.b_2.a_2(
            application,
            androidx.media3.datasource.c_2.b_2(),
        )

        val cacheDataSourceFactory = androidx.media3.datasource.cache.a_2.c_2()
            .e(cache)
            .g(cacheSink)
            .f(FileDataSource.a_2())
            .i(httpSourceFactory)
            // ignore the cache on read errors
            .h(2)
        return cacheDataSourceFactory
    }

    private fun openCache(name: String): Cache {
        // 200 * 1024 * 1024 = 209,715,200 bytes.
        val cacheSize = 200L * 1024L * 1024L
        // If the directory already exists, this leaves it as it is and the cache reuses it.
        val cacheDirectory = File(application.cacheDir, name).apply { mkdirs() }

        return androidx.media3.datasource.cache.h_2(
            cacheDirectory,
            c3.i_2(cacheSize),
            a3.b_2(application),
        )
    }

    fun createDataSourceFactory(cacheName: String): androidx.media3.datasource.cache.a_2.c_2 {
        // Each call opens a new cache, so calling it twice with the same name opens that directory
        // twice.
        val cache = openCache(cacheName)
        return buildDataSourceFactory(cache)
    }
}
