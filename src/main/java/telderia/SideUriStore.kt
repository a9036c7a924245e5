/*
 * Maps each QuadeVioView side to a Uri, and a side that was never set or was set to null both read
 * back as null.
 */
package telderia

import android.net.Uri
import android.util.ArrayMap
import app.quadevio.QuadeVioView

class SideUriStore {
    private val uris = ArrayMap<QuadeVioView, Uri?>()

    fun uriFor(side: QuadeVioView): Uri? = uris[side]

    fun setUri(side: QuadeVioView, uri: Uri?) {
        uris[side] = uri
    }
}
