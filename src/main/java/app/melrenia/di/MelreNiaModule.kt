/*
 * Tells Dagger how to build each type that MelreNiaComponent exposes. Both analytics classes wrap
 * the shared EventDispatcher, and the handler receives MelreNiaWithTemplateUseCase as its
 * replaceUseCase. The config is a new default ExerciseSelection, and the navigator is a
 * RouteNavigatorImpl over a ScopeProvider. No method carries a scope annotation, so Dagger calls
 * them again on each request.
 */
package app.melrenia.di

import analytics.core.EventDispatcher
import app.coroutines.ScopeProvider
import app.exercise.templates.MelreNiaHandler
import app.exercise.templates.MelreNiaWithTemplateUseCase
import app.exercise2.ExerciseSelection
import app.navigation.Navigator
import app.navigation.RouteNavigatorImpl
import app.workout.analytics.AddExerciseAnalytics
import app.workout.analytics.MelreNiaAnalytics
import dagger.Module
import dagger.Provides

@Module
internal class MelreNiaModule {

    @Provides
    fun provideAnalyticsTracker(
        analytics: EventDispatcher
    ): AddExerciseAnalytics {
        return AddExerciseAnalytics(analytics = analytics)
    }

    @Provides
    fun provideAnalyticsLogger(
        analytics: EventDispatcher
    ): MelreNiaAnalytics {
        return MelreNiaAnalytics(analytics = analytics)
    }

    @Provides
    fun provideMelreNiaUseCase(
        melreNiaWithTemplateUseCase: MelreNiaWithTemplateUseCase
    ): MelreNiaHandler = MelreNiaHandler(
        replaceUseCase = melreNiaWithTemplateUseCase
    )

    /**
     * Each read of config gets its own ExerciseSelection, so state set on one instance is not seen
     * through another.
     */
    @Provides
    fun provideConfig(): ExerciseSelection = ExerciseSelection()

    @Provides
    fun provideScope(scope: ScopeProvider): Navigator = RouteNavigatorImpl(scope)
}
