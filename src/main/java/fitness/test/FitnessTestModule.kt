package fitness.test

import dagger.hilt.EntryPoints
import dagger.Module
import dagger.Provides

/**
 * Every provider here fetches a FitnessTestComponent from the manager through EntryPoints and
 * returns one of its getters, so no binding constructs its object itself. Provider names copy the
 * getter names, not the returned types. For example, provideSurveyScope supplies a Navigator.
 */
@Module
object FitnessTestModule {
    @Provides
    fun provideAudioCache(manager: FitnessTestComponentManager) = EntryPoints
        .get(
            manager,
            FitnessTestComponent::class.java,
        ).getAudioCache()

    @Provides
    fun provideDeviceMonitor(manager: FitnessTestComponentManager) = EntryPoints
        .get(
            manager,
            FitnessTestComponent::class.java,
        ).getDeviceMonitor()

    @Provides
    fun provideExecutorService(manager: FitnessTestComponentManager) = EntryPoints
        .get(
            manager,
            FitnessTestComponent::class.java,
        ).getExecutorService()

    @Provides
    fun provideSensorRecorder(manager: FitnessTestComponentManager) = EntryPoints
        .get(
            manager,
            FitnessTestComponent::class.java,
        ).getSensorRecorder()

    @Provides
    fun provideFitnessTestHelper(manager: FitnessTestComponentManager) = EntryPoints
        .get(
            manager,
            FitnessTestComponent::class.java,
        ).getFitnessTestHelper()

    /**
     * Check FitnessTestComponent for the type each getter returns.
     */
    @Provides
    fun provideSurveyScope(manager: FitnessTestComponentManager) = EntryPoints
        .get(
            manager,
            FitnessTestComponent::class.java,
        ).getSurveyScope()

    @Provides
    fun provideBodyMetricsProvider(manager: FitnessTestComponentManager) = EntryPoints
        .get(
            manager,
            FitnessTestComponent::class.java,
        ).getBodyMetricsProvider()

    @Provides
    fun provideMeasurementHelper(manager: FitnessTestComponentManager) = EntryPoints
        .get(
            manager,
            FitnessTestComponent::class.java,
        ).getMeasurementHelper()
}
