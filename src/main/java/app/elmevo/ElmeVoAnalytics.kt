/*
 * Turns muscle-recovery details screen activity into analytics events. Screen views and button
 * taps are tagged with the edit or plain details screen according to a flag. A recovery edit is
 * summarised from the loads before and after it: the fresh muscles on each side, how many muscles
 * and which ones changed, and an overall recovery state.
 */
package app.elmevo

import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.events.ElmeVoDetailsChangeEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.MuscleGroup
import app.analytics.model.RecoveryState
import app.muscle.MuscleLoad
import app.sync.events.ScreenViewEvent

class ElmeVoAnalytics(
    private val analytics: EventDispatcher,
) {

    /**
     * The same flag check appears in trackButtonClick, so views and taps from one mode report the
     * same screen.
     */
    fun trackDetailsScreen(isEditMode: Boolean) {
        analytics.dispatch(
            ScreenViewEvent(
                screen = if (isEditMode) AnalyticsScreen.MUSCLE_RECOVERY_DETAILS_EDIT else AnalyticsScreen.MUSCLE_RECOVERY_DETAILS,
            )
        )
    }

    fun trackButtonClick(buttonName: ButtonAction, isEditMode: Boolean) {
        analytics.dispatch(
            ButtonTapEvent(
                screen = if (isEditMode) AnalyticsScreen.MUSCLE_RECOVERY_DETAILS_EDIT else AnalyticsScreen.MUSCLE_RECOVERY_DETAILS,
                button = buttonName,
            )
        )
    }


    fun trackRecoveryChange(before: MuscleLoad, after: MuscleLoad) {
        val diff = after - before
        val muscleFreshBefore = before.toMuscleGroups()
        val muscleFreshAfter = after.toMuscleGroups()
        // Any change, up or down, counts: biceps going from 80 to 95 and chest from 90 to 70 give
        // 2.
        val editedMusclesNumber = diff.toArray().count { it != 0f }
        // Edited muscles are the fields whose own difference is non-zero
        val editedMusclesNames = listOf(
            diff.biceps to MuscleGroup.BICEPS,
            diff.triceps to MuscleGroup.TRICEPS,
            diff.shoulders to MuscleGroup.SHOULDERS,
            diff.chest to MuscleGroup.CHEST,
            diff.back to MuscleGroup.BACK,
            diff.core to MuscleGroup.ABS,
            diff.glutes to MuscleGroup.GLUTES,
            diff.hamstrings to MuscleGroup.HAMSTRINGS,
            diff.quadriceps to MuscleGroup.QUADS,
            diff.lowerBack to MuscleGroup.LOWER_BACK,
        )
            .filter { it.first != 0f }
            .map { it.second }
        // Every value must reach 90, not just most of them. One muscle at 89 makes the state
        // RECOVERY even if all others are at 100. An empty array would give FRESH, since all() is
        // true on no elements.
        val recoveryLevel = when (after.toArray().all { it >= 90f }) {
            true -> RecoveryState.FRESH
            false -> RecoveryState.RECOVERY
        }

        analytics.dispatch(
            ElmeVoDetailsChangeEvent(
                freshMusclesBefore = muscleFreshBefore,
                freshMusclesAfter = muscleFreshAfter,
                editedMusclesNumber = editedMusclesNumber,
                editedMusclesNames = editedMusclesNames,
                recoveryState = recoveryLevel,
            )
        )
    }

    // Muscle groups at 90 or above count as fresh
    private fun MuscleLoad.toMuscleGroups(): List<MuscleGroup> {
        val list = mutableListOf<MuscleGroup>()
        // Groups are added in a fixed body order, which differs from the order of the edited-names
        // list.
        if (this.shoulders >= 90f) list += MuscleGroup.SHOULDERS
        if (this.biceps >= 90f) list += MuscleGroup.BICEPS
        if (this.triceps >= 90f) list += MuscleGroup.TRICEPS
        if (this.back >= 90f) list += MuscleGroup.BACK
        if (this.chest >= 90f) list += MuscleGroup.CHEST
        if (this.core >= 90f) list += MuscleGroup.ABS
        if (this.lowerBack >= 90f) list += MuscleGroup.LOWER_BACK
        if (this.glutes >= 90f) list += MuscleGroup.GLUTES
        if (this.quadriceps >= 90f) list += MuscleGroup.QUADS
        if (this.hamstrings >= 90f) list += MuscleGroup.HAMSTRINGS

        return list
    }
}
