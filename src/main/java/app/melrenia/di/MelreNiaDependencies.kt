/*
 * Resolves each Melrenia dependency on demand from a component manager. EntryPoints.get asks the
 * manager for its generated component, casts it to MelreNiaComponent and reads one property.
 * Because the manager caches its subcomponent, repeated calls read from the same instance until
 * clearComponent is called.
 */
package app.melrenia.di

import app.exercise.templates.MelreNiaHandler
import app.exercise2.ExerciseSelection
import app.navigation.Navigator
import app.workout.analytics.AddExerciseAnalytics
import app.workout.analytics.MelreNiaAnalytics
import dagger.hilt.EntryPoints

/**
 * Every getter passes the same manager and the MelreNiaComponent class, so a property added
 * to that interface needs its own getter here.
 */
internal object MelreNiaDependencies {

    fun getAnalyticsTracker(manager: MelreNiaComponentManager): AddExerciseAnalytics =
        EntryPoints.get(manager, MelreNiaComponent::class.java).analyticsTracker

    fun getAnalyticsLogger(manager: MelreNiaComponentManager): MelreNiaAnalytics =
        EntryPoints.get(manager, MelreNiaComponent::class.java).analyticsLogger

    fun getMelreNiaUseCase(manager: MelreNiaComponentManager): MelreNiaHandler =
        EntryPoints.get(manager, MelreNiaComponent::class.java).melreNiaUseCase

    /**
     * The property named scope yields a Navigator, which the module builds from a ScopeProvider.
     */
    fun getScope(manager: MelreNiaComponentManager): Navigator =
        EntryPoints.get(manager, MelreNiaComponent::class.java).scope

    fun getConfig(manager: MelreNiaComponentManager): ExerciseSelection =
        EntryPoints.get(manager, MelreNiaComponent::class.java).config
}
