/*
 * Builds and updates immutable CaltaTixState values for a workout screen. createState assembles a
 * fresh state from newly loaded data but carries each section's enabled and expanded flags over
 * from the previous state, so a reload keeps the user's choices. The four toggle methods each
 * return a copy with one flag of one section flipped. A section exists only when its title is
 * given, and toggling a missing section hands back the same state unchanged. The class holds no
 * fields, so every method depends only on its arguments.
 */
package app.workout6

import app.fitness.UserProfile
import app.workout.ExerciseType
import app.workout.Workout
import caltatix.ExpandedSetSection
import caltatix.CaltaTixState

class WorkoutStateBuilder {

    /**
     * Example: with previousState null and warmUpTitle "A", the warm-up section is enabled and
     * collapsed; if previousState had the warm-up disabled, it stays disabled. A null title gives
     * a null section whatever the previous flags were.
     */
    fun createState(
        previousState: CaltaTixState?,
        workout: Workout?,
        equipment: List<ExerciseType>,
        warmUpTitle: String?,
        coolDownTitle: String?,
        isCustom: Boolean,
        profile: UserProfile
    ): CaltaTixState {

        // warmUpSection
        val warmUpSection = warmUpTitle?.let {
            // The title string itself becomes setId; the duration is null if workout, its data or
            // its duration is missing.
            ExpandedSetSection(
                setId = it,
                duration = workout?.data?.duration?.warmup,
                enabled = previousState?.warmUpSection?.enabled ?: true,
                expanded = previousState?.warmUpSection?.expanded ?: false
            )
        }
        // coolDownSection
        val coolDownSection = coolDownTitle?.let {
            ExpandedSetSection(
                setId = it,
                duration = workout?.data?.duration?.cooldown,
                enabled = previousState?.coolDownSection?.enabled ?: true, // on by default
                expanded = previousState?.coolDownSection?.expanded ?: false // off by default
            )
        }

        // all content is loaded
        val allContentIsLoaded =
            true

        // The equipment list and profile are stored as passed in, with no filtering or copying
        // here.
        val state = CaltaTixState(
            workout = workout,
            profile = profile,
            isCustom = isCustom,
            warmUpSection = warmUpSection,
            coolDownSection = coolDownSection,
            allContentIsLoaded = allContentIsLoaded,
            equipment = equipment
        )
        return state
    }

    /**
     * Returns the same instance, not a copy, when there is no cool-down section.
     */
    fun toggleCoolDownEnabled(state: CaltaTixState): CaltaTixState {

        val coolDownSection = state.coolDownSection ?: return state

        // copy keeps every other field, so two calls in a row restore the original flag.
        return state.copy(
            coolDownSection = coolDownSection.copy(
                enabled = !coolDownSection.enabled
            )
        )
    }

    fun toggleCoolDownExpanded(state: CaltaTixState): CaltaTixState {

        val coolDownSection = state.coolDownSection ?: return state

        return state.copy(
            coolDownSection = coolDownSection.copy(
                expanded = !coolDownSection.expanded
            )
        )
    }

    fun toggleWarmUpEnabled(state: CaltaTixState): CaltaTixState {

        val warmUpSection = state.warmUpSection ?: return state

        return state.copy(
            warmUpSection = warmUpSection.copy(
                enabled = !warmUpSection.enabled
            )
        )
    }

    /**
     * Same pattern as the other toggles: a missing warm-up section leaves the state untouched.
     */
    fun toggleWarmUpExpanded(state: CaltaTixState): CaltaTixState {

        val warmUpSection = state.warmUpSection ?: return state

        return state.copy(
            warmUpSection = warmUpSection.copy(
                expanded = !warmUpSection.expanded
            )
        )
    }
}
