package onboarding

import analytics.core.EventDispatcher
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.ProfileFetcher
import app.account.ProfileFlowCombiner
import app.account.ProfileSync
import app.account.ProfileUpdater
import app.account.RememberMeUpdater
import app.account.SessionManager2
import app.analytics.amplitude.AmplitudeTracker
import app.auth2.AdditionalProfileParamsRepository
import app.auth2.AuthStore
import app.auth3.AccountCreator
import app.challenge.IsChallengeAvailableUseCase
import app.coroutines.ScopeProvider
import app.di2.DatabaseModule
import app.di2.DatabaseModule2
import app.di2.NetworkModule
import app.di2.ReminderDaoModule
import app.di2.SchedulerModule
import app.di2.UseCaseModuleA
import app.di2.UseCaseModuleB
import app.di2.ViewModelFactoryModule
import app.healthconnect2.AppPermissionChecker
import app.healthconnect2.HealthConnectAvailability
import app.healthconnect2.HealthConnectPermissions
import app.launch2.AndroidResourceProvider
import app.navigation.Navigator
import app.navigation.RouteNavigatorImpl
import app.network.AuthTokenInterceptor
import app.onboarding.OnboardingAnalytics
import app.onboarding.OnboardingCallbacks
import app.onboarding.ProgressCalculator
import app.onboarding.data.OnboardingDataAccess
import app.onboarding2.OnboardingRepository
import app.onboarding3.OnboardingComponent
import app.onboarding3.OnboardingComponentManager
import app.onboarding3.OnboardingComponentRoot
import app.onboarding3.OnboardingCoordinators
import app.profile.AuthRepositoryImpl
import app.profile.ProfileRepositoryImpl
import auth.AuthHeaderProvider
import auth.provider.AuthApiFactory
import coach.zing.fitness.authorization.data.api.AuthApi
import com.amplitude.core.Amplitude
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import profilemapper.ProfileMapper
import settings.ui.FitnessGoalMapper
import settings.ui.SettingsDialogFactory

/**
 * The onboarding's part of the app's dependency graph, built from the app's own classes the way
 * DaggerAppComponent's onboarding lines build them (network and database through the app's module
 * providers, the profile through ProfileRepositoryImpl to the backend the tests point the app at),
 * and handed to Hilt's runtime as the activity's component: the screens' hiltViewModel() calls get
 * their ViewModels from it exactly as they would from DaggerAppComponent.
 */
class OnboardingTestGraph(val application: Application) {
    val amplitude = Amplitude()
    /** Every event the onboarding dispatched, in order. */
    val events = java.util.Collections.synchronizedList(mutableListOf<analytics.AnalyticsEvent>())
    val eventDispatcher = EventDispatcher(setOf(AmplitudeTracker(amplitude)), object : analytics.core.AnalyticsTracker {
        override val id = "recorder"
        override fun track(event: analytics.AnalyticsEvent) { events += event }
    }, false)
    val scopeProvider = ScopeProvider()

    /** The app's navigator: what OnboardingCallbacks and the main NavHost use. */
    val navigator: Navigator = RouteNavigatorImpl(scopeProvider)

    // network and data, as SingletonCImpl builds them
    private val networkModule = NetworkModule()
    private val moshi = SchedulerModule.provide(networkModule)
    val authStore = AuthStore(application)
    private lateinit var authApi: AuthApi
    val authRepository = AuthRepositoryImpl(authStore) { authApi }
    private val okHttp = UseCaseModuleA.provide(
        networkModule,
        setOf(UseCaseModuleB.provide(networkModule, AuthTokenInterceptor(AuthHeaderProvider(authRepository)) { null })),
    )
    init {
        authApi = AuthApiFactory().createAuthApi(ViewModelFactoryModule.provide(networkModule, moshi, okHttp))
    }
    private val database = DatabaseModule2.provide(DatabaseModule(), application, moshi)
    val profileRepository = ProfileRepositoryImpl(authApi, ReminderDaoModule.provide(DatabaseModule(), database), AdditionalProfileParamsRepository(application, moshi), ProfileMapper())
    val profileFlowCombiner = ProfileFlowCombiner(profileRepository)
    val profileUpdater = ProfileUpdater(profileRepository)
    val profileFetcher = ProfileFetcher(profileRepository)
    val accountCreator = AccountCreator(SessionManager2(authRepository), profileFetcher, ProfileSync(profileRepository, authRepository), RememberMeUpdater(authRepository))
    val resourceProvider = AndroidResourceProvider(application)

