/*
 * Turns the user's health issues and gender into the health-restrictions screen state. buildState
 * walks the HealthIssue entries and uses two helpers for each item: getProblemLabel resolves the
 * displayed title through the ResourceProvider, and getRestrictionMessageResId picks an image
 * resource from a body region and the gender.
 */
package settings.ui

import androidx.annotation.StringRes
import app.fitness.Gender
import app.fitness.HealthIssue
import app.measurement.ResourceProvider
import app.res.StringIds

class HealthRestrictionsStateMapper(private val resourceProvider: ResourceProvider) {

    fun buildState(
        healthProblems: List<HealthIssue>,
        gender: Gender,
    ): HealthRestrictionsState {
        // Lists every HealthIssue in enum order, not only the user's. Entries found in
        // healthProblems are marked selected, and no item is ever enabled.
        return HealthRestrictionsState(
            items = HealthIssue.entries.map { healthProblem ->
                SettingsSelectableItemState(
                    id = healthProblem.label,
                    title = getProblemLabel(healthProblem = healthProblem),
                    image = getRestrictionMessageResId(
                        healthProblem = healthProblem,
                        gender = gender,
                    ),
                    isSelected = healthProblems.contains(healthProblem),
                    isLocked = false,
                )
            },
        )
    }

    /**
     * Returns a string resource id chosen by area and gender, not resolved text.
     */
    @StringRes
    private fun getRestrictionMessageResId(
        healthProblem: HealthIssue,
        gender: Gender,
    ): Int {
        // The when lists every HealthIssue with no else branch, so adding an enum entry stops
        // compilation until it is mapped here and in getProblemLabel.
        val area = when (healthProblem) {
            HealthIssue.BACK -> BodyRegion.BACK
            HealthIssue.KNEE -> BodyRegion.KNEE
            HealthIssue.SHOULDERS -> BodyRegion.SHOULDERS
            HealthIssue.NONE -> BodyRegion.NONE
        }
        return area.valueFor(
            gender = gender,
        )
    }

    /**
     * The returned text is only the visible title. The item id stays healthProblem.label, and
     * HealthRestrictionsScreen passes that id back on click.
     */
    private fun getProblemLabel(healthProblem: HealthIssue): String {
        return when (healthProblem) {
            HealthIssue.BACK -> resourceProvider.getString(StringIds.healthProblemBack)
            HealthIssue.KNEE -> resourceProvider.getString(StringIds.healthProblemKnee)
            HealthIssue.SHOULDERS -> resourceProvider.getString(StringIds.healthProblemShoulders)
            HealthIssue.NONE -> resourceProvider.getString(StringIds.healthProblemNone)
        }
    }
}
