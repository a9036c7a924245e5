/*
 * Adapts an Android Application to ResourceProvider so callers fetch strings, string arrays and
 * plurals by id; vararg arguments are spread unchanged into the platform formatting calls.
 */
package app.launch2

import android.app.Application
import app.measurement.ResourceProvider

class AndroidResourceProvider(private val context: Application) : ResourceProvider {
    override fun getStringArray(id: Int): Array<String> = context.resources.getStringArray(id)
    override fun getString(id: Int, vararg arguments: Any?): String = context.getString(id, *arguments)
    override fun getQuantityString(id: Int, quantity: Int, vararg arguments: Any?): String =
        context.resources.getQuantityString(id, quantity, *arguments)
}