    // onboarding bindings
    val progressCalculator = ProgressCalculator()
    val onboardingRepository = OnboardingRepository(application)
    val onboardingDataAccess = OnboardingDataAccess(onboardingRepository)
    val onboardingAnalytics = OnboardingAnalytics(eventDispatcher)
    var isChallengeAvailable = IsChallengeAvailableUseCase()
    val healthConnectAvailability = HealthConnectAvailability(application)
    val healthConnectPermissions = HealthConnectPermissions(application)
    val appPermissionChecker = AppPermissionChecker(application)

    /** What the onboarding asked of the app, in order. */
    val callbacksCalls = mutableListOf<String>()
    val onboardingCallbacks = object : OnboardingCallbacks {
        override fun openWebPage(url: String) { callbacksCalls += "openWebPage $url" }
        override fun goBack() { callbacksCalls += "goBack"; navigator.goBack() }
        override fun openHelp() { callbacksCalls += "openHelp" }
        override fun completeOnboarding() { callbacksCalls += "completeOnboarding" }
    }

    /** The onboarding flow's component, as OnboardingCImpl: one navigator per flow. */
    val onboardingComponentManager = OnboardingComponentManager(Provider {
        object : OnboardingComponentRoot.OnboardingComponentFactory {
            override fun create(): OnboardingComponentRoot {
                val coordinator = RouteNavigatorImpl(scopeProvider)
                return object : GeneratedComponent, OnboardingComponentRoot, OnboardingComponent {
                    override val coordinator: Navigator = coordinator
                }
            }
        }
    })
    fun onboardingNavigator(): Navigator = OnboardingCoordinators.provideCoordinator(onboardingComponentManager)
    private fun onboardingCoordinator() = onboarding.OnboardingCoordinator(onboardingCallbacks, onboardingComponentManager)

