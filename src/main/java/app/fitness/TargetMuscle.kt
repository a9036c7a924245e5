/*
 * Maps target-muscle labels to values, and fromLabel compares labels exactly, so any other case or
 * spelling resolves to FULL_BODY.
 */
package app.fitness

enum class TargetMuscle(val label: String) {
    BICEPS("biceps"),
    SHOULDERS("shoulders"),
    BACK("back"),
    CHEST("chest"),
    CORE("core"),
    GLUTES("glutes"),
    LEGS("legs"),
    FULL_BODY("full_body");

    companion object {
        fun fromLabel(value: String): TargetMuscle {
            return entries.firstOrNull { it.label == value }
                ?: FULL_BODY
        }
    }
}
