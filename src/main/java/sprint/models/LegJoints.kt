package sprint.models

/**
 * Pairs are star-projected, so callers must cast the elements to their expected types.
 */
data class LegJoints(val forInternal: Pair<*, *>, val forExternal: Pair<*, *>) {
    override fun toString(): String = "LegJoints(forInternal=$forInternal, forExternal=$forExternal)"
}
