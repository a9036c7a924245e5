package app.util

/**
 * Numeric comparison the plan mapper orders its days by: negative, zero or positive as first is
 * below, equal to or above second.
 */
object ComparisonUtils {
    fun compare(first: Int, second: Int): Int = Integer.compare(first, second)
}
