/*
 * Builds the starting state for the body-area screen. It lists eight fixed areas, four per column,
 * and gives each a localized title. It also picks a body image by gender. Nothing starts selected,
 * and Next starts disabled.
 */
package app.onboarding4

import app.fitness.Gender
import app.measurement.ResourceProvider
import app.onboarding.DrawableRes
import coach.zing.fitness.feature.onboarding.organic.BodyArea

class BodyAreasUiStateMapper(
    private val resourceProvider: ResourceProvider
) {

    /**
     * gender defaults to MALE, and progress passes through unchanged.
     */
    fun map(progress: Float, gender: Gender = Gender.MALE): BodyAreasUiState {
        val leftItems = listOf(
            BodyArea.FULL_BODY,
            BodyArea.BICEPS,
            BodyArea.BACK,
            BodyArea.GLUTES
        ).map { toItem(gender, it) }

        val rightItems = listOf(
            BodyArea.SHOULDERS,
            BodyArea.CHEST,
            BodyArea.ABS,
            BodyArea.LEGS
        ).map { toItem(gender, it) }

        // Only FEMALE gets the female drawable, and any other gender value falls back to the male
        // one.
        val image =
            if (gender == Gender.FEMALE) {
                DrawableRes.bodyFemale
            } else {
                DrawableRes.bodyMale
            }

        return BodyAreasUiState(
            progress = progress,
            leftItems = leftItems,
            rightItems = rightItems,
            image = image,
            isNextEnabled = false
        )
    }

    /**
     * The title comes from femaleTitleRes when the normalized gender is FEMALE, otherwise from
     * titleRes, and the item id is the area's id.
     */
    private fun toItem(
        gender: Gender,
        area: BodyArea
    ) = BodyItemAreaUiState(
        id = area.id,
        text = resourceProvider.getString(
            if (gender.normalize() == Gender.FEMALE) area.femaleTitleRes else area.titleRes
        ),
        isSelected = false
    )
}
