package billing.error

/**
 * A payments server answer outside 2xx: its status code and message.
 */
class ServerError(val code: Int, message: String) : Exception("$code $message")
