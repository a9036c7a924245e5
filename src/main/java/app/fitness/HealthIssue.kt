/*
 * Maps health-issue labels to values, and fromLabel returns NONE for any label that matches no
 * entry.
 */
package app.fitness

enum class HealthIssue(val label: String) {
    NONE("none"),
    BACK("backPain"),
    KNEE("kneePain"),
    SHOULDERS("shoulderPain");


    companion object {
        fun fromLabel(id: String): HealthIssue =
            entries.firstOrNull { it.label == id } ?: HealthIssue.NONE
    }

}
