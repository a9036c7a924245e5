package app.results

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The fitness test results screen: the test date ([title]), the overall score as a percentage with
 * its grade ([scoreText]) and placement ([motivationalText]), one card per exercise, the card
 * shown ([currentPage]) and whether the screen was reached from the test itself.
 */
data class FormattedResult(
    val title: String = "",
    val percentage: Float = 0f,
    val scoreText: String = "",
    val motivationalText: String = "",
    val entries: ImmutableList<FormattedEntry> = persistentListOf(),
    val currentPage: Int = 0,
    val isFitnessTest: Boolean = false,
) {
    /** A stored result was found and formatted. */
    val hasResult: Boolean
        get() = entries.isNotEmpty()

    /** One exercise's card: its picture, name and reps, then its speed, movement quality and grade. */
    data class FormattedEntry(
        val imageRes: Int,
        val label: String,
        val value: String,
        val scoreLabel: String,
        val score: String,
        val unit: String,
        val detail: String,
    )
}
