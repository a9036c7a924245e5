/*
 * Turns billing state, version, user identity and flags into the settings screen state: a filtered
 * list of link rows plus a footer text. SettingsLinkType entries keep their declaration order,
 * three are gated by conditions, and each survivor becomes an EquipmentUi row with its title
 * resolved through the resource provider.
 */
package app.settings

import app.billing3.BradaVelState
import app.measurement.ResourceProvider
import app.version.AppVersion
import coach.zing.fitness.billing.ZingPaidFeature
import java.time.LocalDate
import kotlinx.collections.immutable.toImmutableList
import settings.ui.AppSettingsUiState
import settings.ui.EquipmentUi

class SettingsStateBuilder(
    private val resourceProvider: ResourceProvider
) {
    fun buildScreenState(
        bradaVel: BradaVelState?,
        appVersion: AppVersion,
        userId: String?,
        email: String?,
        isLoggedIn: Boolean,
        showScienceBehind: Boolean
    ): AppSettingsUiState {
        // Shown for the web "premium" feature or an entitled store subscription. A null
        // bradaVel gives false through == true.
        val manageSubscriptionVisible =
            bradaVel?.features?.any { it: ZingPaidFeature ->
            (it.isWebFeature && it.name == "premium") || (!it.isWebFeature && it.isEntitled && it.isSubscription)
        } == true
        // ACCOUNT needs a non-empty email, so a null or empty email drops it; every entry not
        // named below is always kept.
        val links = SettingsLinkType.entries
            .filter { link ->
                when (link) {
                    SettingsLinkType.ACCOUNT -> !email.isNullOrEmpty()
                    SettingsLinkType.MANAGE_SUBSCRIPTION -> manageSubscriptionVisible
                    SettingsLinkType.SCIENCE_BEHIND -> showScienceBehind
                    else -> true
                }
            }
            .map {
                // Only the ACCOUNT row carries a value, the email; the last argument is false for
                // every row.
                EquipmentUi(
                    id = it.id,
                    title = resourceProvider.getString(it.titleRes),
                    value = if (it == SettingsLinkType.ACCOUNT) email else null,
                    false
                )
            }
        val idText = if (userId.isNullOrEmpty()) "" else "User ID:\n$userId"
        val appVersionText =
            "Version ${appVersion.version} (${appVersion.buildNumber})\n© ${LocalDate.now().year} Example Labs Ltd.\n$idText"
        return AppSettingsUiState(
            info = appVersionText,
            isSignedIn = isLoggedIn,
            items = links.toImmutableList()
        )
    }
}
