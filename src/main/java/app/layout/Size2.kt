package app.layout

/**
 * The size of a component.
 * [width] and [height] can be [Dimension.Undefined], meaning that the component does not specify a size in
 * that dimension.
 */
public class Size2(
  public val width: Dimension,
  public val height: Dimension,
) {
  override fun toString(): String = "Size(width=$width, height=$height)"

  /**
   * Value equality on width and height, so a separately built Size2 of two Undefined values still
   * counts as unspecified.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is Size2) return false

    if (width != other.width) return false
    if (height != other.height) return false

    return true
  }

  override fun hashCode(): Int {
    var result = width.hashCode()
    // The factor 31 keeps swapped width and height from always hashing alike.
    result = 31 * result + height.hashCode()
    return result
  }

  public companion object {
    /**
     * Represents a size that is not specified.
     */
    @JvmField
    public val UNSPECIFIED: Size2 = Size2(Dimension.Undefined, Dimension.Undefined)
  }
}
