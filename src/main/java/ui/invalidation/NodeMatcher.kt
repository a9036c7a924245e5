/*
 * Sealed base for rules that test a NodeKey and resolve a value for it.
 */
package ui.invalidation

sealed class NodeMatcher {
    abstract fun matches(key: NodeKey): Boolean

    abstract fun resolve(key: NodeKey): Any?
}
