/*
 * Fills the Media3 cache with one whole resource through a CacheWriter; if writing fails for any
 * reason, it removes whatever was stored under the URI string and rethrows the original error.
 */
package app.videothumbnail

import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter

class CacheVideoUseCase {
    fun cacheVideo(cache: CacheDataSource, dataSpec: DataSpec) {
        try {
            CacheWriter(cache, dataSpec, null, null).cache()
        } catch (throwable: Throwable) {
            try {
                cache.cache.removeResource(dataSpec.uri.toString())
            } catch (throwable: Throwable) {
                // a failed cleanup is ignored, the original error is rethrown below
            }
            throw throwable
        }
    }
}
