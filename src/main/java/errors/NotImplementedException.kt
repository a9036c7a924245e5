package errors

/** Thrown where a tracker offers no such result. */
class NotImplementedException(message: String = "Not implemented") : RuntimeException(message)
