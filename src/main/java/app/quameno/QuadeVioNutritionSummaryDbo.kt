package app.quameno

/**
 * Items are typed List<*>, so readers must check or cast each element.
 */
data class QuadeVioNutritionSummaryDbo(
    val thingsToDo: List<*>,
    val thingsToAvoid: List<*>
)
