/*
 * Per-request settings; callers fill parameters and headers after construction.
 */
package app.net.http

class RequestOptions(
    val method: HttpMethod
) {
    val parameters: MutableMap<String, Any> = mutableMapOf()
    val headers: MutableMap<String, String> = mutableMapOf()
}
