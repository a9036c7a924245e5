/*
 * Builds a web address from a base string resource plus id and url query parameters, then opens it
 * through any activity that handles viewing it.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import resources.AnnotationKind

object WebLinkLauncher {
    fun launch(context: Context) {
        val uri = Uri.parse(context.getString(AnnotationKind.linkBaseUrl))
            .buildUpon()
            .appendQueryParameter("id", context.getString(AnnotationKind.linkId))
            .appendQueryParameter("url", context.getString(AnnotationKind.linkUrl))
            .build()

        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
