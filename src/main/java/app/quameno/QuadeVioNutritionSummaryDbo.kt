package app.quameno

/**
 * Each list is stored as one text column through the list converter.
 */
data class QuadeVioNutritionSummary(
    val thingsToDo: List<String>,
    val thingsToAvoid: List<String>
)
