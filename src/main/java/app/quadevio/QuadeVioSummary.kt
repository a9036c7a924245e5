package app.quadevio

/**
 * One summary of a body-scan report: its bottom line and what to do and avoid.
 */
data class QuadeVioSummary(
    val bottomLine: String,
    val thingsToDo: String,
    val thingsToAvoid: String,
)
