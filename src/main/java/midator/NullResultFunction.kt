/*
 * Ignores its argument and always returns null.
 */
package midator

object NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
