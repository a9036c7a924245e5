/*
 * Maps nutrition plans to string labels; fromLabel needs an exact label and otherwise returns
 * MAINTENANCE.
 */
package app.quadevio

/** Nutrition plan. */
enum class NutritionPlan(val label: String) {
    CUTTING("cutting"),
    BULKING("bulking"),
    MAINTENANCE("maintenance");

    companion object {
        fun fromLabel(value: String): NutritionPlan =
            entries.find { it.label == value } ?: MAINTENANCE
    }
}
