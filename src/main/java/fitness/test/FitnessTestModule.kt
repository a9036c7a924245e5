package fitness.test

import app.di.ComponentLookup
import dagger.Module
import dagger.Provides

/**
 * Every provider here fetches a FitnessTestComponent from the manager through ComponentLookup and
 * returns one of its getters, so no binding constructs its object itself. Provider names copy the
 * getter names, not the returned types. For example, provideSurveyScope supplies a Navigator.
 */
@Module
object FitnessTestModule {
    @Provides
    fun provideAudioCache(manager: FitnessTestComponentManager) = ComponentLookup
        .get(
            manager = manager,
            componentClass = FitnessTestComponent::class.java,
        ).getAudioCache()

    @Provides
    fun provideDeviceMonitor(manager: FitnessTestComponentManager) = ComponentLookup
        .get(
            manager = manager,
            componentClass = FitnessTestComponent::class.java,
        ).getDeviceMonitor()

    @Provides
    fun provideExecutorService(manager: FitnessTestComponentManager) = ComponentLookup
        .get(
            manager = manager,
            componentClass = FitnessTestComponent::class.java,
        ).getExecutorService()

    @Provides
    fun provideSensorRecorder(manager: FitnessTestComponentManager) = ComponentLookup
        .get(
            manager = manager,
            componentClass = FitnessTestComponent::class.java,
        ).getSensorRecorder()

    @Provides
    fun provideFitnessTestHelper(manager: FitnessTestComponentManager) = ComponentLookup
        .get(
            manager = manager,
            componentClass = FitnessTestComponent::class.java,
        ).getFitnessTestHelper()

    /**
     * Check FitnessTestComponent for the type each getter returns.
     */
    @Provides
    fun provideSurveyScope(manager: FitnessTestComponentManager) = ComponentLookup
        .get(
            manager = manager,
            componentClass = FitnessTestComponent::class.java,
        ).getSurveyScope()

    @Provides
    fun provideBodyMetricsProvider(manager: FitnessTestComponentManager) = ComponentLookup
        .get(
            manager = manager,
            componentClass = FitnessTestComponent::class.java,
        ).getBodyMetricsProvider()

    @Provides
    fun provideMeasurementHelper(manager: FitnessTestComponentManager) = ComponentLookup
        .get(
            manager = manager,
            componentClass = FitnessTestComponent::class.java,
        ).getMeasurementHelper()
}
