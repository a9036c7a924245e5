package app.analytics.model

/**
 * How the user answered a warning prompt; value is the code the analytics message carries.
 */
enum class OperationResult(val value: Long) {
    UNDEFINED(0),
    CONTINUE(1),
    CANCEL(2),
    KEEP(3),
    REMOVE(4),
}
