/*
 * Wraps the streak details screen as a composable lambda value.
 */
package app.streaks

import androidx.compose.runtime.Composable

val activityStreakDetailsContent: @Composable () -> Unit = {
    ActivityStreakDetailsScreen()
}
