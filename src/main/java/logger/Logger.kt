package logger

/**
 * Log handed out by a [logging.LoggerProvider] to the analytics sender, the billing server client
 * and their parsers.
 */
interface Logger {
    fun info(message: String)

    fun debug(message: String)

    fun warning(message: String)

    fun error(message: String)

    fun recordException(e: Throwable, message: String? = null)
}
