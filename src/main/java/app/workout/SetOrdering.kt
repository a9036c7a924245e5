/*
 * Maps set ordering labels to entries; unlike the Intensity2 lookup, an unknown or null label
 * yields null.
 */
package app.workout

enum class SetOrdering(val label: String) {
    ALTERNATING("alternating"),
    SIMULTANEOUS("simultaneous");

    companion object {
        fun fromLabel(label: String?): SetOrdering? =
            SetOrdering.entries.firstOrNull { it.label == label }
    }
}
