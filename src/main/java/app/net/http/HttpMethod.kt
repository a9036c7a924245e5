/*
 * Closed set of four HTTP methods. toString gives the verb that HttpRequestClient passes to
 * OkHttp's Request.Builder.method.
 */
package app.net.http

sealed class HttpMethod {
    object Get : HttpMethod()
    object Post : HttpMethod()
    object Patch : HttpMethod()
    object Delete : HttpMethod()
    override fun toString(): String = when (this) {
        HttpMethod.Get -> "GET"
        HttpMethod.Post -> "POST"
        HttpMethod.Patch -> "PATCH"
        HttpMethod.Delete -> "DELETE"
    }
}
