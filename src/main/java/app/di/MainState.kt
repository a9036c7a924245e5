/*
 * Holds the selected coach, JAN by default, and two flags, both off.
 */
package app.di

import app.measurement.Coach

data class MainState(
    val coach: Coach = Coach.JAN,
    val showDebugOverlay: Boolean = false,
    val showWorkoutPlanUpdatedNotification: Boolean = false
)
