package errors

/**
 * A payments server answer that could not be read.
 */
class ParseError(message: String) : Exception(message)
