/*
 * Renders a recorded Picture into a bitmap, writes it as a PNG in the app cache, and opens the
 * system share chooser for that image. shareScreenshot runs the three steps in order on the IO
 * dispatcher. drawToBitmap produces the bitmap, and saveBitmapToCache turns it into a FileProvider
 * content URI. launchShareChooser sends that URI along with a callback broadcast that carries the
 * activity's value.
 */
package app.streaks.share

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.graphics.createBitmap
import app.analytics.model.StreakActivityView
import app.coroutines.AppDispatchers
import app.measurement.AppConfigurationProvider
import coach.zing.fitness.feature.streaks.share.ShareTargetBroadcastReceiver
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext

class ShareImageSharer(
    private val application: Application,
    private val dispatchers: AppDispatchers,
    private val configurationProvider: AppConfigurationProvider,
) {

    suspend fun shareScreenshot(picture: Picture, activity: StreakActivityView) {
        withContext(dispatchers.ioDispatcher) {
            val bitmap = drawToBitmap(picture)
            // The millisecond timestamp in the name makes repeated shares write separate files
            // instead of overwriting one.
            val uri = saveBitmapToCache(bitmap, "activity_streak_screenshot_${System.currentTimeMillis()}")
            launchShareChooser(uri, activity)
        }
    }

    private fun drawToBitmap(picture: Picture): Bitmap {
        val bitmap = createBitmap(picture.width, picture.height)
        // Marks the bitmap as having transparency, so areas the picture leaves unpainted stay
        // transparent in the PNG.
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        canvas.drawPicture(picture)
        return bitmap
    }

    private fun saveBitmapToCache(bitmap: Bitmap, fileName: String): Uri {
        val file = File(application.cacheDir, "images")
        if (!file.exists()) {
            file.mkdirs()
        }
        val imageFile = File(file, "$fileName.png")
        // PNG is lossless, so Bitmap.compress ignores the quality value 90; use closes the stream
        // even if compress throws.
        FileOutputStream(imageFile).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
        }
        // The authority must match a declared FileProvider whose paths cover cache/images, or
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            application,
            configurationProvider.fileProviderAuthority(),
            imageFile,
        )
    }

    private fun launchShareChooser(uri: Uri, activity: StreakActivityView) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            setDataAndType(uri, "image/*")
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The chooser fires this sender after a target is picked, reaching
        // ShareTargetBroadcastReceiver with content_name. FLAG_UPDATE_CURRENT replaces extras on
        // the same request code, so the latest activity wins. FLAG_MUTABLE lets the chooser add
        // the chosen component.
        val broadcastIntent = PendingIntent.getBroadcast(
            application,
            32832,
            Intent(application, ShareTargetBroadcastReceiver::class.java)
                .putExtra("content_name", activity.value),
            PendingIntent.FLAG_UPDATE_CURRENT
                    or PendingIntent.FLAG_MUTABLE
        ).intentSender
        application.startActivity(
            Intent.createChooser(shareIntent, "Share Your Activity", broadcastIntent).apply {
                // Starting an activity from an Application context needs NEW_TASK. The assignment
                // replaces all flags, so the read grant is added afterwards.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        )
    }
}
