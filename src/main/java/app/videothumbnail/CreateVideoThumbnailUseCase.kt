/*
 * Makes a PNG thumbnail from the video frame nearest time zero. The video is streamed through the
 * cache data source into a temporary file in the thumbnails directory, MediaMetadataRetriever
 * reads the frame from that file, the frame is written as the PNG, and the temporary file is
 * deleted. On any failure both files are deleted and the source is closed before the error is
 * rethrown.
 */
package app.videothumbnail

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class CreateVideoThumbnailUseCase(private val applicationContext: Context) {

    /**
     * The temporary copy keeps the video's own name, so clip.mp4 lands in thumbnails/clip.mp4
     * while the thumbnail becomes thumbnails/clip.png.
     */
    private fun thumbnailFile(dataSpec: DataSpec): File {
        return File(
            ThumbnailUtils.getThumbnailDirectory(applicationContext),
            dataSpec.uri.lastPathSegment.toString(),
        )
    }

    suspend fun createThumbnail(cache: CacheDataSource, dataSpec: DataSpec): String {
        return try {
            cache.open(dataSpec)

            val thumbnailDirectory = ThumbnailUtils.getThumbnailDirectory(applicationContext)
            if (!thumbnailDirectory.exists()) {
                thumbnailDirectory.mkdirs()
            }
            val cacheVideoFile = thumbnailFile(dataSpec)
            val resultFile = ThumbnailUtils.getThumbnailFile(applicationContext, dataSpec)

            FileOutputStream(cacheVideoFile).use { resultStream ->
                val buffer = ByteArray(1024)
                var bytes: Int
                while (true) {
                    // Checked before every read so that cancellation stops the copy; the exception
                    // reaches the catch below, which removes the partial file.
                    coroutineContext.ensureActive()
                    bytes = cache.read(buffer, 0, buffer.size)
                    if (bytes <= 0) {
                        break
                    }
                    resultStream.write(buffer, 0, bytes)
                }
            }
            cache.close()

            val mediaMetadataRetriever = MediaMetadataRetriever()
            val metadataFrame = try {
                mediaMetadataRetriever.setDataSource(cacheVideoFile.absolutePath)
                mediaMetadataRetriever.getFrameAtTime(
                    0L,
                    MediaMetadataRetriever.OPTION_CLOSEST,
                )
            } finally {
                mediaMetadataRetriever.release()
            }

            // A null frame writes nothing, leaving an empty PNG whose path is still returned.
            FileOutputStream(resultFile).use { stream ->
                metadataFrame?.compress(Bitmap.CompressFormat.PNG, 90, stream)
            }
            cacheVideoFile.delete()

            resultFile.absolutePath
        } catch (t: Throwable) {
            try {
                thumbnailFile(dataSpec).delete()
                val resultFile = ThumbnailUtils.getThumbnailFile(applicationContext, dataSpec)
                resultFile.delete()
                // Closing here also covers failures that happened while the source was still open.
                cache.close()
            } catch (cleanupError: Throwable) {
                // a failed cleanup is ignored, the original error is rethrown below
            }
            throw t
        }
    }

}
