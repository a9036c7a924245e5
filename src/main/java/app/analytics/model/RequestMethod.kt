package app.analytics.model

/**
 * The HTTP method of a reported network request. The proto carries the code; other methods than
 * these four report UNDEFINED.
 */
enum class RequestMethod(val code: Long) {
    UNDEFINED(0),
    GET(1),
    POST(2),
    PUT(3),
    DELETE(4),
}
