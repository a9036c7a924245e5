/*
 * Reports a square size whose two sides both equal the display's larger pixel dimension. It reads
 * the context's display metrics again on each getSize call.
 */
package app.layout

import android.content.Context
import kotlin.math.max

/**
 * Gets the size from the Android [context].
 */
internal class ContextSizeProvider(private val context: Context) : SizeProvider {
  override suspend fun getSize(): Size2 {
    val rect = context.resources.displayMetrics

    // For a 1080x2400 display, both sides become 2400.
    val rectPixels = max(rect.widthPixels, rect.heightPixels).let {
      Dimension.Px(it)
    }
    return Size2(rectPixels, rectPixels)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is ContextSizeProvider && context == other.context
  }

  override fun hashCode(): Int = context.hashCode()
}
