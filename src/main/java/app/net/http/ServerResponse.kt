/*
 * Result of one HTTP call. The body is a stream that can only be read once, so a caller should
 * check isSuccess or isJsonContent before consuming it.
 */
package app.net.http

import java.io.InputStream
import java.util.Locale

data class ServerResponse(
    val statusCode: Int,
    val body: InputStream,
    val headers: Map<String, List<String>>
) {
    val isSuccess: Boolean
        get() = statusCode in 200..299

    val isJsonContent: Boolean
        get() {
            // Header names are lowercased first, so "Content-Type" matches. A missing header
            // yields false, and a value such as "Application/JSON; charset=utf-8" yields true.
            val nHeaders: MutableMap<String, List<String>> =
                headers.entries.associate { (key, value) ->
                    Pair(key.lowercase(Locale.getDefault()), value)
                }.toMutableMap()
            val contentTypes: List<String>? = nHeaders["content-type"]
            return contentTypes?.any {
                it.contains("application/json", true)
            } ?: false
        }
}
