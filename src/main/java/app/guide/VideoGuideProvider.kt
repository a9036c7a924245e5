/*
 * Builds the paged guide state for a fitness-test manual screen and updates it as the user moves
 * between pages. createGuides puts together three or four pages and pairs them with a button label
 * from the injected resource provider. The first page is a video whose URI is chosen by gender,
 * followed by drawable pages for volume and privacy, and a camera-permission page is added only
 * when that permission is missing. updateState copies an existing state with the new page index
 * and switches the button label once the index reaches 3.
 */
package app.guide

import app.fitness.Gender
import app.measurement.ResourceProvider
import app.res.ids2.DrawableIds
import app.res.ids2.StringIds
import kotlinx.collections.immutable.toImmutableList
import onboarding.guide.GuideItem
import onboarding.guide.FitnessTestManualUiState as GuideUiState
import onboarding.guide.PermissionGuideType

class VideoGuideProvider(
    private val resourceProvider: ResourceProvider
) {

    /**
     * The title read here is the initial button label, and it is the same string updateState uses
     * for pages below 3.
     */
    fun createGuides(gender: Gender, hasCameraPermission: Boolean): GuideUiState {
        val title = resourceProvider.getString(StringIds.stringRes58)
        // First create the base items list
        val baseItems = buildList {
            // Phone position guide
            add(
                GuideItem.UriGuideItem(
                    uri = if (gender == Gender.FEMALE) {
                        "asset:///videos/phone_placement_fiona.mp4"
                    } else {
                        "asset:///videos/phone_placement_manel.mp4"
                    },
                    position = PermissionGuideType.PHONE_ADJUSTMENT_GUIDE.value,
                    title = resourceProvider.getString(StringIds.stringRes54),
                    description = resourceProvider.getString(StringIds.stringRes50)
                )
            )

            // Volume guide
            add(
                GuideItem.ResourceGuideItem(
                    resId = DrawableIds.drawableRes15,
                    position = PermissionGuideType.VOLUME_GUIDE.value,
                    title = resourceProvider.getString(StringIds.stringRes55),
                    description = resourceProvider.getString(StringIds.stringRes51)
                )
            )

            add(
                GuideItem.ResourceGuideItem(
                    resId = DrawableIds.drawableRes13,
                    position = PermissionGuideType.PRIVACY_GUIDE.value,
                    title = resourceProvider.getString(StringIds.stringRes56),
                    description = resourceProvider.getString(StringIds.stringRes52)
                )
            )

            // Camera permission item (conditional)
            if (!hasCameraPermission) {
                // This page is added last, so when it is present it sits at index 3, the index
                // where updateState switches the button label.
                add(
                    GuideItem.ResourceGuideItem(
                        resId = DrawableIds.drawableRes12,
                        position = PermissionGuideType.CAMERA_PERMISSION_GUIDE.value,
                        title = resourceProvider.getString(StringIds.stringRes57),
                        description = resourceProvider.getString(StringIds.stringRes53)
                    )
                )
            }
        }

        return GuideUiState(
            buttonTitle = title,
            pages = baseItems.toImmutableList()
        )
    }


    /**
     * For example, page 2 keeps stringRes58 and page 3 gets stringRes43. The copy keeps the pages
     * and every other field. When camera permission is already granted, only indices 0 to 2 exist,
     * so index 3 has no page.
     */
    fun updateState(state: GuideUiState, page: Int): GuideUiState {
        return state.copy(
            currentPage = page,
            buttonTitle = if (page >= 3) {
                resourceProvider.getString(StringIds.stringRes43)
            } else {
                resourceProvider.getString(StringIds.stringRes58)
            }
        )
    }
}
