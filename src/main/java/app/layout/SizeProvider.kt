/*
 * A fun interface, so a suspending lambda can supply the Size2.
 */
package app.layout

public fun interface SizeProvider {
  public suspend fun getSize(): Size2
}
