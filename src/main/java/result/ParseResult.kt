package result

/**
 * What the payments server's answer gives: the parsed data, or the error that stopped it.
 */
sealed class ParseResult {
    data class Success(val data: Any) : ParseResult()

    data class Failure(val error: Exception) : ParseResult()
}
