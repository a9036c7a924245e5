/*
 * Maps a video's data spec to its thumbnail path: the thumbnails folder in the app cache plus the
 * URI's last path segment with its final extension swapped for .png.
 */
package app.videothumbnail

import android.content.Context
import androidx.media3.datasource.DataSpec
import java.io.File

object ThumbnailUtils {
    fun getThumbnailDirectory(context: Context): File {
        return File(context.cacheDir, "thumbnails")
    }

    fun getThumbnailFile(context: Context, dataSpec: DataSpec): File {
        val thumbnailName = dataSpec.uri.lastPathSegment?.substringBeforeLast(".")?.let { "$it.png" }
        return File(
            getThumbnailDirectory(context),
            thumbnailName.toString()
        )
    }
}
