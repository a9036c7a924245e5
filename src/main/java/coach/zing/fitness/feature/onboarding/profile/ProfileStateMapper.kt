/*
 * Turns the onboarding profile state into UI state and builds the edit dialog for a tapped profile
 * row. toViewState picks the header and description from state.source, copies any open dialog into
 * an immutable UI dialog, and renders one row per ProfileField in state.items with its current
 * value. Each row id is the field's code. buildDialog takes such a code back, resolves it through
 * ProfileField.fromCode and returns the matching dialog state, so a row id passed to buildDialog
 * must be a valid field code.
 */
package coach.zing.fitness.feature.onboarding.profile

import kotlinx.collections.immutable.toImmutableList
import app.fitness.FitnessGoal
import app.fitness.UserProfile
import fitness.ui.state.OnboardingProfileState
import fitness.ui.state.OnboardingProfileUiState
import app.measurement.ResourceProvider
import settings.ui.EquipmentUi
import settings.ui.FitnessGoalMapper
import settings.ui.SettingsDialogFactory
import settings.ui.SettingsDialogState
import settings.ui.SettingsDialogUiState
import app.onboarding.StringRes
import app.text.TextLength

class ProfileStateMapper(
    private val resourceProvider: ResourceProvider,
    private val dialogMapper: SettingsDialogFactory,
    private val changeGoalMapper: FitnessGoalMapper,
) {

    fun toViewState(state: OnboardingProfileState): OnboardingProfileUiState {
        val profile = state.profile
        val dialog = state.dialog
        val card = state.progress

        // An empty profile name falls back to "Champ". A SHORT source gives the check prompt and
        // any other source gives the long line, e.g. an empty name with SHORT yields "Champ, check
        // that all info below is correct".
        val header = if (state.source == TextLength.SHORT) {
            "${profile.name.ifEmpty { "Champ" }}, check that all info below is correct"
        } else {
            "${profile.name.ifEmpty { "Champ" }}, Accurate Data Boosts Your Results"
        }

        val description = if (state.source == TextLength.SHORT) {
            resourceProvider.getString(StringRes.profileDescriptionShort)
        } else {
            resourceProvider.getString(StringRes.profileDescriptionLong)
        }

        // A null dialog in the state means no dialog is shown. Item lists are copied into
        // immutable lists for the UI.
        val settingsDialogUiState = dialog?.let { d ->
            SettingsDialogUiState(
                id = d.id,
                title = d.title,
                suffix = d.suffix,
                leftItemIndex = d.leftItemIndex,
                rightItemIndex = d.rightItemIndex,
                isScrollable = d.isScrollable,
                leftItems = d.leftItems.toImmutableList(),
                rightItems = d.rightItems.toImmutableList(),
            )
        }

        // Rows keep the order of state.items. The field code becomes the row id so a tap can be
        // routed back through buildDialog.
        val options = state.items.map { field ->
            EquipmentUi(
                id = field.code,
                title = resourceProvider.getString(field.labelRes),
                value = when (field) {
                    ProfileField.GENDER  -> dialogMapper.genderLabel(profile.gender)
                    ProfileField.AGE     -> profile.age.toString()
                    ProfileField.HEIGHT  -> profile.height.toString()
                    ProfileField.WEIGHT  -> profile.startWeight.toDisplayString(false)
                    ProfileField.GOAL    -> changeGoalMapper.getGoalLabel(profile.primaryGoal)
                    ProfileField.UNIT    -> dialogMapper.unitLabel(profile.units)
                },
            )
        }.toImmutableList()

        return OnboardingProfileUiState(
            progress = card,
            header = header,
            description = description,
            dialog = settingsDialogUiState,
            items = options,
        )
    }

    /**
     * An equipmentId that matches no field code makes fromCode throw NoSuchElementException. The
     * when covers every enum entry, so a new ProfileField needs a branch here and in toViewState.
     */
    fun buildDialog(equipmentId: Int, profile: UserProfile): SettingsDialogState =
        when (ProfileField.fromCode(equipmentId)) {
            ProfileField.GENDER -> dialogMapper.createGenderState(
                id = ProfileField.GENDER.code,
                gender = profile.gender,

            )
            ProfileField.AGE -> dialogMapper.createAgeState(
                id = ProfileField.AGE.code,
                age = profile.age,

            )
            ProfileField.HEIGHT -> dialogMapper.createHeightState(
                id = ProfileField.HEIGHT.code,
                units = profile.units,
                height = profile.height
            )
            ProfileField.WEIGHT -> dialogMapper.createWeightState(
                id = ProfileField.WEIGHT.code,
                units = profile.units,
                weight = profile.startWeight
            )
            ProfileField.GOAL -> buildGoalDialog(profile)
            ProfileField.UNIT -> dialogMapper.createUnitsState(
                id = ProfileField.UNIT.code,
                profileUnit = profile.units,
            )
        }

    /**
     * leftItems lists every FitnessGoal label in enum order, so the primary goal's ordinal is its
     * index in that list; e.g. the third goal entry gives leftItemIndex 2.
     */
    private fun buildGoalDialog(profile: UserProfile): SettingsDialogState =
        SettingsDialogState(
            id = ProfileField.GOAL.code,
            title = "Goal",
            leftItemIndex = profile.primaryGoal.ordinal,
            leftItems = FitnessGoal.entries.map { changeGoalMapper.getGoalLabel(it) },
        )
}
