/*
 * Builds Android notifications on a channel that each helper registers when it is created.
 * create() constructs the helper, which registers the channel and binds a
 * NotificationCompat.Builder to the channel id, then turns on auto-cancel. Callers chain
 * setMessage, setTitle and setPendingIntent and finish with build. build needs setMessage to have
 * run, supplies a default activity intent when none was set, and returns the Notification without
 * posting it.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import java.util.Random
import logging.Logger

class NotificationHelper private constructor(
    private val context: Context,
    channelConfig: ChannelConfig,
    importance: Importance
) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Must stay after notificationManager, because createChannel reads that property during
     * initialisation and would find it unset if the order were swapped.
     */
    private val builder: NotificationCompat.Builder = NotificationCompat.Builder(
        context,
        createChannel(channelConfig, importance)
    )

    private val notificationId = generateNotificationId()

    /**
     * Stays NONE until setMessage runs, and build throws while it is NONE.
     */
    private var contentType: ContentType = ContentType.NONE
    private var message: String? = null
    private var title: String? = null
    private var contentIntent: PendingIntent? = null
    private var playSound = true

    companion object {

        fun create(
            context: Context,
            raribleNotificationChanel: ChannelConfig,
            notificationManagerImportance: Importance = Importance.IMPORTANCE_DEFAULT
        ) = NotificationHelper(
            context,
            raribleNotificationChanel,
            notificationManagerImportance
        ).apply {
            // Auto-cancel removes the notification when the user taps it.
            builder.setAutoCancel(true)
        }
    }

    private enum class ContentType {
        DEFAULT_TEXT_NOTIFICATION,
        CUSTOM_LAYOUT_WITH_IMAGE_NOTIFICATION,
        CUSTOM_LAYOUT_WITHOUT_IMAGE_NOTIFICATION,
        NONE
    }

    /**
     * These values match Android's NotificationManager importance constants and are passed
     * straight into NotificationChannel.
     */
    enum class Importance(val value: Int) {
        IMPORTANCE_UNSPECIFIED(-1000),
        IMPORTANCE_NONE(0),
        IMPORTANCE_MIN(1),
        IMPORTANCE_LOW(2),
        IMPORTANCE_DEFAULT(3),
        IMPORTANCE_HIGH(4),
        IMPORTANCE_MAX(5)
    }

    sealed class ChannelConfig(
        private val channelId: String,
        private val channelName: String
    ) {
        fun toChannel(notificationManagerImportance: Importance): NotificationChannel {
            return NotificationChannel(channelId, channelName, notificationManagerImportance.value)
        }

        class DefaultChannel : ChannelConfig("ZingDefault", "AppDefault")
    }

    private fun createChannel(
        channelConfig: ChannelConfig,
        importance: Importance
    ): String {
        // VISIBILITY_PUBLIC shows the full content on the lock screen. Registering an existing
        // channel id again does not create a second channel.
        val channel = channelConfig.toChannel(importance)
            .apply { lockscreenVisibility = Notification.VISIBILITY_PUBLIC }

        notificationManager.createNotificationChannel(channel)
        return channel.id
    }

    fun setMessage(message: String): NotificationHelper {

        this.contentType = ContentType.DEFAULT_TEXT_NOTIFICATION
        this.message = message

        return this
    }

    fun setPendingIntent(pendingIntent: PendingIntent): NotificationHelper {
        this.contentIntent = pendingIntent
        return this
    }

    fun setTitle(title: String): NotificationHelper {
        this.title = title
        return this
    }

    private fun generateNotificationId(): Int {
        // The bound works out to 8999, so ids run from 1000 to 9998.
        return Random().nextInt((9999 - 1000) + 1 - 1) + 1000
    }

    fun build(iconResId: Int, activityClazz: Class<*>): Notification {

        if (contentType == ContentType.NONE)
            throw NotificationException("You should define message or custom layout!")

        // The fallback opens activityClazz with CLEAR_TOP, request code 0 and an immutable
        // PendingIntent. It is stored in contentIntent, so later builds reuse it.
        if (contentIntent == null) {

            Logger.instance.log("Pending intent is null, create default one")

            contentIntent = PendingIntent.getActivity(
                context,
                0, /* Request code */
                Intent(context, activityClazz).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                },
                PendingIntent.FLAG_IMMUTABLE
            )
        }

        builder.setContentIntent(contentIntent)

        builder.setContentTitle(title)

        builder.setContentText(message)
        // playSound starts true and nothing here changes it, so the sound branch is taken.
        if (playSound) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        } else {
            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        }

        // The same resource id serves as both the small icon and the decoded large icon bitmap.
        return builder
            .setSmallIcon(iconResId)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    iconResId
                )
            )
            .build()
    }

    private class NotificationException(message: String) : RuntimeException(message)
}
