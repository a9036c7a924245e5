/*
 * Applies mapper to the list element at position; an invalid position throws.
 */
package midator

class IndexedListTransform<T>(
    private val mapper: (T) -> Any?,
    private val list: List<T>
) : (Int) -> Any? {
    override fun invoke(position: Int): Any? {
        return mapper(list[position])
    }
}
