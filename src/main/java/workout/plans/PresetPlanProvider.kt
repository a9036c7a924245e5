package workout.plans

import app.fitness.UserProfile
import app.ui.state.WorkoutPlan

/**
 * Picks the preset plan that fits a profile.
 */
interface PresetPlanProvider {
    fun getPlan(profile: UserProfile): WorkoutPlan
}
