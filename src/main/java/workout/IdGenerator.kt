/*
 * Makes a random UUID string on each call.
 */
package workout

import java.util.UUID

object IdGenerator {
    fun newUuid(): String = UUID.randomUUID().toString()
}
