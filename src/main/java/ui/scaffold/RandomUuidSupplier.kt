/*
 * Supplies a new random UUID on each call, as a function object.
 */
package ui.scaffold

import java.util.UUID

object RandomUuidSupplier : () -> UUID {
    override fun invoke(): UUID = UUID.randomUUID()
}
