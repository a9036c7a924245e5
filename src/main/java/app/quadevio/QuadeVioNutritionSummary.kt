package app.quadevio

/** Nutrition summary. */
data class QuadeVioNutritionSummary(

    val thingsToDo: List<String>,

    val thingsToAvoid: List<String>

)