    /** DaggerAppComponent's onboarding lines of ViewModelCImpl.putViewModels. */
    fun viewModels(savedStateHandle: SavedStateHandle): Map<Class<*>, Provider<ViewModel>> {
        val s = this
        return linkedMapOf<Class<*>, Provider<ViewModel>>(
            coach.zing.fitness.feature.onboarding.OnboardingHostViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.OnboardingHostViewModel(onboardingNavigator(), s.onboardingDataAccess, s.progressCalculator, s.onboardingCallbacks, savedStateHandle) },
            coach.zing.fitness.feature.onboarding.organic.goalselection.GoalSelectionViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.goalselection.GoalSelectionViewModel(onboarding.goalselection.ui.GoalSelectionUiMapper(s.resourceProvider), s.profileUpdater, s.progressCalculator, s.onboardingDataAccess, s.eventDispatcher, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.organic.GetProgramViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.GetProgramViewModel(s.progressCalculator, s.isChallengeAvailable, s.eventDispatcher, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.newyear.OnboardingNewYearHabitViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.newyear.OnboardingNewYearHabitViewModel(s.progressCalculator, s.eventDispatcher, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.newyear.OnboardingNewYearResolutionViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.newyear.OnboardingNewYearResolutionViewModel(savedStateHandle, s.progressCalculator, s.profileFlowCombiner, FitnessGoalMapper(s.resourceProvider), s.eventDispatcher, s.onboardingCallbacks, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.organic.PersonalizeExperienceViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.PersonalizeExperienceViewModel(s.progressCalculator, s.eventDispatcher, s.onboardingCallbacks, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.organic.ThreeStepsAssessmentViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.ThreeStepsAssessmentViewModel(app.onboarding4.ProgramIntroMapper(), s.profileFlowCombiner, s.progressCalculator, s.eventDispatcher, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.organic.OnboardingStepLoadingViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.OnboardingStepLoadingViewModel(coach.zing.fitness.feature.onboarding.organic.StepStateMapper(s.resourceProvider), savedStateHandle, s.progressCalculator, s.healthConnectAvailability, s.eventDispatcher, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.permissions.OnboardingHCPermissionsViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.permissions.OnboardingHCPermissionsViewModel(s.progressCalculator, s.healthConnectPermissions, s.appPermissionChecker, onboardingNavigator(), s.onboardingCallbacks, app.healthconnect2.PermissionAnalyticsReporter(s.eventDispatcher, s.healthConnectPermissions)) },
            coach.zing.fitness.feature.onboarding.permissions.OnboardingHCNotInstalledViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.permissions.OnboardingHCNotInstalledViewModel(s.progressCalculator, permission.mapping.PermissionMapper(), s.healthConnectAvailability, s.onboardingCallbacks, onboardingNavigator(), s.eventDispatcher) },
            coach.zing.fitness.feature.onboarding.profile.OnboardingProfileViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.profile.OnboardingProfileViewModel(s.profileFlowCombiner, s.profileUpdater, s.onboardingDataAccess, s.progressCalculator, app.onboarding.ui.ZenraNiaFactory(), coach.zing.fitness.feature.onboarding.profile.ProfileStateMapper(s.resourceProvider, SettingsDialogFactory(), FitnessGoalMapper(s.resourceProvider)), s.onboardingAnalytics, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.organic.BodyTypeViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.BodyTypeViewModel(app.onboarding4.BodyTypeUiStateMapper(s.resourceProvider), onboardingNavigator(), s.progressCalculator, s.onboardingDataAccess, s.profileUpdater, s.eventDispatcher, s.profileFlowCombiner) },
            coach.zing.fitness.feature.onboarding.organic.InjuriesViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.InjuriesViewModel(app.onboarding4.BodyAreasStateFactory(), s.progressCalculator, s.profileUpdater, s.eventDispatcher, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.organic.LiveViewViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.LiveViewViewModel(s.profileFetcher, s.profileFlowCombiner, s.eventDispatcher, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.organic.BodyAreasViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.BodyAreasViewModel(app.onboarding4.BodyAreasUiStateMapper(s.resourceProvider), s.progressCalculator, s.profileFlowCombiner, s.profileUpdater, s.eventDispatcher, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.organic.FitnessLevelViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.FitnessLevelViewModel(app.onboarding4.FitnessLevelUiStateMapper(s.resourceProvider), s.progressCalculator, s.onboardingDataAccess, s.profileUpdater, s.eventDispatcher, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.organic.OnboardingActivitiesViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.OnboardingActivitiesViewModel(app.onboarding4.OnboardingActivitiesMapper(s.resourceProvider), s.progressCalculator, s.profileUpdater, s.eventDispatcher, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.organic.AddCardioViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.AddCardioViewModel(s.profileFlowCombiner, s.eventDispatcher, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.organic.GoalGraphViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.GoalGraphViewModel(s.profileFlowCombiner, s.progressCalculator, app.onboarding4.GoalGraphUiStateMapper(), s.eventDispatcher, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.organic.GymTypeViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.GymTypeViewModel(app.onboarding4.GymTypeStateFactory(), s.progressCalculator, s.profileUpdater, s.onboardingDataAccess, s.eventDispatcher, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.quateno.QuateNoViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.quateno.QuateNoViewModel(s.profileFlowCombiner, app.quateno.QuateNoStateMapper(s.resourceProvider), s.onboardingAnalytics, s.progressCalculator, s.onboardingDataAccess, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.equipment.OnboardingEquipmentViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.equipment.OnboardingEquipmentViewModel(app.onboarding.equipment.EquipmentScreenStateMapper(app.workout.equipment.SectionMapper(app.workout.equipment.EquipmentCategoryNameMapper(s.resourceProvider))), app.onboarding.equipment.EquipmentStateMapper(app.workout.equipment.EquipmentSectionsMapper(s.resourceProvider, app.workout.equipment.EquipmentMapper()), s.resourceProvider), s.profileUpdater, s.profileFlowCombiner, s.onboardingDataAccess, s.progressCalculator, s.onboardingAnalytics, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.organic.EffectiveExercisesViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.EffectiveExercisesViewModel(app.onboarding4.WorkoutPlanBuilder(s.resourceProvider), s.profileFlowCombiner, s.progressCalculator, s.eventDispatcher, onboardingNavigator(), savedStateHandle) },
            coach.zing.fitness.feature.onboarding.time.WorkoutTimeViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.time.WorkoutTimeViewModel(s.profileFlowCombiner, onboardingNavigator(), s.onboardingAnalytics, s.progressCalculator, app.progress2.ProgressStateMapper(s.resourceProvider)) },
            coach.zing.fitness.feature.onboarding.weeklyplan.WeeklyWorkoutSetViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.weeklyplan.WeeklyWorkoutSetViewModel(onboardingNavigator(), s.profileFlowCombiner, s.onboardingAnalytics, s.profileUpdater, s.profileFetcher, s.progressCalculator, s.onboardingDataAccess, app.plan.PlanStateMapper(s.resourceProvider)) },
            coach.zing.fitness.feature.onboarding.calisthenics.OnboardingCalisthenicsViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.calisthenics.OnboardingCalisthenicsViewModel(s.progressCalculator, s.profileFetcher, onboarding2.SettingsStateMapper(), onboardingNavigator(), s.onboardingAnalytics) },
            coach.zing.fitness.feature.onboarding.adjusting.WorkoutAdjustingViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.adjusting.WorkoutAdjustingViewModel(onboardingNavigator(), s.healthConnectAvailability, savedStateHandle, app.onboarding.adjusting.OnboardingAdjustingStateFactory(), s.profileFlowCombiner, onboarding.OnboardingStateReader(s.onboardingDataAccess), s.progressCalculator, onboardingCoordinator(), s.profileUpdater, s.onboardingRepository, s.onboardingAnalytics) },
            coach.zing.fitness.feature.onboarding.organic.midator.MidaTorViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.organic.midator.MidaTorViewModel(s.profileFlowCombiner, app.challenge.CooldownChecker(app.datastore2.DataStoreWorkoutRepository(datastore.WorkoutDataStore(s.application))), app.loader.OnboardingDataLoader(s.onboardingDataAccess), onboardingCoordinator(), s.profileUpdater, s.accountCreator, zenrania.WorkoutPlanMapper(s.resourceProvider), s.eventDispatcher, s.scopeProvider, onboardingNavigator()) },
            coach.zing.fitness.feature.onboarding.welcome.WelcomeScreenViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.welcome.WelcomeScreenViewModel(s.isChallengeAvailable, onboardingNavigator(), s.onboardingAnalytics) },
            coach.zing.fitness.feature.onboarding.details.SubscriptionDetailsViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.details.SubscriptionDetailsViewModel(onboardingNavigator(), app.onboarding.details.SubscriptionDetailsMapper(), s.progressCalculator, s.onboardingAnalytics) },
            coach.zing.fitness.feature.onboarding.entername.EnterNameViewModel::class.java to Provider { coach.zing.fitness.feature.onboarding.entername.EnterNameViewModel(s.profileUpdater, s.onboardingAnalytics, s.onboardingDataAccess, s.progressCalculator, onboardingNavigator()) },
        )
    }

    /** The activity component Hilt's runtime reads through EntryPoints, as ActivityCImpl. */
    val activityComponent: Any = object : GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
        override fun getViewModelKeys(): Map<Class<*>, Boolean> = viewModels(SavedStateHandle()).keys.associateWith { true }

        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
            private var handle: SavedStateHandle? = null
            override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
            override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent {
                val map = viewModels(checkNotNull(handle))
                return object : GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = map
                    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
                }
            }
        }

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())
    }

    companion object {
        /** The graph the next OnboardingTestActivity takes. */
        lateinit var current: OnboardingTestGraph
    }
}

/**
 * An activity whose ViewModels come through Hilt's runtime from the graph's component, the way
 * InjectableActivity gets them for MainActivity.
 */
class OnboardingTestActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val graph = OnboardingTestGraph.current

    override fun generatedComponent(): Any = graph.activityComponent

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
