/*
 * Pairs severity levels with Long codes 0 to 7 that rise from NONE to SHUTDOWN; NONE is 1,
 * distinct from UNDEFINED.
 */
package app.analytics.model

enum class SeverityLevel(
    val code: Long
) {
    UNDEFINED(0),
    NONE(1),
    LIGHT(2),
    MODERATE(3),
    SEVERE(4),
    CRITICAL(5),
    EMERGENCY(6),
    SHUTDOWN(7);

    companion object
}
