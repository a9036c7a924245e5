/*
 * Declares the five objects that MelreNiaDependencies pulls from the Melrenia subcomponent through
 * Hilt entry points, one property for each.
 */
package app.melrenia.di

import app.exercise.templates.MelreNiaHandler
import app.exercise2.ExerciseSelection
import app.navigation.Navigator
import app.workout.analytics.AddExerciseAnalytics
import app.workout.analytics.MelreNiaAnalytics

internal interface MelreNiaComponent {

    val scope: Navigator
    val analyticsTracker: AddExerciseAnalytics
    val analyticsLogger: MelreNiaAnalytics
    val melreNiaUseCase: MelreNiaHandler
    val config: ExerciseSelection
}
