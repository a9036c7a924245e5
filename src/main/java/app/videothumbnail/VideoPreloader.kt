/*
 * Preloads videos one at a time. Each URL is cached in full if needed, given a PNG thumbnail, then
 * marked ready with that thumbnail's path. A URL gets up to three attempts, 300 ms apart, on the
 * given dispatcher. After the third failure the error goes to Crashlytics when online, and the URL
 * moves to the back of the queue.
 */
package app.videothumbnail

import android.content.Context
import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.ContentMetadata
import app.coroutines.CoroutineHelpers
import app.measurement.NetworkMonitor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import videocache.VideoReadyCache
import timber.log.Timber

class VideoPreloader(
    private val applicationContext: Context,
    private val videoLoadHolder: VideoReadyCache,
    private val cache: CacheDataSource,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val createVideoThumbnailUseCase: CreateVideoThumbnailUseCase,
    private val cacheVideoUseCase: CacheVideoUseCase
) {

    private suspend fun preloadVideo(dataSpec: DataSpec) {
        val videoUri = dataSpec.uri.toString()
        // Skips the download only when the whole byte range is already on disk.
        if (!isCached(dataSpec)) {
            cacheVideoUseCase.cacheVideo(cache, dataSpec)
            // video cached on disk
            val thumbnailPath = createVideoThumbnailUseCase.createThumbnail(cache, dataSpec)
            videoLoadHolder.markVideoReady(videoUri, thumbnailPath)
        } else {
            // video already cached
            val resultFile = ThumbnailUtils.getThumbnailFile(applicationContext, dataSpec)
            if (!resultFile.exists()) {
                // Rebuilt only when the PNG is missing; the return value is not needed because it
                // is the same path as resultFile.
                createVideoThumbnailUseCase.createThumbnail(cache, dataSpec)
            }
            videoLoadHolder.markVideoReady(videoUri, resultFile.absolutePath)
        }
    }

    private fun isCached(dataSpec: DataSpec): Boolean {
        val key = dataSpec.uri.toString()
        val videoCache = cache.cache
        val contentLength = ContentMetadata.getContentLength(videoCache.getContentMetadata(key))
        // Needs the key present, a known length and every byte from 0 to that length cached; an
        // unset length reads as -1 and counts as not cached.
        return videoCache.keys.contains(key) && contentLength >= 0 &&
                videoCache.isCached(key, 0, contentLength)
    }

    private suspend fun launchPreload(videoUrl: String, onFinished: () -> Unit) {
        val context = coroutineDispatcher
        val exceptionHandler = CoroutineHelpers.exceptionHandler
        withContext(context) {
            var attempt = 0
            // A dispatcher holds no Job, so this stays true; the loop ends through a break or a
            // thrown exception.
            while (context.isActive) {
                try {
                    Timber.tag("VIDEO_PRELOAD").d("video preloading - Start, $attempt attempt: $videoUrl")
                    preloadVideo(DataSpec(Uri.parse(videoUrl)))
                    Timber.tag("VIDEO_PRELOAD").d("video preloading - Finish, $attempt attempt: $videoUrl")
                    break
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    exceptionHandler.handleException(context, e)
                    attempt++
                    if (attempt < 3) {
                        delay(300)
                    } else {
                        if (NetworkMonitor.isConnected()) {
                            FirebaseCrashlytics.getInstance().log("Error during preloading of video: $videoUrl. 3 attempt")
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                        // Re-queues the URL in preloadAll before the loop is left.
                        onFinished()
                        break
                    }
                }
            }
        }
    }

    suspend fun preloadAll(videoUrls: List<String>) {
        val remainingUrls = LinkedList(videoUrls)
        Timber.tag("VIDEO_PRELOAD").d("start preloading")
        while (true) {
            // launchPreload is awaited before the next poll, so two preloads never share the
            // queue.
            val videoUrl = remainingUrls.pollFirst() ?: return
            launchPreload(videoUrl) {
                remainingUrls.addLast(videoUrl)
            }
            // A URL that keeps failing is re-added after each round of three attempts, so the loop
            // keeps cycling through it.
            if (remainingUrls.isEmpty()) {
                break
            }
        }
        Timber.tag("VIDEO_PRELOAD").d("finish preloading")
    }

}
