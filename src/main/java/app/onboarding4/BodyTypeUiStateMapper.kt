/*
 * Builds the body-type screen state from a profile: one row per BodyType entry in enum order, with
 * titles resolved through ResourceProvider and every row unselected.
 */
package app.onboarding4

import app.fitness.Gender
import app.fitness.UserProfile
import app.measurement.ResourceProvider
import coach.zing.fitness.feature.onboarding.organic.BodyType

class BodyTypeUiStateMapper(
    private val resourceProvider: ResourceProvider
) {
    fun buildUiState(
        profile: UserProfile,
        progress: Float,
    ) = BodyTypeUiState(
        progress = progress,
        items = BodyType.entries.map { item ->
            BodyTypeItemUiState(
                id = item.key,
                title = resourceProvider.getString(item.titleRes),
                image =  if (profile.gender == Gender.FEMALE) {
                    item.iconRes
                } else {
                    item.imageRes
                },
                isSelected = false,
            )
        }
    )
}
