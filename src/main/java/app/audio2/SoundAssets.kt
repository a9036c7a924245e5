package app.audio2

import androidx.media3.common.MediaItem


object SoundAssets {

    fun uriFor(name: String): MediaItem = buildUri(name)

    // Media item for a file bundled under the app's "sounds" assets folder
    private fun buildUri(name: String): MediaItem = MediaItem.fromUri("asset:///sounds/$name")
}
