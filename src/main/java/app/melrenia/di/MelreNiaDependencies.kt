package app.melrenia.di

import app.exercise.templates.MelreNiaHandler
import app.exercise2.ExerciseSelection
import app.navigation.Navigator
import app.workout.analytics.AddExerciseAnalytics
import app.workout.analytics.MelreNiaAnalytics

/**
 * Every getter passes the same manager and the MelreNiaComponent class, so a property added
 * to that interface needs its own getter here.
 */
internal object MelreNiaDependencies {

    fun getAnalyticsTracker(manager: MelreNiaComponentManager): AddExerciseAnalytics =
        Li.a_2.a(manager, MelreNiaComponent::class.java).analyticsTracker

    fun getAnalyticsLogger(manager: MelreNiaComponentManager): MelreNiaAnalytics =
        Li.a_2.a(manager, MelreNiaComponent::class.java).analyticsLogger

    fun getMelreNiaUseCase(manager: MelreNiaComponentManager): MelreNiaHandler =
        Li.a_2.a(manager, MelreNiaComponent::class.java).melreNiaUseCase

    /**
     * Returns the Navigator bound as scope, not a coroutine scope.
     */
    fun getScope(manager: MelreNiaComponentManager): Navigator =
        Li.a_2.a(manager, MelreNiaComponent::class.java).scope

    fun getConfig(manager: MelreNiaComponentManager): ExerciseSelection =
        Li.a_2.a(manager, MelreNiaComponent::class.java).config
}
