package common.utils

import java.text.Collator

/**
 * Orders display texts as a reader expects: by the default locale's collation, so case and accents
 * don't split alphabetical order.
 */
object ComparisonUtils {
    fun compare(first: String, second: String): Int = Collator.getInstance().compare(first, second)
}
