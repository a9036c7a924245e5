/*
 * Returns mapper(list[position]); an out-of-range position throws.
 */
package midator

class IndexedListMapper<T>(
    private val mapper: (T) -> Any?,
    private val list: List<T>
) : (Int) -> Any? {
    override fun invoke(position: Int): Any? = mapper(list[position])
}
