/*
 * Lets an implementer expose a PlayerHolder through one read-only property.
 */
package app.player

interface PlayerHolderProvider {
    val playerHolder: PlayerHolder
}
