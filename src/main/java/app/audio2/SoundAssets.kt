package app.audio2

import V2.t_2

object SoundAssets {

    fun uriFor(name: String): t_2 = buildUri(name)

    // Media item for a file bundled under the app's "sounds" assets folder
    private fun buildUri(name: String): t_2 = t_2.b("asset:///sounds/$name")
}
