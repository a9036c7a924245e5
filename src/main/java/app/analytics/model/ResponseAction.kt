/*
 * Response actions mapped to Long codes, with UNDEFINED as 0.
 */
package app.analytics.model

enum class ResponseAction(val code: Long) {
    UNDEFINED(0),
    CANCEL(1),
    RETRY(2),
    OK(3);

    companion object
}
