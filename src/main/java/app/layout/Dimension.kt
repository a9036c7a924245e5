/*
 * One side of a size: either a pixel count above zero, checked when created, or Undefined.
 */
package app.layout

public sealed class Dimension {
  public data class Px(@JvmField val px: Int) : Dimension() {
    init {
      require(px > 0) { "px must be > 0." }
    }

    override fun toString(): String = "$px"
  }

  public object Undefined : Dimension() {
    override fun toString(): String = "Dimension.Undefined"
  }
}
