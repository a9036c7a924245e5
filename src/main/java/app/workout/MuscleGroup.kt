/*
 * Maps stored muscle-group strings to values; any unknown string gives null.
 */
package app.workout

enum class MuscleGroup(val value: String) {
    SHOULDERS("shoulders"),
    CHEST("chest"),
    BACK("back"),
    BICEPS("biceps"),
    TRICEPS("triceps"),
    CORE("core"),
    /**
     * These codes use snake case, so lookups must pass lower_back and full_body exactly.
     */
    LOWER_BACK("lower_back"),
    GLUTES("glutes"),
    HAMSTRINGS("hamstrings"),
    QUADRICEPS("quadriceps"),
    FULL_BODY("full_body");

    companion object {
        fun fromValue(value: String): MuscleGroup? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
