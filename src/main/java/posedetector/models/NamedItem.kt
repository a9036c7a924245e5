/*
 * Base type that keeps a name and an enabled flag private.
 */
package posedetector.models

abstract class NamedItem(private val name: String, private val enabled: Boolean) {
}
