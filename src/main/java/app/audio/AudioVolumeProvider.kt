/*
 * Reports the music stream's volume as its raw step and as a fraction of that stream's maximum
 * step.
 */
package app.audio

import android.app.Application
import android.media.AudioManager
import fitness.test.host.VolumeLevel

class AudioVolumeProvider(application: Application) {
    private val audioManager =
        application.getSystemService(Application.AUDIO_SERVICE) as? AudioManager

    fun currentVolume(): VolumeLevel? {
        // Returns null when the audio service is not an AudioManager.
        val manager = audioManager ?: return null
        val level = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val max = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // For example, step 5 of a maximum 15 gives about 0.33.
        val fraction = level.toFloat() / max
        return VolumeLevel(level, fraction)
    }
}
