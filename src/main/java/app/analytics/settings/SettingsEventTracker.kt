/*
 * Turns settings-screen actions and profile edits into analytics events, each sent through the
 * injected EventDispatcher and, apart from the plan-settings screen view, tagged with
 * Destination.SETTINGS. Most methods send exactly one event per call, while trackProfileChanges
 * compares two profile snapshots and sends one event per changed field. Location and calisthenics
 * values from the fitness model are turned into analytics enums before they are dispatched. The
 * class holds no state of its own, so its methods can be called in any order.
 */
package app.analytics.settings

import analytics.core.EventDispatcher
import analytics.events.WorkoutDurationTapEvent
import analytics.events.WorkoutDurationUpdateEvent
import analytics.events.WorkoutFrequencyTapEvent
import analytics.events.WorkoutFrequencyUpdateEvent
import app.analytics.events.ChangeGoalTapEvent
import app.analytics.events.EnvironmentUpdate
import app.analytics.events.FitnessLevelTapEvent
import app.analytics.events.FitnessLevelUpdateEvent
import app.analytics.events.ProfileTapEvent
import app.analytics.events.WorkoutPlanTap
import app.analytics.events.WorkoutPlanUpdate
import app.analytics.model.AnalyticsScreen
import app.analytics.model.Destination
import app.analytics.model.ExperienceLevel
import app.analytics.model.OperationResult
import app.analytics.model.PlanProgressAction
import app.analytics.model.TrainingType
import app.analytics.model.WorkoutLocation
import app.fitness.FitnessLevel
import app.fitness.TrainingLocation
import app.fitness.UserProfile
import app.sync.events.ScreenViewEvent
import app.sync.events.WarningPromptEvent

class SettingsEventTracker(private val analytics: EventDispatcher) {

    fun trackAccountSettingsOpened() {
        analytics.dispatch(ChangeGoalTapEvent(Destination.SETTINGS))
    }

    fun trackTrainingSettingsOpened() {
        analytics.dispatch(FitnessLevelTapEvent(Destination.SETTINGS))
    }

    fun trackNotificationSettingsOpened() {
        analytics.dispatch(ProfileTapEvent(Destination.SETTINGS))
    }

    /**
     * Checks five fields in a fixed order: fitness level, frequency, environment, calisthenics
     * flag, then workout duration. An unchanged field sends nothing, so identical profiles send no
     * event at all, and a change to all five sends five events in that order.
     */
    fun trackProfileChanges(oldProfile: UserProfile, newProfile: UserProfile) {
        if (oldProfile.fitnessLevel != newProfile.fitnessLevel) {
            analytics.dispatch(FitnessLevelUpdateEvent(
                when (newProfile.fitnessLevel) {
                    FitnessLevel.BEGINNER -> ExperienceLevel.BEGINNER
                    FitnessLevel.INTERMEDIATE -> ExperienceLevel.INTERMEDIATE
                    FitnessLevel.ADVANCED -> ExperienceLevel.ADVANCED
                },
                Destination.SETTINGS
            ))
        }
        if (oldProfile.trainingFrequency != newProfile.trainingFrequency) {
            // Sends both the old and the new frequency, while the other update events carry only
            // the new value.
            analytics.dispatch(WorkoutFrequencyUpdateEvent(
                oldProfile.trainingFrequency,
                newProfile.trainingFrequency,
                Destination.SETTINGS
            ))
        }
        if (oldProfile.preferredEnvironment != newProfile.preferredEnvironment) {
            analytics.dispatch(EnvironmentUpdate(mapLocation(newProfile.preferredEnvironment), Destination.SETTINGS))
        }
        if (oldProfile.isCalisthenicsEnabled != newProfile.isCalisthenicsEnabled) {
            // Only true maps to CALISTHENICS, and any other value maps to STRENGTH.
            analytics.dispatch(WorkoutPlanUpdate(Destination.SETTINGS, if (newProfile.isCalisthenicsEnabled == true) TrainingType.CALISTHENICS else TrainingType.STRENGTH))
        }
        if (oldProfile.preferredWorkoutDuration != newProfile.preferredWorkoutDuration) {
            analytics.dispatch(WorkoutDurationUpdateEvent(newProfile.preferredWorkoutDuration, Destination.SETTINGS))
        }
    }

    fun trackPlanSettingsOpened() {
        analytics.dispatch(ScreenViewEvent(AnalyticsScreen.PLAN_SETTINGS))
    }

    fun trackUnitSettingsOpened() {
        analytics.dispatch(WorkoutFrequencyTapEvent(Destination.SETTINGS))
    }

    fun trackPlanReset(result: OperationResult) {
        analytics.dispatch(WarningPromptEvent(
            PlanProgressAction.RESET_PLAN_PROGRESS_WORKOUT_PLAN,
            Destination.SETTINGS,
            result
        ))
    }

    fun trackWeightChanged(weight: Int?) {
        analytics.dispatch(WorkoutDurationTapEvent(weight, Destination.SETTINGS))
    }

    /**
     * A false or null enabled flag both give STRENGTH, and a null location passes through as a
     * null WorkoutLocation.
     */
    fun trackCalisthenicsToggled(enabled: Boolean?, location: TrainingLocation?) {
        analytics.dispatch(WorkoutPlanTap(
            if (enabled == true) TrainingType.CALISTHENICS else TrainingType.STRENGTH,
            mapLocation(location),
            Destination.SETTINGS
        ))
    }

    /**
     * The when is exhaustive and has an explicit null branch, so any new TrainingLocation value
     * needs its own branch here before this compiles.
     */
    private fun mapLocation(location: TrainingLocation?): WorkoutLocation? =
        when (location) {
            TrainingLocation.HOME -> WorkoutLocation.HOME
            TrainingLocation.GYM -> WorkoutLocation.GYM
            null -> null
        }
}
