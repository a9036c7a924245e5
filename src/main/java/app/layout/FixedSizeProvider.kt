/*
 * Returns the Size2 given at construction on every call. Two providers are equal when their sizes
 * are equal.
 */
package app.layout

/**
 * Gets the size from the constructor [size].
 */
internal class FixedSizeProvider(private val size: Size2) : SizeProvider {
  override suspend fun getSize(): Size2 = size

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is FixedSizeProvider && size == other.size
  }

  override fun hashCode(): Int = size.hashCode()
}
