/*
 * Header fields for a scan report, all kept as preformatted strings, even age and weight.
 */
package app.body

data class QuadeVioHeaderUiState(
    val scanDate: String,
    val time: String,
    val name: String,
    val sex: String,
    val age: String,
    val height: String,
    val weight: String,
    val activityLevel: String,
    val goal: String
)
