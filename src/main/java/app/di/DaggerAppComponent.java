/*
 * Wires the app's object graph by hand. Builder turns an ApplicationContextModule into
 * SingletonCImpl. Each child component comes from a builder that receives its parent
 * implementations plus the Android object it is tied to: a SavedStateHandleHolder, an Activity, a
 * SavedStateHandle with a ViewModelLifecycle, or a Service. Child components reach every shared
 * object through their singletonCImpl field, whose Provider fields build each object on the first
 * get() and keep it. Flow components are made on demand by managers that ActivityRetainedCImpl
 * holds. ViewModels are looked up by class-name strings and are built only when a factory asks for
 * one.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import analytics.core.AnalyticsTracker;
import analytics.core.EventDispatcher;

import app.account.AuthFlowSource;
import app.account.AuthStateLoader;
import app.account.ProfileCompletionChecker;
import app.account.ProfileFetcher;
import app.account.ProfileFlowSource;
import app.account.ProfileSync;
import app.account.ProfileUpdater;
import app.account.RememberMeUpdater;
import app.account.SessionManager2;
import app.auth3.AccountCreator;
import app.billing3.BillingService;
import app.billing3.PurchaseManager;
import app.coroutines.AppDispatchers;
import app.coroutines.ScopeProvider;
import app.di2.AnalyticsModule;
import app.di2.AnalyticsModuleA;
import app.di2.AnalyticsModuleB;
import app.di2.AnalyticsModuleC;
import app.di2.AnalyticsModuleD;
import app.di2.AnalyticsModuleE;
import app.di2.BrazeAnalyticsModule;
import app.di2.BrazeModule;
import app.di2.ConsentModule;
import app.di2.ContextBoundModule;
import app.di2.ContextModule;
import app.di2.CoreModule;
import app.di2.CoroutineScopeModule;
import app.di2.CrashlyticsModule;
import app.di2.DatabaseModule;
import app.di2.DatabaseModule2;
import app.di2.MetricsModule;
import app.di2.NetworkModule;
import app.di2.PaymentsModule;
import app.di2.PrivacyModule;
import app.di2.RemoteConfigModule;
import app.di2.SchedulerModule;
import app.di2.UseCaseModuleA;
import app.di2.UseCaseModuleB;
import app.di2.UseCaseModuleC;
import app.di2.UseCaseModuleD;
import app.di2.ViewModelFactoryModule;
import app.engagement2.ActiveEventTracker;
import app.launch.StartupViewModel;
import app.launch2.DeepLinkHandler;
import app.launch2.StreakNotificationTracker;
import app.navigation.Navigator;
import app.navigation.RouteNavigatorImpl;
import app.network.AuthTokenInterceptor;
import app.network.NetworkRequestLogInterceptor;
import app.network.RetryRequestInterceptor;
import app.onelink.OneLinkManager;
import app.remoteconfig.RemoteConfigRepository;
import app.splash2.SplashKey;
import app.startup.StartupRouter;
import app.streak.analytics.StreakProtectionAnalytics;
import app.streak.analytics2.HealthSyncScheduler;
import app.sync.AppStartupUseCase;
import app.sync.AttributionTracker;
import app.sync.DatabaseWarmer;
import app.sync.ProfileListProvider;
import app.sync3.ClearSyncResultsUseCase;
import app.work.factory.MapWorkerFactory;
import app.work.factory.WorkerFactoryBinder;

import coach.zing.fitness.MainActivity;
import coach.zing.fitness.MainViewModel;
import coach.zing.fitness.ZingApplication;
import coach.zing.fitness.database.ZingDatabase;
import coach.zing.fitness.feature.streaks.share.ShareTargetBroadcastReceiver;
import coach.zing.fitness.splash.SplashViewModel;
import coach.zing.fitness.welcome.WelcomeAuthViewModel;

import com.amplitude.android.Amplitude;
import com.braze.Braze;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.SavedStateHandleModule_ProvideSavedStateHandleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.LazyClassKeyMap;

import di.internal.DoubleCheck;
import di.internal.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;
import app.activity.score.ActivityDayLoader;
import app.activity.score.ActivityExistenceChecker;
import app.activity.score.ActivityScoreRefresher;
import app.activity.score.CalculateDayActivityMetUseCase;
import app.activity.score.DailyActivityScoreCalculator;
import app.activity.score.EnergyCalculator;
import app.activity.score.RemoteFetcher;
import app.auth2.AdditionalProfileParamsRepository;
import app.billing3.PurchaseRepository;
import app.billing5.BillingStateReporter;
import app.billing5.PurchaseRestorer;
import app.billing4.SubscriptionApiProvider;
import app.billing5.CheckoutUseCase;
import app.billing5.GetInAppShowcaseUseCase;
import app.billing5.GetSubscriptionShowcaseUseCase;
import app.billing5.RestoreNativePurchasesUseCase;
import app.debug.DebugDataRepository;
import app.mapping.BillingMapper;
import billing.WebSubscriptionCanceller;
import coach.zing.fitness.billing.data.WebSubscriptionApi;
import debug.DebugDataSource;
import debug.SettingsCallbacks;
import mappers.NativeSubscriptionMapper;
import mappers.WebSubscriptionMapper;
import premium.PremiumRepository;
import app.challenge.ChallengeDeleter;
import app.challenge.ChallengeLoader;
import app.challenge.ChallengeSubmitter;
import app.data.repository.ExportStore;
import app.data.repository.MeasurementStore;
import app.data.repository.WorkoutStore;
import app.debug2.DebugSettings;
import app.di2.AchievementDaoModule;
import app.di2.ChallengeDaoModule;
import app.di2.ClockModule;
import app.di2.EntitlementModule;
import app.di2.ExerciseDaoModule;
import app.di2.HistoryDaoModule;
import app.di2.PurchasesModule;
import app.di2.ReminderDaoModule;
import app.di2.SubscriptionModule;
import app.di2.UserDaoModule;
import app.healthconnect.HealthConnectReminderScheduler;
import app.healthconnect2.AppPermissionChecker;
import app.healthconnect2.HealthConnectAvailability;
import app.healthconnect2.HealthConnectPermissions;
import app.onboarding2.OnboardingRepository;
import app.profile.ProfileRepository;
import app.profile.ProfileRepositoryImpl;
import app.profile.dao.ProfileDao;
import app.repository.AppDataRepository;
import app.streak.analytics2.StreakStatusSender;
import app.streak.flows.StreakDaysSaver;
import app.sync.MeasurementSync;
import app.sync.ProfileSaver;
import app.sync.RemoteProfileParams;
import app.sync.SyncResultWatcher;
import app.sync.SyncedProfileProvider;
import app.sync.UserIdentitySetter;
import app.workout.dao.ProgressRepository;
import app.workout.dao.WorkoutDataStore;
import app.workout.dao.WorkoutRecordSource;
import app.workout.dao.WorkoutSyncDataSource;
import app.workout.data.WorkoutDataSource;
import app.workout.data.WorkoutStats;
import app.workout.dto.ExerciseChangesMapper;
import app.workout.dto.MuscleLoadMapper;
import app.workout.dto.ResultMapper;
import app.workout.dto.WorkoutMapper2;
import app.workout.dto.WorkoutMapper;
import app.workout.dto.WorkoutResultMapper;
import app.workout.dto.WorkoutSyncMapper;
import app.workout.repository.WorkoutRepositoryImpl;
import app.workout.repository.WorkoutResultRepository;
import app.workout.repository.WorkoutSyncRepository;
import app.workout3.ObserveCurrentWorkout;
import app.workout3.WorkoutPlanFetchUseCase;
import auth.provider.AuthApiFactory;
import billing.SubscriptionRepository;
import billing.SubscriptionStore;
import billing.server.BillingServerClient;
import bradavel.FetchBradaVelUseCase;
import bradavel.FetchNativeBradaVelUseCase;
import bradavel.FetchWebBradaVelUseCase;
import coach.zing.fitness.authorization.data.api.AuthApi;
import com.revenuecat.purchases.Purchases;
import converters.SetOrderAssigner;
import feature.profile.sync.ProfileSyncCoordinator;
import newexercises.banner.NewExercisesBannerFeature;
import onboarding.OnboardingPreferences;
import permission.usecase.SavePreferenceUseCase;
import profilemapper.ProfileMapper;
import logging.LoggerProvider;
import workout.progress.WorkoutProgressUseCase;
import workout.progress.WorkoutSyncer;
import workoutplan.loader.WorkoutPlanLoader;

import app.factory.LazyAuthComponent;
import app.factory.Module;
import app.factory.RequestMapper;
import app.factory.StoreFactory;
import app.melrenia.di.MelreNiaComponentManager;
import app.melrenia.di.MelreNiaModule;
import app.onboarding3.OnboardingComponentManager;
import app.player.PlayerHolder;
import fitness.test.FitnessTestComponentManager;
import settings.component.CachedSettings;
import settings.component.ComponentFactory;
import app.abtest.AbTestSyncer;
import abtest2.AbTestRepository;

import app.di2.ExoPlayerCacheModule;
import app.di2.RepositoryModuleA;
import app.di2.RepositoryModuleB;
import app.di2.RepositoryModuleC;
import app.player.CacheFactory;
import app.player.ExerciseVideoCache;
import app.dispatch.PausedWorkoutNavigationHandler;
import app.workout3.IsWorkoutStartable;
import migration.DataStoreSpotlightsMigration;
import app.streak.flows.ActivityStreakFlowProvider;
import app.streak.flows.TodayPointsProvider;
import app.workout3.ResultByIdUseCase;
import coach.zing.fitness.hc.service.HealthConnectBroadcastReceiver;
import coach.zing.fitness.hc.service.HealthConnectForegroundService;
import app.challenge.IsChallengeAvailableUseCase;
import java.time.Clock;
import app.auth.AuthRepository;
import app.auth2.AuthStore;
import app.profile.AuthRepositoryImpl;
import javax.inject.Provider;
import app.account.ProfileRefresher;
import app.auth.AuthCallbacks;
import app.auth3.AccountSyncer;
import app.di2.NotificationModule;
import app.di2.ServiceConfigModule;
import app.dispatch.AuthNavigator;
import app.sync.AppRefresher;
import coach.zing.fitness.presentation.authorization.AuthHostViewModel;
import coach.zing.fitness.presentation.authorization.CheckEmailViewModel;
import coach.zing.fitness.presentation.authorization.forgot.ForgotPasswordViewModel;
import coach.zing.fitness.presentation.authorization.login.LoginViewModel;
import coach.zing.fitness.presentation.authorization.password.CreatePasswordViewModel;
import coach.zing.fitness.presentation.authorization.signup.AccountCreatedViewModel;
import coach.zing.fitness.presentation.authorization.signup.SignUpViewModel;
import coach.zing.fitness.whatsnew.KeepProgressViewModel;
import com.auth0.android.Auth0;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's dependency graph: the components Hilt would generate for ZingApplication, written out.
 * BaseApplication builds it; Hilt's runtime (ActivityRetainedComponentManager,
 * ActivityComponentManager, DefaultViewModelFactories, HiltViewModelFactory, EntryPoints) walks
 * down the chain from it.
 *
 * <pre>
 * SingletonCImpl         extends ActivityBase     app-wide bindings; injects ZingApplication and the receivers
 *  +- ActivityRetainedCImpl extends SettingsBase  one per activity across configuration changes
 *  |   +- ActivityCImpl  extends MainActivityBase injects MainActivity; ViewModel keys, entry points
 *  |   +- ViewModelCImpl extends FeatureBase      one per ViewModel: the ViewModel map
 *  +- ServiceCImpl       extends PlanBase         one per service
 * </pre>
 *
 * How to add to it: every binding is a method named after its type (decapitalized simple name:
 * {@code billingService()}, {@code eventDispatcher()}). In SingletonCImpl each binding is created
 * once: a {@code Provider} field built with {@code singleton(...)} and a method returning its
 * {@code get()}, the two on adjacent lines. An interface binds to its implementation by a method
 * that returns the implementation's binding. A ViewModel is one {@code put} in
 * ViewModelCImpl.putViewModels, keyed by its class name (the *ViewModelKey/*ViewModelName classes
 * where their string spells the class's name); the activity's key set is taken from the same map.
 * Each feature keeps its lines in its own section ("// ---- name ----") in each class, so that
 * features landing side by side do not touch each other's lines. {@code python3 build/di.py bind
 * CLASS} prints a class's binding lines; {@code python3 build/di.py check} lists the bindings called
 * but not yet defined here.
 */
public final class DaggerAppComponent {
  /**
   * The private constructor leaves builder() and the static singleton helper as the only ways into
   * the class.
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call starts a separate graph. Two built roots would share no singleton, because the
   * memoizing providers live on each SingletonCImpl instance rather than in static state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module the root component needs. appModule has to be called before build.
   */
  public static final class Builder {
    /**
     * Null until appModule is called; build reads it once and hands it to the new root.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Stores the module that supplies the Application after passing it through
     * Preconditions.checkNotNull. It returns the builder itself so the call can be chained into
     * build().
     */
    public Builder appModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Returns the root typed as ActivityBase, the class SingletonCImpl extends, so callers see the
     * component interface rather than the private implementation.
     */
    public ActivityBase build() {
      // Checks for a missing appModule before any binding exists, so a half-configured builder
      // cannot produce a root whose application() lookups would have no module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Nothing is created yet beyond the module fields. Every Provider in SingletonCImpl stays
      // idle until something calls its accessor.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /** A binding created on the first call and shared after that. */
  static <T> Provider<T> singleton(Provider<T> factory) {
    // The factory lambda runs on the first get(), not here. That is why the many field
    // initializers in the component classes cost nothing at construction, and why they may name
    // bindings declared further down the class.
    return DoubleCheck.of(factory);
  }

  /**
   * Builds the per-activity retained component. The SavedStateHandleHolder must be supplied before
   * build; the root component is fixed at construction.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    /**
     * The root the new retained component will reach all app-wide bindings through.
     */
    private final SingletonCImpl singletonCImpl;
    /**
     * Filled by savedStateHandleHolder(). The retained component turns it into a SavedStateHandle
     * only when asked.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Stores the holder after a null check and returns this builder for chaining.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Checks that the holder was given, then creates the retained component.
     */
    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build makes a new ActivityRetainedCImpl, so its component managers, and the flow
      // components they create, start out empty for that retained scope.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds the activity component from the root, the retained component and the Activity. The
   * Activity must be set before build.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private Activity activity;

    /**
     * Both parents are fixed when ActivityRetainedCImpl.activityComponentBuilder creates this
     * builder, passing itself as the retained parent.
     */
    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stores the Activity after a null check and returns this builder.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Checks that activity() was called, then creates the component.
     */
    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new activity component keeps the retained component it was built from. Activities
      // created under one retained scope therefore reach the same flow managers and the same
      // LazyAuthComponent.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds one ViewModel component per ViewModel request. Both the SavedStateHandle and the
   * ViewModelLifecycle must be set before build.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * The handle of the ViewModel being created. The provider lambdas in putViewModels read it
     * through the component field when they run.
     */
    private SavedStateHandle savedStateHandle;
    /**
     * Set by viewModelLifecycle() and passed on to the component with the handle.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stores the handle after a null check and returns this builder.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Stores the lifecycle after a null check and returns this builder.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks both required values, in the order handle then lifecycle, before creating the
     * component.
     */
    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A fresh ViewModelCImpl per request, so every ViewModel's provider lambdas see that
      // ViewModel's own SavedStateHandle and never another's.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /** The ViewModel component: the map HiltViewModelFactory creates ViewModels from. */
  private static final class ViewModelCImpl extends FeatureBase {
    /**
     * The shared app-wide bindings. The lambdas in putViewModels reach them through the local
     * alias s.
     */
    private final SingletonCImpl singletonCImpl;
    /**
     * Gives access to the managers of the flow components (auth, onboarding, settings, body scan,
     * replace exercise, fitness test) that span the activity.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Passed to the ViewModels that take a SavedStateHandle. It is null when this component is
     * built only to list keys in ActivityCImpl.getViewModelKeys.
     */
    private final SavedStateHandle savedStateHandle;
    private final ViewModelLifecycle viewModelLifecycle;

    /**
     * Accepts a null handle and lifecycle. getViewModelKeys builds instances this way just to read
     * the map keys, and it never runs the providers that would pass those nulls on.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
    }

    /**
     * Every ViewModel by its class name. The providers only run when HiltViewModelFactory asks for
     * that ViewModel, so building the map creates nothing.
     */
    private void putViewModels(Map<String, Provider<ViewModel>> viewModels) {
      // A short alias that keeps the constructor calls readable. Each s.x() call runs inside the
      // provider lambda, when that ViewModel is created, not when the map is filled.
      SingletonCImpl s = singletonCImpl;
      // ---- start (main, splash, welcome) ----
      viewModels.put(MainViewModelKey.viewModelKey(), () -> new MainViewModel(s.healthSyncScheduler(), s.appInitializer(), s.challengeCoordinator(), s.profileListProvider(), s.profileFlowSource(), s.settingsCallbacks(), s.navigator()));
      // Keyed through SplashKey.viewModelKey() rather than the class name. If that string ever
      // stops spelling SplashViewModel's name, the class falls out of both this map and the
      // activity's key set.
      viewModels.put(SplashKey.viewModelKey(), () -> new SplashViewModel(s.billingService(), s.databaseWarmer(), s.startupRouter(), s.pausedWorkoutNavigationHandler(), s.dataStoreSpotlightsMigration(), s.scopeProvider()));
      // The welcome screen shares the purchase manager behind billingService and the app's single
      // navigator with the splash and main screens.
      viewModels.put(WelcomeAuthViewModel.class.getName(), () -> new WelcomeAuthViewModel(s.eventDispatcher(), s.billingService(), s.scopeProvider(), s.navigator()));
      // ---- sign-in (auth host screens on the auth host's navigator; keep-progress prompt) ----
      viewModels.put(AuthHostViewModel.class.getName(), () -> new AuthHostViewModel(authNavigator(), s.authCallbacks(), savedStateHandle));
      // Login gets two ways to move on. The auth host's navigator moves between auth screens, and
      // the app-level authCallbacks hand control back once the account syncer, which holds the
      // Auth0 repository, has signed in.
      viewModels.put(LoginViewModel.class.getName(), () -> new LoginViewModel(s.accountSyncer(), s.authCallbacks(), s.eventDispatcher(), authNavigator()));
      // Sign-up holds no repository. It only navigates within the auth host, reports events and
      // can leave through authCallbacks.
      viewModels.put(SignUpViewModel.class.getName(), () -> new SignUpViewModel(authNavigator(), s.eventDispatcher(), s.authCallbacks()));
      // Create-password is one of the three auth ViewModels given a SavedStateHandle, with the
      // host and check-email. It signs up through the account syncer.
      viewModels.put(CreatePasswordViewModel.class.getName(), () -> new CreatePasswordViewModel(s.accountSyncer(), authNavigator(), s.eventDispatcher(), savedStateHandle));
      // Account-created has no navigator of its own. Its only way onward is the authCallbacks
      // binding, which is the AuthNavigator over the main navigator.
      viewModels.put(AccountCreatedViewModel.class.getName(), () -> new AccountCreatedViewModel(s.eventDispatcher(), s.authCallbacks()));
      // Forgot-password uses auth0Repository directly rather than the account syncer, so it does
      // not pull in the billing service that the syncer depends on.
      viewModels.put(ForgotPasswordViewModel.class.getName(), () -> new ForgotPasswordViewModel(s.auth0Repository(), s.eventDispatcher(), authNavigator()));
      // Check-email receives no app services at all: the auth navigator and its own
      // SavedStateHandle are its whole input.
      viewModels.put(CheckEmailViewModel.class.getName(), () -> new CheckEmailViewModel(authNavigator(), savedStateHandle));
      // The keep-progress prompt runs on the main navigator, not the auth host's, and reaches the
      // app data store through appRefresher.
      viewModels.put(KeepProgressViewModel.class.getName(), () -> new KeepProgressViewModel(s.navigator(), s.eventDispatcher(), s.appRefresher()));
      // ---- home host and its tabs, streaks, plan, sync, paywall, exercise details, replace/add exercise (on the flow's component) ----
      viewModels.put(coach.zing.fitness.feature.streaks.debug.ActivityStreakDebugViewModel.class.getName(), () -> new coach.zing.fitness.feature.streaks.debug.ActivityStreakDebugViewModel(s.dailyActivityScoreRepository(), s.activityRepository(), s.activityStreakRepository()));
      // Streak details combine the streak flow, daily stats and per-day activities. The details
      // mapper sorts each activity by ActivityTypeMapper's groups. Its four spotlight arguments
      // are separate singletons, each built from the application context.
      viewModels.put(coach.zing.fitness.feature.streaks.ActivityStreakDetailsViewModel.class.getName(), () -> new coach.zing.fitness.feature.streaks.ActivityStreakDetailsViewModel(s.activityStreakFlowProvider(), s.dailyStatsLoader(), s.activityDayLoader(), s.activityStreakDetailsMapper(), s.activityStreakDetailsCallbacks(), s.eventDispatcher(), s.taskQueue(), s.streakSpotlight(), s.chartStreakSpotlight(), s.activityStreakSpotlight(), s.infoStreakSpotlight()));
      // The Home streak card reads today's points and the streak flow. It also holds the Health
      // Connect availability and permission checkers that the receiver and foreground service
      // share.
      viewModels.put(coach.zing.fitness.feature.home.ui.streaks.ActivityStreakViewModel.class.getName(), () -> new coach.zing.fitness.feature.home.ui.streaks.ActivityStreakViewModel(s.todayPointsProvider(), s.activityStreakFlowProvider(), s.activityStreakUiMapper(), s.healthConnectAvailability(), s.appPermissionChecker(), s.healthConnectPermissions(), s.whatsNewView(), s.eventDispatcher()));
      // melreNia().getScope() resolves through the flow's component manager when this ViewModel is
      // created. The host and the flow's screens then share the navigator of whatever component
      // the manager holds at that moment.
      viewModels.put(coach.zing.fitness.feature.replace.exercise.host.AddMelreNiaHostViewModel.class.getName(), () -> new coach.zing.fitness.feature.replace.exercise.host.AddMelreNiaHostViewModel(melreNia().getScope(), melreNiaCleanup(), s.refreshUseCase()));
      // The alternatives page builds a new AddExerciseButtonsStateMapper per ViewModel around the
      // flow's shared ExerciseSelection. Selection, analytics and navigator all come from the same
      // melreNia() component as the host's.
      viewModels.put(coach.zing.fitness.feature.replace.exercise.alternatives.AddMelreNiaViewModel.class.getName(), () -> new coach.zing.fitness.feature.replace.exercise.alternatives.AddMelreNiaViewModel(melreNia().getScope(), s.itemsMapper(), s.getExerciseTemplateByIdUseCase(), s.melreNiaUseCase(), s.getAlternativeWorkoutsUseCase(), s.templateCategoryFilter(), s.getWorkoutByIdUseCase(), s.getWorkoutSetByIdUseCase(), melreNia().getMelreNiaUseCase(), melreNiaCleanup(), s.appDispatchers(), melreNia().getAnalyticsLogger(), melreNia().getAnalyticsTracker(), melreNia().getConfig(), savedStateHandle, s.workoutTemplateBuilder(), s.workoutTemplateGenerator(), s.profileFetcher(), s.exerciseAlphabetMapper(), new app.exercise.selection.AddExerciseButtonsStateMapper(melreNia().getConfig(), s.resourceProvider()), s.templateSearchUseCase()));
      // analyticsListener is the one AnalyticsCallbacks instance, whose onFlush calls
      // workoutPlanLoader.load(true). muscleLoadHolder is the same singleton the recovery details
      // screen below receives.
      viewModels.put(coach.zing.fitness.feature.analytics.AnalyticsViewModel.class.getName(), () -> new coach.zing.fitness.feature.analytics.AnalyticsViewModel(s.muscleFreshnessLoader(), s.muscleMapUseCase(), s.resultByIdUseCase(), s.profileFetcher(), s.analyticsListener(), s.muscleLoadHolder(), s.billingService(), s.eventDispatcher()));
      // Recovery details change freshness through updateMuscleFreshness and read the same
      // muscleLoadHolder as the analytics tab, so both screens work on one held load.
      viewModels.put(coach.zing.fitness.feature.analytics.ElmeVoDetailsViewModel.class.getName(), () -> new coach.zing.fitness.feature.analytics.ElmeVoDetailsViewModel(s.updateMuscleFreshness(), s.profileFetcher(), s.mapperMuscleLoadMapper(), s.analyticsListener(), s.muscleLoadHolder(), s.elmeVoAnalytics()));
      // The category page draws scope, selection and both analytics objects from melreNia(), like
      // the alternatives page. It builds its own AddExerciseButtonsStateMapper in the same way.
      viewModels.put(coach.zing.fitness.feature.replace.exercise.category.ExerciseCategoryViewModel.class.getName(), () -> new coach.zing.fitness.feature.replace.exercise.category.ExerciseCategoryViewModel(s.templateCategoryFilter(), melreNia().getMelreNiaUseCase(), melreNia().getScope(), s.exerciseCategoryMapper(), melreNia().getAnalyticsLogger(), melreNia().getAnalyticsTracker(), melreNia().getConfig(), savedStateHandle, s.workoutTemplateBuilder(), s.workoutTemplateGenerator(), s.templateSearchUseCase(), s.profileFetcher(), new app.exercise.selection.AddExerciseButtonsStateMapper(melreNia().getConfig(), s.resourceProvider()), melreNiaCleanup(), s.appDispatchers(), s.exerciseAlphabetMapper()));
      // Exercise details sit outside the replace flow and take nothing from melreNia(). They pair
      // the sync, session-start and change observers with the shared workoutProgressTracker.
      viewModels.put(coach.zing.fitness.exercise.details.ExerciseDetailsViewModel.class.getName(), () -> new coach.zing.fitness.exercise.details.ExerciseDetailsViewModel(savedStateHandle, s.workout3WorkoutSyncer(), s.workoutSessionStarter(), s.workoutSyncUseCase(), s.getExerciseTemplateByIdUseCase(), s.observeSetInWorkout(), s.getWorkoutByIdUseCase(), s.getWorkoutSetByIdUseCase(), s.observeExerciseChangesByExercise(), s.profileFetcher(), s.exerciseDetailsCallbacks(), s.workoutProgressTracker(), s.exerciseDetailsMapper(), s.dialogUiStateMapper(), s.eventDispatcher()));
      // The equipment listing uses the flow's navigator and both of its analytics objects, and is
      // given its SavedStateHandle.
      viewModels.put(coach.zing.fitness.feature.replace.exercise.equipment.ExercisesByEquipmentViewModel.class.getName(), () -> new coach.zing.fitness.feature.replace.exercise.equipment.ExercisesByEquipmentViewModel(melreNia().getScope(), melreNia().getAnalyticsLogger(), melreNia().getAnalyticsTracker(), s.templatesByEquipmentGrouper(), s.exercisesByEquipmentStateMapper(), savedStateHandle));
      // The muscle-group listing also depends on the replace flow's component for navigation and
      // analytics, and on the app dispatchers for its work.
      viewModels.put(coach.zing.fitness.feature.replace.exercise.musclegroup.ExercisesByMuscleGroupViewModel.class.getName(), () -> new coach.zing.fitness.feature.replace.exercise.musclegroup.ExercisesByMuscleGroupViewModel(s.muscleGroupItemsMapper(), s.templateDispatcherProvider(), s.profileFetcher(), s.appDispatchers(), melreNia().getScope(), melreNia().getAnalyticsLogger(), melreNia().getAnalyticsTracker(), savedStateHandle));
      // The full schedule reads sessions by date and the stored plans. workoutPlanActions resolves
      // to the ScheduleNavigator singleton over the main navigator.
      viewModels.put(coach.zing.fitness.feature.workout.plan.schedule.FullScheduleViewModel.class.getName(), () -> new coach.zing.fitness.feature.workout.plan.schedule.FullScheduleViewModel(s.fetchSessionsOnDate(), s.getWorkoutByIdUseCase(), s.getWorkoutExerciseSetsUseCase(), s.getWorkoutExercisePreviewsUseCase(), s.profileFetcher(), s.observeWorkoutPlans(), s.workoutPlanActions(), s.calendarBuilder(), s.calendarStateMapper(), s.workoutPlanLoader(), s.planCalendarAnalytics()));
      // This screen uses the singleton PermissionAnalyticsReporter. The onboarding permission step
      // instead builds its own reporter over the same dispatcher and permissions.
      viewModels.put(coach.zing.fitness.hc.permissions.HealthConnectPermissionsViewModel.class.getName(), () -> new coach.zing.fitness.hc.permissions.HealthConnectPermissionsViewModel(s.healthConnectPermissions(), s.appPermissionChecker(), s.healthConnectAvailability(), s.permissionAnalyticsReporter(), s.eventDispatcher(), s.healthConnectPermissionsUiStateMapper(), s.navigator()));
      // homeHostInitializer bundles refresh, the sync-completed flag, initial template sync and
      // the profile flow. The host also gets the permission prompt, NPS eligibility and two
      // spotlights, and is given its SavedStateHandle.
      viewModels.put(coach.zing.fitness.homehost.HomeHostViewModel.class.getName(), () -> new coach.zing.fitness.homehost.HomeHostViewModel(s.taskQueue(), s.permissionPromptUseCase(), s.savePreferenceUseCase(), s.homeHostInitializer(), savedStateHandle, s.eventDispatcher(), s.npsSurveyEligibility(), s.planDetailsSpotlight(), s.spotlightWorkoutPlanSpotlight()));
      // Home reads workouts, the latest body-scan result and the rate-us and NPS state.
      // homeStateMapper's header is "Hi, " plus the trimmed name, or "Hi there" when that trimmed
      // name is empty or null.
      viewModels.put(coach.zing.fitness.feature.home.ui.viewmodels.HomeScreenViewModel.class.getName(), () -> new coach.zing.fitness.feature.home.ui.viewmodels.HomeScreenViewModel(s.profileFlowCombiner(), s.observeAllWorkouts(), s.observeQuadeVioResult(), s.rateUsReader(), s.npsSurveyScheduler(), s.whatsNewView(), s.bodyCompositionMapper(), s.homeStateMapper(), s.bodyCompositionEvents(), s.billingService(), s.eventDispatcher()));
      // The banner's refresher is the NewExercisesBannerController singleton, which holds the main
      // navigator and NewExercisesBannerFeature.
      viewModels.put(coach.zing.fitness.newexercises.banner.NewExercisesBannerViewModel.class.getName(), () -> new coach.zing.fitness.newexercises.banner.NewExercisesBannerViewModel(s.refresher(), s.eventDispatcher()));
      // The New-Year habit screen syncs the challenge through challengeSyncer. It reports through
      // trophyListener, which resolves to the HomeNavigator singleton.
      viewModels.put(coach.zing.fitness.presentation.trophy.habit.NewYearHabitViewModel.class.getName(), () -> new coach.zing.fitness.presentation.trophy.habit.NewYearHabitViewModel(s.challengeSyncer(), s.trophyListener()));
      // The survey shares npsSurveyRepository with the scheduler and the eligibility check used by
      // Home. It reaches that repository through surveyDaysCalculator and surveyTrigger.
      viewModels.put(com.example.feature.nps.survey.NpsSurveyViewModel.class.getName(), () -> new com.example.feature.nps.survey.NpsSurveyViewModel(s.surveyDaysCalculator(), s.surveyTrigger(), s.npsScoreMapper(), s.eventDispatcher()));
      // Builds a new IsWorkoutStartable per ViewModel from the shared metrics repository and
      // workout store, the same pair the paused-workout handler wraps.
      viewModels.put(coach.zing.fitness.nps.NpsVisibilityViewModel.class.getName(), () -> new coach.zing.fitness.nps.NpsVisibilityViewModel(s.npsSurveyEligibility(), new IsWorkoutStartable(s.metricsRepository(), s.workoutStore()), s.surveyTrigger(), s.oneLinkManager(), s.navigator()));
      // The paywall navigates through navigatorView, the NavigatorDelegate over the main
      // navigator. Purchases go through billingService and purchaseLoader, which wraps that same
      // service.
      viewModels.put(coach.zing.fitness.feature.paywall.PayWallViewModel.class.getName(), () -> new coach.zing.fitness.feature.paywall.PayWallViewModel(s.navigatorView(), s.paywallViewStateMapper(), s.paywallStateFactory(), s.billingService(), s.purchaseLoader(), s.cooldownChecker(), s.paywallTracker(), savedStateHandle));
      // Rate-us reads and writes through RateUsReader and RateUsWriter, which both wrap the one
      // RateUsCounter, so a write is seen by later reads on Home.
      viewModels.put(coach.zing.fitness.feature.rateus.viewmodel.RateUsViewModel.class.getName(), () -> new coach.zing.fitness.feature.rateus.viewmodel.RateUsViewModel(s.ratingDialogStateMapper(), s.whatsNewView(), s.rateUsWriter(), s.eventDispatcher()));
      // The share screen closes itself through closeListener. Its image sharer, like the PDF
      // download, is given appConfigurationProvider.
      viewModels.put(coach.zing.fitness.feature.streaks.share.ShareStreakScreenViewModel.class.getName(), () -> new coach.zing.fitness.feature.streaks.share.ShareStreakScreenViewModel(s.activityStreakFlowProvider(), s.dailyStatsLoader(), s.shareImageSharer(), s.closeListener(), s.eventDispatcher(), s.streakChartMapper()));
      // Sync runs fullSyncUseCase and hands the outcome to syncResultNavigation, the
      // SyncCompletionHandler that also holds the startup view model singleton.
      viewModels.put(coach.zing.fitness.feature.account.sync.SyncWorkoutsViewModel.class.getName(), () -> new coach.zing.fitness.feature.account.sync.SyncWorkoutsViewModel(s.fullSyncUseCase(), s.eventDispatcher(), s.syncResultNavigation()));
      // The trophy screen pairs the challenge repository's readers and writers (attempts, fetch,
      // refresh, delete) with sessions fetched in a date-time range.
      viewModels.put(coach.zing.fitness.presentation.trophy.TrophyScreenViewModel.class.getName(), () -> new coach.zing.fitness.presentation.trophy.TrophyScreenViewModel(s.profileFetcher(), s.attemptCounter(), s.challengeDeleter(), s.fetchSessionsInDateTimeRange(), s.challengeFetcher(), s.challengeRefresher(), s.trophyBadgeStateFactory(), s.trophyUiStateMapper(), s.trophyListener(), s.eventDispatcher()));
      // The plan card takes the widest set of Home readers. These cover the plan, a workout by id,
      // sessions in a date range, saved exercise data, attempts, the challenge and streak flows,
      // and the plan loader.
      viewModels.put(coach.zing.fitness.feature.home.plan.WorkoutPlanCardViewModel.class.getName(), () -> new coach.zing.fitness.feature.home.plan.WorkoutPlanCardViewModel(s.getWorkoutPlanUseCase(), s.profileFlowCombiner(), s.loadWorkoutById(), s.fetchSessionsInDateRange(), s.getWorkoutExerciseSetsUseCase(), s.exerciseDataSaver(), s.exerciseDataLoader(), s.attemptFlowProvider(), s.challengeFlowProvider(), s.activityStreakFlowProvider(), s.workoutPlanLoader(), s.workoutPlanCardStateMapper(), s.workoutPlanCardUiStateMapper(), s.whatsNewView(), s.eventDispatcher()));
      // Plan details share observeWorkoutPlans, workoutPlanLoader and workoutPlanActions with the
      // full schedule.
      viewModels.put(coach.zing.fitness.feature.workout.plan.WorkoutPlanDetailsViewModel.class.getName(), () -> new coach.zing.fitness.feature.workout.plan.WorkoutPlanDetailsViewModel(s.observeWorkoutPlans(), s.workoutPlanLoader(), s.profileFetcher(), s.getWorkoutByIdUseCase(), s.workoutPlanUiMapper(), s.workoutPlanActions(), s.eventDispatcher()));
      // ---- settings ----
      // The settings screens share the settings host's navigator. Contact us and the web page also
      // open from the main graph, where their back goes through the settings callbacks.
      viewModels.put(coach.zing.fitness.feature.settings.SettingsViewModel.class.getName(), () -> new coach.zing.fitness.feature.settings.SettingsViewModel(settingsNavigator(), activityRetainedCImpl.cachedSettings(), s.profileSync()));
      // Program settings save through profileUpdater and profileSync and navigate on the settings
      // host's navigator. taskQueue is the app-wide one the home host and player pages also use.
      viewModels.put(coach.zing.fitness.feature.settings.program.ProgramSettingsViewModel.class.getName(), () -> new coach.zing.fitness.feature.settings.program.ProgramSettingsViewModel(s.presetScreenMapper(), s.workoutStateMapper(), s.actionCallbacks(), s.profileUpdater(), s.profileSync(), s.settingsEventTracker(), s.equipmentTracker(), settingsNavigator(), s.profileFlowCombiner(), s.taskQueue(), s.workoutPlanSpotlight()));
      // The key comes from AppSettingsKey, though the class built is AppSettingsViewModel. That
      // key string is all that ties the two together for Hilt's lookup by class.
      viewModels.put(app.settings.AppSettingsKey.viewModelKey(), () -> new coach.zing.fitness.feature.settings.settings.AppSettingsViewModel(s.settingsStateBuilder(), s.billingService(), s.actionCallbacks(), s.authStatusChecker(), s.appVersionProvider(), s.authResetter(), s.authFlowSource(), s.oneTimeTokenProvider(), s.preferenceProvider(), s.eventDispatcher(), s.scienceBehindFlagReader(), settingsNavigator()));
      // Profile settings report weight changes through weightAnalytics and build dialogs with the
      // shared SettingsDialogFactory.
      viewModels.put(coach.zing.fitness.feature.settings.profile.ProfileSettingsViewModel.class.getName(), () -> new coach.zing.fitness.feature.settings.profile.ProfileSettingsViewModel(s.profileFlowCombiner(), s.profileSettingsStateMapper(), s.settingsDialogFactory(), s.profileSettingsUiStateMapper(), s.profileSync(), s.profileUpdater(), s.weightAnalytics(), settingsNavigator()));
      // ChangeGoalViewModelKey supplies the key string. The goal state factory and the UI mapper
      // are both singletons.
      viewModels.put(goal.settings.ChangeGoalViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.settings.goal.ChangeGoalViewModel(s.profileFlowCombiner(), settingsNavigator(), s.profileUpdater(), s.profileSync(), s.changeGoalStateFactory(), s.changeGoalUiStateMapper(), s.eventDispatcher()));
      // Equipment settings use homeEquipmentStateMapper, the home.equipment class kept apart by
      // name from the onboarding and workout mappers.
      viewModels.put(coach.zing.fitness.feature.settings.equipment.EquipmentViewModel.class.getName(), () -> new coach.zing.fitness.feature.settings.equipment.EquipmentViewModel(s.profileFlowCombiner(), s.profileSync(), s.equipmentViewMapper(), s.homeEquipmentStateMapper(), s.equipmentTracker(), settingsNavigator()));
      // The environment page is given its SavedStateHandle and builds sections from
      // homeSectionsProvider and sectionStateMapper.
      viewModels.put(equipment.environment3.EquipmentEnvironmentViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.settings.equipment.environment.EquipmentEnvironmentViewModel(s.profileFlowCombiner(), savedStateHandle, s.profileSync(), s.profileUpdater(), settingsNavigator(), s.homeSectionsProvider(), s.sectionStateMapper()));
      // Health restrictions reuse the same state mapper and mapper singletons as the
      // custom-workout restrictions page.
      viewModels.put(coach.zing.fitness.feature.settings.restrictions.HealthRestrictionsViewModel.class.getName(), () -> new coach.zing.fitness.feature.settings.restrictions.HealthRestrictionsViewModel(s.profileFlowCombiner(), s.profileSync(), s.healthRestrictionsStateMapper(), s.healthRestrictionsMapper(), s.profileUpdater(), settingsNavigator()));
      // Contact us also opens from the main graph, yet it still receives settingsNavigator(),
      // which resolves through cachedSettings each time.
      viewModels.put(coach.zing.fitness.feature.settings.contactus.ContactUsViewModel.class.getName(), () -> new coach.zing.fitness.feature.settings.contactus.ContactUsViewModel(savedStateHandle, s.actionCallbacks(), s.supportUrlBuilder(), settingsNavigator(), s.supportAnalyticsLogger()));
      // Manage subscription reads billing state from the purchase manager and resets auth through
      // authResetter.
      viewModels.put(coach.zing.fitness.feature.settings.subscription.manage.ManageSubscriptionViewModel.class.getName(), () -> new coach.zing.fitness.feature.settings.subscription.manage.ManageSubscriptionViewModel(settingsNavigator(), s.eventDispatcher(), s.actionCallbacks(), s.manageSubscriptionStateMapper(), s.authResetter(), s.billingService(), savedStateHandle));
      // Keep subscription gets appConfigurationProvider besides billing and analytics.
      viewModels.put(coach.zing.fitness.feature.settings.subscription.keep.KeepSubscriptionViewModel.class.getName(), () -> new coach.zing.fitness.feature.settings.subscription.keep.KeepSubscriptionViewModel(settingsNavigator(), s.billingService(), s.eventDispatcher(), savedStateHandle, s.appConfigurationProvider()));
      // Unsubscribe only reports events and navigates, using its SavedStateHandle.
      viewModels.put(coach.zing.fitness.feature.settings.subscription.unsubscribe.UnsubscribeViewModel.class.getName(), () -> new coach.zing.fitness.feature.settings.subscription.unsubscribe.UnsubscribeViewModel(s.eventDispatcher(), savedStateHandle, settingsNavigator()));
      // The settings web page opens content through actionCallbacks, the DatabaseCleanupNavigator
      // singleton.
      viewModels.put(coach.zing.fitness.feature.settings.web.SettingsWebViewModel.class.getName(), () -> new coach.zing.fitness.feature.settings.web.SettingsWebViewModel(savedStateHandle, s.actionCallbacks(), s.eventDispatcher(), settingsNavigator()));
      // Account settings delete through deleteAccountInteractor, the AccountDeleter singleton
      // built from billing, auth and the startup initializer.
      viewModels.put(settings.account.SettingsAccountViewModelKeyProvider.getViewModelKey(), () -> new coach.zing.fitness.feature.settings.account.SettingsAccountViewModel(s.authResetter(), s.accountSyncer(), s.actionCallbacks(), s.deleteAccountInteractor(), s.billingService(), s.eventDispatcher(), settingsNavigator()));
      // Change password needs only the settings navigator.
      viewModels.put(coach.zing.fitness.feature.settings.changepassword.ChangePasswordViewModel.class.getName(), () -> new coach.zing.fitness.feature.settings.changepassword.ChangePasswordViewModel(settingsNavigator()));
      // Password changed has no dependencies, so its provider just calls the constructor.
      viewModels.put(coach.zing.fitness.feature.settings.passwordchanged.PasswordChangedViewModel.class.getName(), () -> new coach.zing.fitness.feature.settings.passwordchanged.PasswordChangedViewModel());
      // ---- workout preview (CaltaTix), its start gate and the workout's exercise list ----
      viewModels.put(coach.zing.fitness.feature.workout.preview.CaltaTixViewModel.class.getName(), () -> new coach.zing.fitness.feature.workout.preview.CaltaTixViewModel(savedStateHandle, s.taskQueue(), s.workoutSessionUseCase(), s.observeWorkoutById(), s.loadWorkoutById(), s.getWorkoutEquipmentUseCase(), s.muscleMapUseCase(), s.workoutProgressCreator(), s.profileFlowCombiner(), s.getWorkoutPlanUseCase(), s.caltaTixHandler(), s.previewStateBuilder(), s.previewUiMapper(), s.workoutAnalyticsTracker(), s.exerciseSetResolver(), s.videoPreloadManager(), s.workoutObserver(), new nortano.AddExerciseSpotlight(s.context()), new nortano.MelreNiaSpotlight(s.context()), new nortano.DeleteExerciseSpotlight(s.context()), new nortano.ReorderExerciseSpotlight(s.context())));
      // The waiting screen goes through WorkoutWaitingHandler. That handler wraps
      // WorkoutStartHandler, which in turn wraps the main navigator.
      viewModels.put(coach.zing.fitness.feature.workout.preview.WorkoutWaitingViewModel.class.getName(), () -> new coach.zing.fitness.feature.workout.preview.WorkoutWaitingViewModel(s.workoutWaitingHandler(), s.billingService(), savedStateHandle));
      // The running workout's exercise list uses workoutSessionNavigator and the shared
      // exerciseSetResolver, and is given its SavedStateHandle.
      viewModels.put(coach.zing.fitness.feature.workout.exercise.list.ui.WorkoutExerciseListViewModel.class.getName(), () -> new coach.zing.fitness.feature.workout.exercise.list.ui.WorkoutExerciseListViewModel(s.getWorkoutByIdUseCase(), s.getWorkoutSetByIdUseCase(), s.workoutSessionNavigator(), s.workoutSessionUseCase(), s.workoutSetTitleFormatter(), s.exerciseSetResolver(), s.eventDispatcher(), savedStateHandle));
      // ---- workout session: the gym player's modify-exercise dialog ----
      viewModels.put(coach.zing.fitness.feature.workout.gym.modify.SolneNoViewModel.class.getName(), () -> new coach.zing.fitness.feature.workout.gym.modify.SolneNoViewModel(new app.dispatch.ExerciseNavigationAdapter(s.navigator()), s.workoutSessionUseCase(), s.workoutCustomizer(), s.solneNoStateHolder(), new app.exercise.ExerciseSetResolver(s.eventDispatcher(), new app.workout3.GetWorkoutByIdUseCase(s.workoutStore()), new app.workout3.GetWorkoutExerciseSetsUseCase(s.workoutStore())), new solneno.ModifyExerciseEvents(s.eventDispatcher())));
      // Results build several helpers per ViewModel: delete, read result, summary and UI mappers.
      // The stores, profile and resource bindings underneath them are still the shared singletons.
      viewModels.put(coach.zing.fitness.feature.workout.results.WorkoutResultsViewModel.class.getName(), () -> new coach.zing.fitness.feature.workout.results.WorkoutResultsViewModel(new app.workout3.DeleteSessionById(s.measurementStore()), new app.workout3.GetWorkoutResultUseCase(s.measurementStore()), s.muscleMapUseCase(), s.getWorkoutExerciseSetsUseCase(), new app.workout3.GetWorkoutByIdUseCase(s.workoutStore()), s.profileFetcher(), s.profileFlowCombiner(), new app.dispatch.WorkoutResultsNavigator(s.navigator()), new app.workout.summary.WorkoutSummaryMapper(s.calorieEstimator(), s.workoutSetTitleFormatter()), new app.workout.summary.WorkoutUiStateMapper(s.muscleNameFormatter(), new mapper.ExerciseUnitsFormatter(s.unitLabelMapper()), s.unitLabelMapper(), s.resourceProvider(), s.roundUiStateMapper()), savedStateHandle));
      // ---- workout session (feedback) ----
      viewModels.put(coach.zing.fitness.feature.workout.feedback.WorkoutFeedbackViewModel.class.getName(), () -> new coach.zing.fitness.feature.workout.feedback.WorkoutFeedbackViewModel(s.clearWorkoutHistory(), s.getWorkoutConfigUseCase(), new workout.feedback.ui2.FeedbackSectionsMapper(), new workout.feedback.ui2.FeedbackStateFactory(s.resourceProvider()), s.resultView(), s.eventDispatcher()));
      // ---- gym player: weight personalization over a completed set's preview (its store the finish reads) ----
      viewModels.put(coach.zing.fitness.feature.workout.gym.weightpesonalization.PrireRixViewModel.class.getName(), () -> { app.workout.repository.PreferencesStoreAdapter efforts = new app.workout.repository.PreferencesStoreAdapter(new app.workout.data.PreferencesDataStore(s.context()));
        // One PreferencesStoreAdapter is made per ViewModel and passed to six use cases, so within
        // one screen all of them read and write through that same adapter instance.
        return new coach.zing.fitness.feature.workout.gym.weightpesonalization.PrireRixViewModel(new account.CodeVerifier(efforts), new account.DisabledChecker(efforts), new app.workout3.ItemRefresher(efforts), new app.workout3.DeleteWorkoutById(efforts), new app.workout3.ItemCleaner(efforts), new app.workout3.ItemUpdater(efforts), s.workoutQueue(), new app.mapping.ExerciseStateMapper(s.resourceProvider()), new app.analytics.ExertionAnalytics(s.eventDispatcher()), s.taskQueue(), new app.workout.spotlight.PrireRixSpotlight(s.context())); });
      // ---- body scan (the scan's steps on the scan's own navigator) ----
      viewModels.put(app.jalvebex.QuadeVioHostName.getClassName(), () -> new coach.zing.fitness.feature.body.scan.QuadeVioHostViewModel(quadeVioNavigator(), s.quadeVioScreenNavigator(), s.savePhotoUseCase(), savedStateHandle));
      // The scan's main step is produced by QuadeVioViewModelFactory and then passed through
      // quadeVio, like the other wrapped steps.
      viewModels.put(app.jalvebex.QuadeVioViewModelKey.getKey(), () -> quadeVio(app.jalvebex.QuadeVioViewModelFactory.createViewModel(quadeVioNavigator(), quadeVioCoordinator())));
      // Promo is not wrapped by quadeVio, so it gets its navigator and analytics only through its
      // constructor.
      viewModels.put(coach.zing.fitness.feature.body.scan.promo.QuadeVioPromoViewModel.class.getName(), () -> new coach.zing.fitness.feature.body.scan.promo.QuadeVioPromoViewModel(quadeVioNavigator(), s.profileFetcher(), new app.quadevio.promo.QuadeVioPromoMapper(), quadeVioCoordinator(), s.eventDispatcher()));
      // The PDF sample takes just the coordinator, the object that drops the scan component and
      // leaves its host.
      viewModels.put(coach.zing.fitness.feature.body.scan.pdfsample.QuadeVioPdfSampleViewModel.class.getName(), () -> new coach.zing.fitness.feature.body.scan.pdfsample.QuadeVioPdfSampleViewModel(quadeVioCoordinator()));
      // Privacy is constructed with quadeVioNavigator() and also wrapped by quadeVio, which
      // injects a navigator again from quadeVioNavigator().
      viewModels.put(coach.zing.fitness.feature.body.scan.privacy.QuadeVioPrivacyViewModel.class.getName(), () -> quadeVio(new coach.zing.fitness.feature.body.scan.privacy.QuadeVioPrivacyViewModel(quadeVioNavigator(), s.profileUpdater(), s.profileCompletionChecker(), s.scopeProvider(), s.quadeVioScreenNavigator(), savedStateHandle)));
      // The photo instruction step builds its own CameraPhotoInstructionMapper per ViewModel.
      viewModels.put(coach.zing.fitness.feature.body.scan.photoinstruction.CameraPhotoInstructionViewModel.class.getName(), () -> quadeVio(new coach.zing.fitness.feature.body.scan.photoinstruction.CameraPhotoInstructionViewModel(s.profileFetcher(), quadeVioNavigator(), new camera.photoinstruction.CameraPhotoInstructionMapper())));
      // The permission-denied step needs only a new CameraPermissionMapper besides what quadeVio
      // injects.
      viewModels.put(coach.zing.fitness.feature.body.scan.photoinstruction.QuadeVioCameraPermissionDeniedViewModel.class.getName(), () -> quadeVio(new coach.zing.fitness.feature.body.scan.photoinstruction.QuadeVioCameraPermissionDeniedViewModel(new camera.photoinstruction.CameraPermissionMapper())));
      // The camera step builds its own ScanGuidancePlayer. That player uses a new PlayerPool over
      // a data source factory named "body_scan", made from the app-wide cache factory.
      viewModels.put(coach.zing.fitness.feature.body.scan.camera.QuadeVioCameraViewModel.class.getName(), () -> quadeVio(new coach.zing.fitness.feature.body.scan.camera.QuadeVioCameraViewModel(s.savePhotoUseCase(), new coach.zing.fitness.feature.body.scan.camera.ScanGuidancePlayer(new app.player.PlayerPool(s.application(), s.cacheFactory().createDataSourceFactory("body_scan")), s.scopeProvider()), new coach.zing.fitness.feature.body.scan.camera.CameraStateMapper(), quadeVioNavigator())));
      // Front-photo upload both saves and reads photos through use cases made new on each call
      // over the one scan repository.
      viewModels.put(coach.zing.fitness.feature.body.scan.upload.UploadFrontPhotoViewModel.class.getName(), () -> quadeVio(new coach.zing.fitness.feature.body.scan.upload.UploadFrontPhotoViewModel(quadeVioNavigator(), s.savePhotoUseCase(), s.getPhotoUseCase(), new quadevio.upload.FrontPhotoMapper())));
      // Side-photo upload also holds the coordinator, so it can end the scan flow.
      viewModels.put(coach.zing.fitness.feature.body.scan.upload.UploadSidePhotoViewModel.class.getName(), () -> quadeVio(new coach.zing.fitness.feature.body.scan.upload.UploadSidePhotoViewModel(quadeVioNavigator(), s.savePhotoUseCase(), quadeVioCoordinator(), new quadevio.upload.SidePhotoMapper())));
      // The scan's profile step builds its own QuadeVioUiMapper from resources and the dialog
      // factory.
      viewModels.put(coach.zing.fitness.feature.body.scan.profile.QuadeVioProfileViewModel.class.getName(), () -> quadeVio(new coach.zing.fitness.feature.body.scan.profile.QuadeVioProfileViewModel(s.getPhotoUseCase(), s.profileUpdater(), s.profileFlowCombiner(), s.profileCompletionChecker(), quadeVioNavigator(), new app.quadevio4.QuadeVioUiMapper(s.resourceProvider(), s.settingsDialogFactory()), savedStateHandle)));
      // The analysis step builds UploadPhotosUseCase and ReplacementAlternativesInteractor fresh,
      // both over the singleton quadeVioRepository.
      viewModels.put(coach.zing.fitness.feature.body.scan.dalratro.DalraTroViewModel.class.getName(), () -> quadeVio(new coach.zing.fitness.feature.body.scan.dalratro.DalraTroViewModel(new coach.zing.fitness.body.scan.domain.usecase.UploadPhotosUseCase(s.application(), s.quadeVioRepository()), new usecases.ReplacementAlternativesInteractor(s.quadeVioRepository()), quadeVioNavigator(), savedStateHandle)));
      // The error step builds its UI state mapper per ViewModel and reads the saved photos again.
      viewModels.put(coach.zing.fitness.feature.body.scan.error.DalraTroErrorViewModel.class.getName(), () -> quadeVio(new coach.zing.fitness.feature.body.scan.error.DalraTroErrorViewModel(s.getPhotoUseCase(), new dalratro.error.DalraTroErrorUiStateMapper(s.resourceProvider()), quadeVioNavigator(), savedStateHandle)));
      // The report step builds its collaborators here: the result use case, with a new
      // PlanGenerator as the sample source, and the PDF download into the app cache. It also gets
      // a new QuadeVioPayWallManager per ViewModel; since that class keeps its scroll flag in an
      // instance field, each report starts with the flag false.
      viewModels.put(coach.zing.fitness.feature.body.scan.report.QuadeVioReportViewModel.class.getName(), () -> quadeVio(new coach.zing.fitness.feature.body.scan.report.QuadeVioReportViewModel(new C5.GetQuadeVioResultUseCase(s.quadeVioRepository(), new app.quadevio.data.PlanGenerator(), s.profileFetcher()), new body.scan.report.ProfileLoader(s.profileRepository()), new C5.DownloadPdfReportUseCase(s.application(), s.quadeVioRepository(), s.appConfigurationProvider()), new N6.QuadeVioPayWallManager(), quadeVioNavigator(), new app.report.ReportBuilder(s.settingsDialogFactory(), s.fitnessGoalMapper()), s.billingService(), new body.scan.report.BodyCompositionEvents(s.eventDispatcher()), quadeVioCoordinator())));
      // Feedback is not wrapped by quadeVio either; it reports through eventDispatcher directly.
      viewModels.put(coach.zing.fitness.feature.body.scan.feedback.QuadeVioFeedbackViewModel.class.getName(), () -> new coach.zing.fitness.feature.body.scan.feedback.QuadeVioFeedbackViewModel(s.eventDispatcher(), quadeVioCoordinator(), new quadevio.feedback.QuadeVioFeedbackUiStateFactory(s.resourceProvider())));
      // ---- fitness test (the host and its steps on the test's own component; results and debug from the main graph) ----
      viewModels.put(coach.zing.fitness.feature.fitnesstest.FitnessTestHostViewModel.class.getName(), () -> new coach.zing.fitness.feature.fitnesstest.FitnessTestHostViewModel(fitnessTest().getSurveyScope(), fitnessTest().getAudioCache(), fitnessTest().getExecutorService(), fitnessTest().getFitnessTestHelper(), new app.fitnesstest2.FitnessTestStateMapper(s.resourceProvider()), s.fitnessTestNavigator(), s.scopeProvider(), activityRetainedCImpl.fitnessTestComponentManager(), fitnessTest().getSensorRecorder(), savedStateHandle));
      // The toolbar shares the audio cache, pose emitter and sensor recorder of the current test
      // component with the host.
      viewModels.put(coach.zing.fitness.feature.fitnesstest.toolbar.FitnessTestToolbarViewModel.class.getName(), () -> new coach.zing.fitness.feature.fitnesstest.toolbar.FitnessTestToolbarViewModel(fitnessTest().getAudioCache(), fitnessTest().getFitnessTestHelper(), fitnessTest().getSensorRecorder()));
      // Preview moves on within the test through the test component's navigator (getSurveyScope).
      // fitnessTestNavigator is the main-graph one.
      viewModels.put(coach.zing.fitness.feature.fitnesstest.preview.FitnessTestPreviewViewModel.class.getName(), () -> new coach.zing.fitness.feature.fitnesstest.preview.FitnessTestPreviewViewModel(s.profileFetcher(), fitnessTest().getSurveyScope(), new preview.FitnessTestPreviewMapper(s.resourceProvider()), s.fitnessTestNavigator(), s.eventDispatcher()));
      // The manual builds a video guide provider and a guide tracker that reads the device volume
      // through a new AudioVolumeProvider.
      viewModels.put(coach.zing.fitness.feature.fitnesstest.manual.FitnessTestManualViewModel.class.getName(), () -> new coach.zing.fitness.feature.fitnesstest.manual.FitnessTestManualViewModel(s.profileFetcher(), new app.guide.VideoGuideProvider(s.resourceProvider()), fitnessTest().getSurveyScope(), s.fitnessTestNavigator(), s.appPermissionChecker(), new fitness.guide.FitnessTestGuideTracker(s.eventDispatcher(), new app.audio.AudioVolumeProvider(s.application()))));
      // Phone placement needs only the profile, the test navigator and the dispatcher.
      viewModels.put(coach.zing.fitness.feature.fitnesstest.manual.FitnessTestPhonePlacementManualViewModel.class.getName(), () -> new coach.zing.fitness.feature.fitnesstest.manual.FitnessTestPhonePlacementManualViewModel(s.profileFetcher(), fitnessTest().getSurveyScope(), s.eventDispatcher()));
      // Angle calibration creates its rotation listener and timer per ViewModel. Only the audio,
      // navigator and sensor recorder come from the test component.
      viewModels.put(coach.zing.fitness.feature.fitnesstest.calibration.FitnessTestAngleCalibrationViewModel.class.getName(), () -> new coach.zing.fitness.feature.fitnesstest.calibration.FitnessTestAngleCalibrationViewModel(new app.fitness.calibration.usecase.AngleCalibrationUseCase(), fitnessTest().getAudioCache(), new app.fitness.calibration.AngleCalibrationMessageFormatter(s.resourceProvider()), fitnessTest().getSurveyScope(), new app.orientation.RotationSensorListener(s.application()), new app.orientation.AngleAdjustmentTimer(s.eventDispatcher()), fitnessTest().getSensorRecorder()));
      // Pose adjustment shares the test component's pose pipeline: the result dispatcher, the
      // landmarker and the executor.
      viewModels.put(coach.zing.fitness.feature.fitnesstest.adjustment.FitnessTestPoseAdjustmentViewModel.class.getName(), () -> new coach.zing.fitness.feature.fitnesstest.adjustment.FitnessTestPoseAdjustmentViewModel(fitnessTest().getBodyMetricsProvider(), fitnessTest().getMeasurementHelper(), fitnessTest().getExecutorService(), fitnessTest().getFitnessTestHelper(), fitnessTest().getAudioCache(), fitnessTest().getSurveyScope(), new pose.adjustment.PoseAdjustmentPlugin(), s.appPermissionChecker(), new app.fitnesstest.PoseAdjustmentTracker(s.eventDispatcher())));
      // Squats, push-ups and running each get fitnessTestPermission(), a new PermissionNavigator
      // per ViewModel over the same test navigator.
      viewModels.put(coach.zing.fitness.feature.fitnesstest.exercise.squats.FitnessTestSquatsViewModel.class.getName(), () -> new coach.zing.fitness.feature.fitnesstest.exercise.squats.FitnessTestSquatsViewModel(fitnessTest().getBodyMetricsProvider(), fitnessTest().getMeasurementHelper(), fitnessTest().getExecutorService(), fitnessTest().getAudioCache(), fitnessTest().getSurveyScope(), SquatsRepCounter.create(), s.profileFetcher(), fitnessTestPermission(), new app.usecase.GetLatestUseCase(s.fitnessTestRepository()), new app.usecase.SaveItemUseCase(s.fitnessTestRepository()), new app.usecase.CreateSessionUseCase(s.fitnessTestRepository()), new app.exercise3.ExerciseVideoMapper(s.resourceProvider()), s.eventDispatcher(), fitnessTest().getDeviceMonitor()));
      // Push-ups build a new PushUpCounter per ViewModel, so counts never carry over between
      // screens.
      viewModels.put(coach.zing.fitness.feature.fitnesstest.exercise.pushups.FitnessTestPushUpsViewModel.class.getName(), () -> new coach.zing.fitness.feature.fitnesstest.exercise.pushups.FitnessTestPushUpsViewModel(fitnessTest().getBodyMetricsProvider(), fitnessTest().getMeasurementHelper(), fitnessTest().getExecutorService(), fitnessTest().getAudioCache(), fitnessTest().getSurveyScope(), fitnessTestPermission(), new app.pushup.PushUpCounter(), s.profileFetcher(), new app.usecase.GetLatestUseCase(s.fitnessTestRepository()), new app.usecase.SaveItemUseCase(s.fitnessTestRepository()), new app.exercise3.ExerciseVideoMapper(s.resourceProvider()), s.eventDispatcher()));
      // Running also builds the report. Its FitnessLevelCalculator takes two different
      // RecoveryCalculator classes, one from app.strength and one from app.recovery.
      viewModels.put(coach.zing.fitness.feature.fitnesstest.exercise.running.FitnessTestRunningViewModel.class.getName(), () -> new coach.zing.fitness.feature.fitnesstest.exercise.running.FitnessTestRunningViewModel(fitnessTest().getBodyMetricsProvider(), fitnessTest().getMeasurementHelper(), fitnessTest().getExecutorService(), fitnessTest().getAudioCache(), fitnessTest().getSurveyScope(), new pose.gait.SprintPhaseTracker(), s.profileFetcher(), fitnessTestPermission(), new app.usecase.GetLatestUseCase(s.fitnessTestRepository()), new app.usecase.SaveItemUseCase(s.fitnessTestRepository()), new app.usecase.BuildReportUseCase(s.fitnessTestRepository(), new app.fitness.score.FitnessLevelCalculator(new app.strength.RecoveryCalculator(), new app.recovery.RecoveryCalculator())), s.fitnessTestNavigator(), new app.exercise3.ExerciseVideoMapper(s.resourceProvider()), s.eventDispatcher()));
      // The rest step holds the test's audio and navigator, so it plays within the same component
      // as the exercises.
      viewModels.put(coach.zing.fitness.feature.fitnesstest.rest.LandeLioScreenViewModel.class.getName(), () -> new coach.zing.fitness.feature.fitnesstest.rest.LandeLioScreenViewModel(fitnessTest().getAudioCache(), fitnessTest().getSurveyScope(), fitnessTestPermission(), savedStateHandle, s.eventDispatcher()));
      // Results also open from the main graph, yet they still read getDeviceMonitor from
      // fitnessTest(), so a test component is resolved whenever results are created.
      viewModels.put(coach.zing.fitness.feature.fitnesstest.results.FitnessTestResultsViewModel.class.getName(), () -> new coach.zing.fitness.feature.fitnesstest.results.FitnessTestResultsViewModel(new app.usecase.GetSessionUseCase(s.fitnessTestRepository()), s.profileFetcher(), new app.usecase.UpdateSessionUseCase(s.fitnessTestRepository()), new app.usecase.ClearAllUseCase(s.fitnessTestRepository()), new app.results.ResultFormatter(s.resourceProvider(), new mapper.ResultMapper()), fitnessTest().getDeviceMonitor(), new results.ResultsAnalytics(s.eventDispatcher()), s.fitnessTestNavigator(), savedStateHandle));
      // In this section the analytics tab's fitness-test block is the one ViewModel that touches
      // no test component.
      viewModels.put(coach.zing.fitness.feature.analytics.fitnesstest.FitnessTestBlockViewModel.class.getName(), () -> new coach.zing.fitness.feature.analytics.fitnesstest.FitnessTestBlockViewModel(s.profileFlowSource(), new tests.ObserveFitnessTestResultUseCase(s.fitnessTestRepository()), new mappers.FitnessTestResultMapper(s.resourceProvider(), new mapper.ResultMapper()), s.fitnessTestNavigator(), s.eventDispatcher()));
      // The debug screen reads the live pose pipeline of the current test component.
      viewModels.put(coach.zing.fitness.feature.fitnesstest.debug.FitnessTestDebugViewModel.class.getName(), () -> new coach.zing.fitness.feature.fitnesstest.debug.FitnessTestDebugViewModel(fitnessTest().getBodyMetricsProvider(), fitnessTest().getMeasurementHelper(), fitnessTest().getExecutorService(), s.fitnessTestNavigator()));
      // ---- onboarding (the host and its steps, on the onboarding flow's navigator) ----
      viewModels.put(coach.zing.fitness.feature.onboarding.OnboardingHostViewModel.class.getName(), () -> new coach.zing.fitness.feature.onboarding.OnboardingHostViewModel(onboardingNavigator(), s.onboardingDataAccess(), s.progressCalculator(), s.onboardingCallbacks(), savedStateHandle));
      // Most onboarding steps take onboardingNavigator() and the shared progressCalculator. Goal
      // selection also writes through profileUpdater.
      viewModels.put(coach.zing.fitness.feature.onboarding.organic.goalselection.GoalSelectionViewModel.class.getName(), () -> new coach.zing.fitness.feature.onboarding.organic.goalselection.GoalSelectionViewModel(new onboarding.goalselection.ui.GoalSelectionUiMapper(s.resourceProvider()), s.profileUpdater(), s.progressCalculator(), s.onboardingDataAccess(), s.eventDispatcher(), onboardingNavigator()));
      // GetProgram and the welcome screen share one IsChallengeAvailableUseCase, so both switch to
      // the New-Year season on the same date.
      viewModels.put(app.onboarding4.GetProgramViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.organic.GetProgramViewModel(s.progressCalculator(), s.isChallengeAvailableUseCase(), s.eventDispatcher(), onboardingNavigator()));
      // The New-Year habit step only navigates and reports; its chosen habit is not saved here.
      viewModels.put(coach.zing.fitness.feature.onboarding.newyear.OnboardingNewYearHabitViewModel.class.getName(), () -> new coach.zing.fitness.feature.onboarding.newyear.OnboardingNewYearHabitViewModel(s.progressCalculator(), s.eventDispatcher(), onboardingNavigator()));
      // The resolution step can end onboarding through onboardingCallbacks, unlike the habit step
      // before it.
      viewModels.put(coach.zing.fitness.feature.onboarding.newyear.OnboardingNewYearResolutionViewModel.class.getName(), () -> new coach.zing.fitness.feature.onboarding.newyear.OnboardingNewYearResolutionViewModel(savedStateHandle, s.progressCalculator(), s.profileFlowCombiner(), s.fitnessGoalMapper(), s.eventDispatcher(), s.onboardingCallbacks(), onboardingNavigator()));
      // Personalize experience can also leave through onboardingCallbacks.
      viewModels.put(app.onboarding4.PersonalizeExperienceViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.organic.PersonalizeExperienceViewModel(s.progressCalculator(), s.eventDispatcher(), s.onboardingCallbacks(), onboardingNavigator()));
      // The three-step assessment builds a new ProgramIntroMapper per ViewModel.
      viewModels.put(app.onboarding4.ThreeStepsAssessmentViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.organic.ThreeStepsAssessmentViewModel(new app.onboarding4.ProgramIntroMapper(), s.profileFlowCombiner(), s.progressCalculator(), s.eventDispatcher(), onboardingNavigator()));
      // The loading step checks Health Connect availability with the same singleton the permission
      // steps below use.
      viewModels.put(app.onboarding4.OnboardingStepLoadingViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.organic.OnboardingStepLoadingViewModel(new coach.zing.fitness.feature.onboarding.organic.StepStateMapper(s.resourceProvider()), savedStateHandle, s.progressCalculator(), s.healthConnectAvailability(), s.eventDispatcher(), onboardingNavigator()));
      // This step builds its own PermissionAnalyticsReporter rather than the shared one used by
      // the Home permission screen.
      viewModels.put(coach.zing.fitness.feature.onboarding.permissions.OnboardingHCPermissionsViewModel.class.getName(), () -> new coach.zing.fitness.feature.onboarding.permissions.OnboardingHCPermissionsViewModel(s.progressCalculator(), s.healthConnectPermissions(), s.appPermissionChecker(), onboardingNavigator(), s.onboardingCallbacks(), new app.healthconnect2.PermissionAnalyticsReporter(s.eventDispatcher(), s.healthConnectPermissions())));
      // The not-installed step creates a new PermissionMapper; the singleton one is used by the
      // Home permission UI mapper.
      viewModels.put(coach.zing.fitness.feature.onboarding.permissions.OnboardingHCNotInstalledViewModel.class.getName(), () -> new coach.zing.fitness.feature.onboarding.permissions.OnboardingHCNotInstalledViewModel(s.progressCalculator(), new permission.mapping.PermissionMapper(), s.healthConnectAvailability(), s.onboardingCallbacks(), onboardingNavigator(), s.eventDispatcher()));
      // The profile step gets a new ZenraNiaFactory and a ProfileStateMapper built per ViewModel
      // from resources, the dialog factory and the goal mapper.
      viewModels.put(app.onboarding.ui.OnboardingProfileViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.profile.OnboardingProfileViewModel(s.profileFlowCombiner(), s.profileUpdater(), s.onboardingDataAccess(), s.progressCalculator(), new app.onboarding.ui.ZenraNiaFactory(), new coach.zing.fitness.feature.onboarding.profile.ProfileStateMapper(s.resourceProvider(), s.settingsDialogFactory(), s.fitnessGoalMapper()), s.onboardingAnalytics(), onboardingNavigator()));
      // Body type reads the profile flow and writes through profileUpdater.
      viewModels.put(app.onboarding4.BodyTypeViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.organic.BodyTypeViewModel(new app.onboarding4.BodyTypeUiStateMapper(s.resourceProvider()), onboardingNavigator(), s.progressCalculator(), s.onboardingDataAccess(), s.profileUpdater(), s.eventDispatcher(), s.profileFlowCombiner()));
      viewModels.put(app.onboarding4.InjuriesViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.organic.InjuriesViewModel(new app.onboarding4.BodyAreasStateFactory(), s.progressCalculator(), s.profileUpdater(), s.eventDispatcher(), onboardingNavigator()));
      // Live view is one of the few steps without progressCalculator.
      viewModels.put(app.onboarding4.LiveViewViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.organic.LiveViewViewModel(s.profileFetcher(), s.profileFlowCombiner(), s.eventDispatcher(), onboardingNavigator()));
      viewModels.put(app.onboarding4.BodyAreasViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.organic.BodyAreasViewModel(new app.onboarding4.BodyAreasUiStateMapper(s.resourceProvider()), s.progressCalculator(), s.profileFlowCombiner(), s.profileUpdater(), s.eventDispatcher(), onboardingNavigator()));
      viewModels.put(app.onboarding4.FitnessLevelViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.organic.FitnessLevelViewModel(new app.onboarding4.FitnessLevelUiStateMapper(s.resourceProvider()), s.progressCalculator(), s.onboardingDataAccess(), s.profileUpdater(), s.eventDispatcher(), onboardingNavigator()));
      viewModels.put(app.onboarding4.OnboardingActivitiesViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.organic.OnboardingActivitiesViewModel(new app.onboarding4.OnboardingActivitiesMapper(s.resourceProvider()), s.progressCalculator(), s.profileUpdater(), s.eventDispatcher(), onboardingNavigator()));
      viewModels.put(app.onboarding4.AddCardioViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.organic.AddCardioViewModel(s.profileFlowCombiner(), s.eventDispatcher(), onboardingNavigator()));
      // The goal graph mapper takes no arguments.
      viewModels.put(app.onboarding4.GoalGraphViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.organic.GoalGraphViewModel(s.profileFlowCombiner(), s.progressCalculator(), new app.onboarding4.GoalGraphUiStateMapper(), s.eventDispatcher(), onboardingNavigator()));
      viewModels.put(app.onboarding4.GymTypeViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.organic.GymTypeViewModel(new app.onboarding4.GymTypeStateFactory(), s.progressCalculator(), s.profileUpdater(), s.onboardingDataAccess(), s.eventDispatcher(), onboardingNavigator()));
      // QuateNo combines profile, onboarding analytics and data access.
      viewModels.put(coach.zing.fitness.feature.onboarding.quateno.QuateNoViewModel.class.getName(), () -> new coach.zing.fitness.feature.onboarding.quateno.QuateNoViewModel(s.profileFlowCombiner(), new app.quateno.QuateNoStateMapper(s.resourceProvider()), s.onboardingAnalytics(), s.progressCalculator(), s.onboardingDataAccess(), onboardingNavigator()));
      // Equipment builds two mappers per ViewModel over the shared section and sections mappers.
      viewModels.put(coach.zing.fitness.feature.onboarding.equipment.OnboardingEquipmentViewModel.class.getName(), () -> new coach.zing.fitness.feature.onboarding.equipment.OnboardingEquipmentViewModel(new app.onboarding.equipment.EquipmentScreenStateMapper(s.sectionMapper()), new app.onboarding.equipment.EquipmentStateMapper(s.equipmentSectionsMapper(), s.resourceProvider()), s.profileUpdater(), s.profileFlowCombiner(), s.onboardingDataAccess(), s.progressCalculator(), s.onboardingAnalytics(), onboardingNavigator()));
      viewModels.put(app.onboarding4.EffectiveExercisesViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.organic.EffectiveExercisesViewModel(new app.onboarding4.WorkoutPlanBuilder(s.resourceProvider()), s.profileFlowCombiner(), s.progressCalculator(), s.eventDispatcher(), onboardingNavigator(), savedStateHandle));
      viewModels.put(coach.zing.fitness.feature.onboarding.time.WorkoutTimeViewModel.class.getName(), () -> new coach.zing.fitness.feature.onboarding.time.WorkoutTimeViewModel(s.profileFlowCombiner(), onboardingNavigator(), s.onboardingAnalytics(), s.progressCalculator(), new app.progress2.ProgressStateMapper(s.resourceProvider())));
      // The weekly plan builds its own PlanStateMapper from resources.
      viewModels.put(coach.zing.fitness.feature.onboarding.weeklyplan.WeeklyWorkoutSetViewModel.class.getName(), () -> new coach.zing.fitness.feature.onboarding.weeklyplan.WeeklyWorkoutSetViewModel(onboardingNavigator(), s.profileFlowCombiner(), s.onboardingAnalytics(), s.profileUpdater(), s.profileFetcher(), s.progressCalculator(), s.onboardingDataAccess(), new app.plan.PlanStateMapper(s.resourceProvider())));
      viewModels.put(coach.zing.fitness.feature.onboarding.calisthenics.OnboardingCalisthenicsViewModel.class.getName(), () -> new coach.zing.fitness.feature.onboarding.calisthenics.OnboardingCalisthenicsViewModel(s.progressCalculator(), s.profileFetcher(), new onboarding2.SettingsStateMapper(), onboardingNavigator(), s.onboardingAnalytics()));
      // Adjusting and MidaTor are the two steps handed onboardingCoordinator(), the object that
      // can close the whole flow.
      viewModels.put(app.onboarding.adjusting.WorkoutAdjustingViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.onboarding.adjusting.WorkoutAdjustingViewModel(onboardingNavigator(), s.healthConnectAvailability(), savedStateHandle, new app.onboarding.adjusting.OnboardingAdjustingStateFactory(), s.profileFlowCombiner(), new onboarding.OnboardingStateReader(s.onboardingDataAccess()), s.progressCalculator(), onboardingCoordinator(), s.profileUpdater(), s.onboardingRepository(), s.onboardingAnalytics()));
      // MidaTor holds accountCreator, the singleton built from SessionManager2, ProfileFetcher,
      // app.account.ProfileSync and RememberMeUpdater, together with a new CooldownChecker.
      viewModels.put(coach.zing.fitness.feature.onboarding.organic.midator.MidaTorViewModel.class.getName(), () -> new coach.zing.fitness.feature.onboarding.organic.midator.MidaTorViewModel(s.profileFlowCombiner(), new app.challenge.CooldownChecker(s.challengeRepository()), new app.loader.OnboardingDataLoader(s.onboardingDataAccess()), onboardingCoordinator(), s.profileUpdater(), s.accountCreator(), new zenrania.WorkoutPlanMapper(s.resourceProvider()), s.eventDispatcher(), s.scopeProvider(), onboardingNavigator()));
      // The welcome step is keyed through WelcomeScreenViewModelKey.getKey().
      viewModels.put(app.onboarding.welcome.WelcomeScreenViewModelKey.getKey(), () -> new coach.zing.fitness.feature.onboarding.welcome.WelcomeScreenViewModel(s.isChallengeAvailableUseCase(), onboardingNavigator(), s.onboardingAnalytics()));
      // Subscription details build a new SubscriptionDetailsMapper per ViewModel.
      viewModels.put(coach.zing.fitness.feature.onboarding.details.SubscriptionDetailsViewModel.class.getName(), () -> new coach.zing.fitness.feature.onboarding.details.SubscriptionDetailsViewModel(onboardingNavigator(), new app.onboarding.details.SubscriptionDetailsMapper(), s.progressCalculator(), s.onboardingAnalytics()));
      // Enter name writes through profileUpdater and onboarding data access.
      viewModels.put(coach.zing.fitness.feature.onboarding.entername.EnterNameViewModel.class.getName(), () -> new coach.zing.fitness.feature.onboarding.entername.EnterNameViewModel(s.profileUpdater(), s.onboardingAnalytics(), s.onboardingDataAccess(), s.progressCalculator(), onboardingNavigator()));
      // custom workout: the builder, its equipment and health-restriction pages, its what's-new intro
      viewModels.put(coach.zing.fitness.feature.workout.custom.QuataVioViewModel.class.getName(), () -> new coach.zing.fitness.feature.workout.custom.QuataVioViewModel(new app.workout3.SaveWorkoutUseCase(s.workoutStore()), new app.workout3.WorkoutTypeEquipmentUseCase(s.scheduleStore()), new workout.equipment.ProfileEquipmentSync(s.profileRepository(), s.scheduleStore()), new app.workout3.UserWorkoutsUseCase(s.profileRepository(), s.draftStore()), new workout.equipment.EquipmentFlowProvider(s.scheduleStore(), s.profileRepository()), new app.injury.InjuryQuery(s.draftStore()), s.profileFetcher(), s.quataVioView(), new app.workout.mapper3.WorkoutFormMapper(s.resourceProvider()), new app.workout.mapper3.WorkoutOptionsProvider(), new app.workout.mapper3.WorkoutRequestBuilder(), new workout.analytics.WorkoutLogger(s.eventDispatcher())));
      // Custom-workout equipment edits go through scheduleStore, the EquipmentRepositoryImpl
      // singleton that the builder screen also reads.
      viewModels.put(coach.zing.fitness.feature.workout.custom.equipment.QuataVioEquipmentViewModel.class.getName(), () -> new coach.zing.fitness.feature.workout.custom.equipment.QuataVioEquipmentViewModel(new workout.equipment.EquipmentUpdater(s.scheduleStore()), new app.workout3.WorkoutTypeEquipmentUseCase(s.scheduleStore()), new app.equipment2.EquipmentStateMapper(s.equipmentSectionsMapper()), s.sectionStateMapper(), s.quataVioView(), savedStateHandle));
      // Health restrictions save through a new InjurySaver over draftStore, the
      // InjuryRepositoryImpl singleton.
      viewModels.put(coach.zing.fitness.feature.workout.custom.restrictions.QuataVioHealthRestrictionsViewModel.class.getName(), () -> new coach.zing.fitness.feature.workout.custom.restrictions.QuataVioHealthRestrictionsViewModel(s.profileFetcher(), s.healthRestrictionsStateMapper(), s.healthRestrictionsMapper(), s.quataVioView(), new app.injury.InjurySaver(s.draftStore()), new app.workout3.UserWorkoutsUseCase(s.profileRepository(), s.draftStore())));
      // What's new syncs through a new SyncUseCase over whatsNewRepository.
      viewModels.put(coach.zing.fitness.feature.workout.custom.whatsnew.QuataVioWhatsNewViewModel.class.getName(), () -> new coach.zing.fitness.feature.workout.custom.whatsnew.QuataVioWhatsNewViewModel(new domain.sync.SyncUseCase(s.whatsNewRepository()), s.quataVioView(), s.eventDispatcher()));
      // ---- workout players: the home (video-guided) and gym hosts ----
      viewModels.put(app.workout.gym.HomeWorkoutViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.workout.gym.HomeWorkoutViewModel(s.getWorkoutExerciseSetsUseCase(), s.getWorkoutByIdUseCase(), s.observeWorkoutById(), s.getWorkoutConfigUseCase(), s.workoutTimelineBuilder(), s.homeWorkoutStateCallbacks(), s.coachPlayer(), s.workoutProgressClearer(), s.workoutQueue(), s.lifecycleManager(), s.playerHolder(), s.profileFlowCombiner(), s.exerciseFlowView(), s.stateUiMapper(), s.warmupAdvancer(), s.finishWorkoutUseCase(), s.refreshUseCase(), s.getWorkoutNumberUseCase(), s.workoutAnalytics(), s.scopeProvider(), savedStateHandle, s.workoutProgressTracker(), s.getSetExerciseChangesUseCase(), s.workoutPauseTracker(), new app.progress.WorkoutObserver(s.workoutStore(), s.scopeProvider())));
      // The gym host shares the queue, lifecycle and player holder singletons with the home host.
      // It gets gymWorkoutCallbacks, a new lambda per call, in place of the coach player.
      viewModels.put(app.workout.gym.GymWorkoutViewModelKey.getViewModelKey(), () -> new coach.zing.fitness.feature.workout.gym.GymWorkoutViewModel(s.getWorkoutExerciseSetsUseCase(), s.getWorkoutByIdUseCase(), s.observeWorkoutById(), s.getWorkoutConfigUseCase(), s.workoutSessionBuilder(), s.workoutProgressClearer(), s.profileFlowCombiner(), s.workoutQueue(), s.lifecycleManager(), s.playerHolder(), s.exerciseFlowView(), s.stateUiMapper(), savedStateHandle, s.scopeProvider(), s.workoutAnalytics(), s.finishWorkoutUseCase(), s.refreshUseCase(), s.warmupAdvancer(), s.getWorkoutNumberUseCase(), s.workoutProgressTracker(), s.gymWorkoutCallbacks(), s.taskQueue(), s.exerciseListSpotlight(), s.getSetExerciseChangesUseCase(), new app.tracking.WorkoutAnalyticsTracker(s.eventDispatcher()), s.workoutPauseTracker(), new app.progress.WorkoutObserver(s.workoutStore(), s.scopeProvider())));
    }

    /** The body scan's navigator, from the scan's component its manager keeps. */
    private Navigator quadeVioNavigator() {
      // Each call asks the manager again; nothing is cached here, so once the manager has dropped
      // a component the next call sees whatever the manager holds then.
      return activityRetainedCImpl.quadeVioComponentManager().navigator();
    }

    /** Ends the body scan: drops its component, then leaves its host. */
    private app.pellalin.QuadeVioCoordinator quadeVioCoordinator() {
      // A new coordinator per call, pairing the retained manager with the main-graph screen
      // navigator.
      return new app.pellalin.QuadeVioCoordinator(activityRetainedCImpl.quadeVioComponentManager(), singletonCImpl.quadeVioScreenNavigator());
    }

    /** A scan step's view model with the scan's analytics and navigator set, as its host injects them. */
    private <T extends coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel> T quadeVio(T model) {
      // Sets analytics after construction, so the wrapped constructors need not take
      // eventDispatcher.
      app.jalvebex.QuadeVioHostInjector.injectAnalytics(model, singletonCImpl.eventDispatcher());
      // The navigator goes in second, through the same host injector, from the same
      // quadeVioNavigator() lookup.
      app.jalvebex.QuadeVioHostInjector.injectNavigator(model, quadeVioNavigator());
      // Returns the same instance, typed as passed, so the provider lambda can return it as its
      // ViewModel.
      return model;
    }

    /** The fitness test's component (navigator, pose, audio), built when the test starts and dropped when its host goes. */
    private fitness.test.FitnessTestComponent fitnessTest() {
      // Resolved per call through Hilt's EntryPoints on the retained manager. FitnessTestCImpl
      // memoizes its providers, so repeated calls within one component return the same audio
      // cache, executor and pose objects.
      return dagger.hilt.EntryPoints.get(activityRetainedCImpl.fitnessTestComponentManager(), fitness.test.FitnessTestComponent.class);
    }

    /** Back to the test's preview when the camera permission was taken away meanwhile. */
    private permission.nav.PermissionNavigator fitnessTestPermission() {
      // A new PermissionNavigator per call, pairing the app's permission checker with the test's
      // navigator.
      return new permission.nav.PermissionNavigator(singletonCImpl.appPermissionChecker(), fitnessTest().getSurveyScope());
    }

    /** The replace/add-exercise flow's component (navigator, analytics, selection), built when the flow opens. */
    private app.melrenia.di.MelreNiaComponent melreNia() {
      // Follows the fitnessTest() pattern. Each call goes through the manager, and MelreNiaCImpl's
      // providers keep one navigator, selection and analytics set per flow component.
      return dagger.hilt.EntryPoints.get(activityRetainedCImpl.melreNiaComponentManager(), app.melrenia.di.MelreNiaComponent.class);
    }

    /** Ends the replace/add-exercise flow: drops its component, then closes its host. */
    private app.exercise.templates.MelreNiaCleanup melreNiaCleanup() {
      // New per call, pairing the flow's manager with the app's CloseListener.
      return new app.exercise.templates.MelreNiaCleanup(activityRetainedCImpl.melreNiaComponentManager(), singletonCImpl.closeListener());
    }

    /** The onboarding flow's navigator, from the onboarding component its manager keeps. */
    private Navigator onboardingNavigator() {
      // OnboardingCoordinators turns the retained onboarding manager into its navigator on each
      // call.
      return app.onboarding3.OnboardingCoordinators.INSTANCE.provideCoordinator(activityRetainedCImpl.onboardingComponentManager());
    }

    /** Ends the onboarding flow: drops its component, then tells the app. */
    private onboarding.OnboardingCoordinator onboardingCoordinator() {
      // Built anew per call from the app's onboardingCallbacks and the retained manager.
      return new onboarding.OnboardingCoordinator(singletonCImpl.onboardingCallbacks(), activityRetainedCImpl.onboardingComponentManager());
    }

    /** The auth host's navigator, from the auth component of the host now open. */
    private Navigator authNavigator() {
      // app.factory.ResultMapper, a different class from app.workout.dto.ResultMapper, maps the
      // lazy auth component to its navigator.
      return app.factory.ResultMapper.map(activityRetainedCImpl.lazyAuthComponent());
    }

    /** The settings host's navigator, from the settings component its manager keeps. */
    private Navigator settingsNavigator() {
      // SettingsResolver reads the navigator out of the retained CachedSettings, so every settings
      // ViewModel resolves it in the same way.
      return settings.component.SettingsResolver.INSTANCE.resolveComponent(activityRetainedCImpl.cachedSettings());
    }

    /**
     * Fills a fresh map on each call. The values are lambdas, so the cost is only the puts.
     */
    private Map<String, Provider<ViewModel>> viewModelProviders() {
      // LinkedHashMap keeps registration order. A second put with an existing key replaces the
      // first provider without error, so two ViewModels mapped to one key leave only the later one
      // reachable.
      Map<String, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
      // Filling is separate from creation so that getViewModelKeys can reuse the same list of
      // puts.
      putViewModels(viewModels);
      return viewModels;
    }

    /**
     * Hilt's ViewModel map: rebuilt on every call, with string keys read as class keys.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // LazyClassKeyMap matches the class-name strings against classes by name, so a misspelled
      // key string matches no class.
      return LazyClassKeyMap.of(viewModelProviders());
    }

    /**
     * The assisted map, rebuilt on each call in the same way.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Its values are factory objects, not providers, and are used as they are.
      return LazyClassKeyMap.of(assistedFactories());
    }

    /** The assisted ViewModels' factories by class name, handed to hiltViewModel's creation callback. */
    private Map<String, Object> assistedFactories() {
      // Same alias as in putViewModels. Each s.x() here runs only when a factory's method is
      // called with its state.
      SingletonCImpl s = singletonCImpl;
      // Insertion order is kept; the keys also join the activity's key set.
      Map<String, Object> factories = new LinkedHashMap<>();
      // ---- workout preview and exercise list: one management list per WorkoutSettings key ----
      factories.put(coach.zing.fitness.presentation.workout.management.WorkoutManagementViewModel.class.getName(), (coach.zing.fitness.presentation.workout.management.WorkoutManagementViewModel.ViewModelFactory) settings -> new coach.zing.fitness.presentation.workout.management.WorkoutManagementViewModel(settings, s.getWorkoutExerciseSetsUseCase(), s.getWorkoutByIdUseCase(), s.supersetMoveHandler(), s.profileFetcher(), s.workoutProgressTracker(), s.appDispatchers(), s.workoutManagementUiMapper(), new reorder.ReorderState(new reorder.ReorderCommandCalculator()), new management.ReorderingAnalytics(s.eventDispatcher())));
      // ---- gym player: one exercise page per GymExerciseState ----
      factories.put(coach.zing.fitness.feature.workout.gym.exercise.GymWorkoutExerciseViewModel.class.getName(), (coach.zing.fitness.feature.workout.gym.exercise.GymWorkoutExerciseViewModel.Factory) state -> new coach.zing.fitness.feature.workout.gym.exercise.GymWorkoutExerciseViewModel(state, s.workoutQueue(), s.lifecycleManager(), s.taskQueue(), s.workoutSyncUseCase(), s.videoReadyCache(), s.observeExerciseChangesForExercise(), s.gymExerciseUiStateMapper(), s.roundSummaryMapper(), s.workoutProgressSaver(), s.workoutProgressTracker(), s.workoutContextTracker(), s.exerciseListSpotlight(), s.gymExerciseMenuSpotlight(), s.gymExerciseRepsWeightSpotlight(), s.solneNoStateHolder(), s.workoutPauseTracker(), s.scopeProvider()));
      // ---- gym player: one set preview per GymSetPreviewState (the set's preview and its completed preview) ----
      factories.put(coach.zing.fitness.feature.workout.gym.setpreview.WorkoutSetPreviewViewModel.class.getName(), (coach.zing.fitness.feature.workout.gym.setpreview.WorkoutSetPreviewViewModel.Factory) state -> new coach.zing.fitness.feature.workout.gym.setpreview.WorkoutSetPreviewViewModel(state, s.workoutQueue(), s.lifecycleManager(), s.taskQueue(), s.workoutSyncUseCase(), s.workout3WorkoutSyncer(), s.workoutSessionStarter(), new app.workout3.ObserveSetById(s.workoutStore()), s.workoutProgressTracker(), new app.workout3.ObserveExerciseChangesBySet(s.exerciseChangesRepository()), s.workoutProgressTracker(), s.workoutAnalytics(), new app.round.RoundStateMapper(s.resourceProvider(), s.roundUiStateMapper(), s.dialogUiStateMapper()), new app.workout.spotlight.SetPreviewReplaceSpotlight(s.context()), new app.workout.spotlight.SetPreviewRepsWeightSpotlight(s.context()), s.exerciseListSpotlight(), s.solneNoStateHolder(), new app.dispatch.SetPreviewNavigator(s.navigator()), new app.workout3.ProgressRecorder(s.metricsRepository()), new app.workout3.WorkoutProgressTimeFiller(s.metricsRepository()), s.workoutPauseTracker(), s.scopeProvider()));
      // ---- workout players' pages (home: exercise, rest; both: set complete, finish) ----
      factories.put(coach.zing.fitness.feature.workout.gym.exercise.WorkoutExerciseViewModel.class.getName(), (coach.zing.fitness.feature.workout.gym.exercise.WorkoutExerciseViewModel.WorkoutExerciseViewModelFactory) state -> new coach.zing.fitness.feature.workout.gym.exercise.WorkoutExerciseViewModel(state, s.workoutQueue(), s.lifecycleManager(), new app.exercise.ui.WorkoutExerciseUiStateMapper(), s.videoReadyCache(), new app.workout3.WorkoutProgressSaver(s.metricsRepository()), s.workoutProgressTracker(), s.restStateCallbacks(), s.workoutPauseTracker(), s.scopeProvider()));
      // The rest page's factory passes the assisted state as the sixth constructor argument, not
      // the first as the others do; the position follows that constructor.
      factories.put(coach.zing.fitness.feature.workout.gym.rest.WorkoutRestViewModel.class.getName(), (coach.zing.fitness.feature.workout.gym.rest.WorkoutRestViewModel.RestTimerViewModelFactory) state -> new coach.zing.fitness.feature.workout.gym.rest.WorkoutRestViewModel(new workout.rest.WorkoutRestStateMapper(), s.restStateCallbacks(), s.workoutQueue(), s.lifecycleManager(), s.workoutAnalytics(), state, s.workoutPauseTracker(), s.scopeProvider()));
      // Set complete builds its own ProgressRecorder, time filler, title formatter and UI mapper
      // per ViewModel from the metrics repository and resources.
      factories.put(coach.zing.fitness.presentation.setcomplete.WorkoutSetCompleteViewModel.class.getName(), (coach.zing.fitness.presentation.setcomplete.WorkoutSetCompleteViewModel.Factory) state -> new coach.zing.fitness.presentation.setcomplete.WorkoutSetCompleteViewModel(state, s.restStateCallbacks(), s.workoutAnalytics(), s.workoutProgressTracker(), new app.workout3.ProgressRecorder(s.metricsRepository()), new app.workout3.WorkoutProgressTimeFiller(s.metricsRepository()), s.workoutQueue(), s.lifecycleManager(), new app.ui.setcomplete.SetCompleteUiMapper(new mapper.WorkoutSetTitleFormatter(s.resourceProvider()), s.resourceProvider()), s.workoutPauseTracker(), s.scopeProvider()));
      // Finish shares finishWorkoutUseCase and refreshUseCase with the two player hosts.
      factories.put(coach.zing.fitness.presentation.finish.WorkoutFinishViewModel.class.getName(), (coach.zing.fitness.presentation.finish.WorkoutFinishViewModel.WorkoutFinishViewModelFactory) state -> new coach.zing.fitness.presentation.finish.WorkoutFinishViewModel(state, s.workoutQueue(), s.lifecycleManager(), s.restStateCallbacks(), s.finishWorkoutUseCase(), s.refreshUseCase(), s.exerciseFlowView(), new workout.finish.WorkoutFinishUiMapper(), s.workoutAnalytics(), s.videoReadyCache(), s.workoutPauseTracker(), s.scopeProvider()));
      // Returns a new map; no factory has been called yet.
      return factories;
    }
  }

  /** The activity component: MainActivity's fields, the ViewModel keys and the entry points composables use. */
  private static final class ActivityCImpl extends MainActivityBase {
    /**
     * The app-wide bindings that MainActivity's fields are set from.
     */
    private final SingletonCImpl singletonCImpl;
    /**
     * Source of the flow managers that this component's entry points return.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final Activity activity;

    /**
     * Built only by ActivityCBuilder.build, with all three values already checked there.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activity;
    }

    /**
     * Sets MainActivity's fields from app-wide singletons through MainActivityInjector. The
     * activity therefore holds the same billing service and navigator as the ViewModels.
     */
    @Override
    public void injectMainActivity(MainActivity activity) {
      // The purchase manager, under its BillingService type.
      MainActivityInjector.setBillingService(activity, singletonCImpl.billingService());
      MainActivityInjector.setDeepLinkHandler(activity, singletonCImpl.deepLinkHandler());
      // The API client is the app's single Retrofit instance, carrying the auth, retry and logging
      // interceptors.
      MainActivityInjector.setApiClient(activity, singletonCImpl.retrofit());
      // The same navigator that most ViewModels send routes to.
      MainActivityInjector.setNavigator(activity, singletonCImpl.navigator());
      // The tracker that reports streak notification events through StreakProtectionAnalytics.
      MainActivityInjector.setStreakNotificationTracker(activity, singletonCImpl.streakNotificationTracker());
    }

    /**
     * Hilt asks for this to build ViewModel factories for the activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Hands over the key set and a builder for ViewModel components; that builder makes one
      // ViewModelCImpl per ViewModel.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /** The keys of the ViewModel map; a class not among them is created by the default factory. */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Collects names as strings first; LazyClassKeyMap turns them into class keys at the end.
      Map<String, Boolean> keys = new LinkedHashMap<>();
      // A throwaway ViewModelCImpl with a null handle and lifecycle. Only keySet() is read, so no
      // provider runs and the nulls reach no constructor; the key set then follows putViewModels
      // without a second list.
      for (String name : new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, null, null).viewModelProviders().keySet()) {
        // Every value is TRUE; only the presence of a key matters.
        keys.put(name, Boolean.TRUE);
      }
      // Assisted ViewModels count as keys too. A name present in both maps stays as one entry.
      for (String name : new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, null, null).assistedFactories().keySet()) {
        keys.put(name, Boolean.TRUE);
      }
      // Built anew on each call, like the maps it is read from.
      return LazyClassKeyMap.of(keys);
    }

    /**
     * Hilt's ViewModel component builder for this activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder on each call, tied to this activity's retained component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    // ---- entry points of the feature hosts ----
    @Override
    public LazyAuthComponent getAuthManager() {
      // The auth host and the auth ViewModels get the same LazyAuthComponent through
      // ActivityRetainedCImpl.
      return activityRetainedCImpl.lazyAuthComponent();
    }

    /**
     * The fitness test host's entry point.
     */
    @Override
    public FitnessTestComponentManager getManager() {
      // The same manager that fitnessTest() in ViewModelCImpl asks, so host and ViewModels see one
      // test component.
      return activityRetainedCImpl.fitnessTestComponentManager();
    }

    @Override
    public PlayerHolder getPlayerHolder() {
      // The player holder is app-wide, so composables in any activity share it.
      return singletonCImpl.playerHolder();
    }
  }

  /** Lives as long as the activity's ViewModelStore: the feature hosts' component managers. */
  private static final class ActivityRetainedCImpl extends SettingsBase {
    /**
     * Set in the constructor and used by the flow managers' factory lambdas when they run.
     */
    private SingletonCImpl singletonCImpl;
    /**
     * Kept so savedStateHandle() can derive the handle on each request.
     */
    private final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Made on the first request and kept for this retained component.
     */
    private final Provider<ActivityRetainedLifecycle> activityRetainedLifecycle = singleton(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);

    /**
     * Built only through ActivityRetainedCBuilder.build.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonCImpl = singletonCImpl;
      this.savedStateHandleHolder = savedStateHandleHolder;
    }

    /**
     * Not cached: each call asks the module factory for the handle from the holder.
     */
    SavedStateHandle savedStateHandle() {
      return SavedStateHandleModule_ProvideSavedStateHandleFactory.provideSavedStateHandle(savedStateHandleHolder);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activities built here share this retained component, including its flow managers.
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the one lifecycle object made for this component.
      return activityRetainedLifecycle.get();
    }

    // ---- component managers of the feature hosts ----
    // Each feature host (auth, onboarding, settings, replace exercise, fitness test) has its own
    // component below; its manager, kept here, builds it when the host opens and drops it when the
    // host ends, and both the activity's entry points and the ViewModels reach it through here.
    private final Provider<LazyAuthComponent> lazyAuthComponent = singleton(() -> new LazyAuthComponent(() -> (Module.Factory) () -> new AuthCImpl(singletonCImpl)));
    /**
     * The manager's factory lambda creates a new AuthCImpl, with its own navigator, whenever the
     * manager builds a component.
     */
    LazyAuthComponent lazyAuthComponent() { return lazyAuthComponent.get(); }
    /**
     * Each onboarding run the manager builds gets a new OnboardingCImpl and so a new navigator.
     */
    private final Provider<OnboardingComponentManager> onboardingComponentManager = singleton(() -> new OnboardingComponentManager(() -> () -> new OnboardingCImpl(singletonCImpl)));
    /**
     * Shared by the onboarding ViewModels through onboardingNavigator() and
     * onboardingCoordinator().
     */
    OnboardingComponentManager onboardingComponentManager() { return onboardingComponentManager.get(); }
    /**
     * The lambda is cast to settings.component.SettingsCallbacks.Component, the type
     * CachedSettings is built from, and each build yields a new SettingsCImpl.
     */
    private final Provider<CachedSettings> cachedSettings = singleton(() -> new CachedSettings(() -> (settings.component.SettingsCallbacks.Component) () -> new SettingsCImpl(singletonCImpl)));
    /**
     * Read by SettingsViewModel directly and by settingsNavigator().
     */
    CachedSettings cachedSettings() { return cachedSettings.get(); }
    /**
     * Unlike the others, the scan's manager gets a lambda that makes a RouteNavigatorImpl
     * directly; no component class sits behind it.
     */
    private final Provider<app.quadevio.component.QuadeVioComponentManager> quadeVioComponentManager = singleton(() -> new app.quadevio.component.QuadeVioComponentManager(() -> new app.navigation.RouteNavigatorImpl(singletonCImpl.scopeProvider())));
    /**
     * Read by quadeVioNavigator() and quadeVioCoordinator().
     */
    app.quadevio.component.QuadeVioComponentManager quadeVioComponentManager() { return quadeVioComponentManager.get(); }
    /**
     * Each replace or add flow the manager builds gets a fresh MelreNiaCImpl with its own
     * selection.
     */
    private final Provider<MelreNiaComponentManager> melreNiaComponentManager = singleton(() -> new MelreNiaComponentManager(() -> () -> new MelreNiaCImpl(singletonCImpl)));
    /**
     * Read by melreNia() and melreNiaCleanup().
     */
    MelreNiaComponentManager melreNiaComponentManager() { return melreNiaComponentManager.get(); }
    /**
     * Each test run the manager builds gets a fresh FitnessTestCImpl with its own pose pipeline
     * and audio.
     */
    private final Provider<FitnessTestComponentManager> fitnessTestComponentManager = singleton(() -> new FitnessTestComponentManager(() -> () -> new FitnessTestCImpl(singletonCImpl)));
    /**
     * Also returned by ActivityCImpl.getManager, so the test host and ViewModels share it.
     */
    FitnessTestComponentManager fitnessTestComponentManager() { return fitnessTestComponentManager.get(); }
  }

  /** The auth host's component: the navigator of the auth screens. */
  private static final class AuthCImpl extends RateBase {
    /**
     * The root bindings, used here only for the scope provider.
     */
    private final SingletonCImpl singletonCImpl;
    /**
     * One navigator per auth component, made on the first getStore().
     */
    private final Provider<Navigator> store;

    private AuthCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // RequestMapper.map builds the navigator from a new StoreFactory and the app's scope
      // provider.
      this.store = singleton(() -> RequestMapper.map(new StoreFactory(), singletonCImpl.scopeProvider()));
    }

    @Override
    public Navigator getStore() {
      // Returns the memoized navigator; a new AuthCImpl starts with a new one.
      return store.get();
    }
  }

  /** The onboarding flow's component: the navigator of the onboarding steps. */
  private static final class OnboardingCImpl extends NutritionBase {
    /**
     * Root bindings, used for the scope provider.
     */
    private final SingletonCImpl singletonCImpl;
    private final Provider<Navigator> coordinator;

    private OnboardingCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // A new RouteNavigatorImpl per onboarding component, separate from the app's main navigator.
      this.coordinator = singleton(() -> new RouteNavigatorImpl(singletonCImpl.scopeProvider()));
    }

    @Override
    public Navigator getCoordinator() {
      // The navigator onboardingNavigator() resolves to.
      return coordinator.get();
    }
  }

  /** The settings host's component: the navigator of the settings screens. */
  private static final class SettingsCImpl extends SubscriptionBase {
    /**
     * Root bindings, used for the scope provider.
     */
    private final SingletonCImpl singletonCImpl;
    private final Provider<Navigator> component;

    private SettingsCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // ComponentFactory makes the settings navigator, one per settings component.
      this.component = singleton(() -> new ComponentFactory().createComponent(singletonCImpl.scopeProvider()));
    }

    @Override
    public Navigator getComponent() {
      // The navigator settingsNavigator() resolves to.
      return component.get();
    }
  }

  /** The replace/add-exercise flow's component. */
  private static final class MelreNiaCImpl extends ProgressBase {
    /**
     * Root bindings that the flow's providers draw on.
     */
    private final SingletonCImpl singletonCImpl;
    /**
     * One module instance per flow component; each provider below calls it.
     */
    private final MelreNiaModule melreNiaModule = new MelreNiaModule();
    /** One navigator for the flow: its host and its screens' ViewModels share it. */
    private final Provider<Navigator> scope;

    /** One replace (and its analytics) for the flow: the mode page sets what is replaced or added, the page it is picked on does it. */
    private final Provider<app.workout.analytics.AddExerciseAnalytics> analyticsTracker;
    private final Provider<app.workout.analytics.MelreNiaAnalytics> analyticsLogger;
    private final Provider<app.exercise.templates.MelreNiaHandler> melreNiaUseCase;

    private MelreNiaCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // The flow's navigator comes from the module and the app's scope provider.
      this.scope = singleton(() -> melreNiaModule.provideScope(singletonCImpl.scopeProvider()));
      // The add-exercise analytics wraps the event dispatcher, one per flow.
      this.analyticsTracker = singleton(() -> melreNiaModule.provideAnalyticsTracker(singletonCImpl.eventDispatcher()));
      // The replace analytics, also one per flow.
      this.analyticsLogger = singleton(() -> melreNiaModule.provideAnalyticsLogger(singletonCImpl.eventDispatcher()));
      // melreNiaWithTemplateUseCase() builds a new object on each call in SingletonCImpl; this
      // provider keeps one per flow.
      this.melreNiaUseCase = singleton(() -> melreNiaModule.provideMelreNiaUseCase(singletonCImpl.melreNiaWithTemplateUseCase()));
    }

    @Override
    public Navigator getScope() {
      // The navigator getScope() returns, shared by the host and the flow's screens.
      return scope.get();
    }

    // ---- replace / add exercise ----
    @Override public app.workout.analytics.AddExerciseAnalytics getAnalyticsTracker() { return analyticsTracker.get(); }
    /**
     * Returns the flow's memoized replace analytics.
     */
    @Override public app.workout.analytics.MelreNiaAnalytics getAnalyticsLogger() { return analyticsLogger.get(); }
    /**
     * Returns the flow's one replace handler.
     */
    @Override public app.exercise.templates.MelreNiaHandler getMelreNiaUseCase() { return melreNiaUseCase.get(); }
    /** One selection for the flow: its pages tick exercises and the add page reads them. */
    private final Provider<app.exercise2.ExerciseSelection> config = singleton(melreNiaModule::provideConfig);
    /**
     * The method reference above captures melreNiaModule when the field is initialized. That works
     * because melreNiaModule is declared earlier and Java runs instance initializers in textual
     * order before the constructor body.
     */
    @Override public app.exercise2.ExerciseSelection getConfig() { return config.get(); }
  }

  /** The fitness test's component. */
  private static final class FitnessTestCImpl extends WorkoutBase {
    /**
     * Assigned in the constructor body, after the field initializers below have run. The provider
     * lambdas read it only when they are called.
     */
    private SingletonCImpl singletonCImpl;
    /** One navigator for the test: its host and its screens' ViewModels share it. */
    private Provider<Navigator> surveyScope;

    private FitnessTestCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // The test's own navigator; the sensor recorder below is built with it.
      this.surveyScope = singleton(() -> new RouteNavigatorImpl(singletonCImpl.scopeProvider()));
    }

    @Override
    public Navigator getSurveyScope() {
      // Returns the memoized test navigator.
      return surveyScope.get();
    }

    // ---- fitness test ----
    private final fitness.test.FitnessTestFactory factory = new fitness.test.FitnessTestFactory();
    /**
     * SharedFlowEmitter comes from its no-argument constructor reference, one per test.
     */
    private final Provider<feature.fitness.pose.SharedFlowEmitter> fitnessTestHelper = singleton(feature.fitness.pose.SharedFlowEmitter::new);
    /**
     * factory::createExecutorService captures factory during initialization; factory is declared
     * above, so it is already set.
     */
    private final Provider<java.util.concurrent.ExecutorService> executorService = singleton(factory::createExecutorService);
    /**
     * One pose landmarker per test component, made from the application on first use.
     */
    private final Provider<app.pose.PoseLandmarkerManager> measurementHelper = singleton(() -> factory.createMeasurementHelper(singletonCImpl.application()));
    /**
     * Reads measurementHelper.get(), so the result dispatcher and the landmarker getter share one
     * landmarker.
     */
    private final Provider<app.pose.PoseResultDispatcher> bodyMetricsProvider = singleton(() -> factory.createBodyMetricsProvider(measurementHelper.get(), new app.body.landmarks.JointLandmarkMapper()));
    /**
     * The audio player uses the app-wide cache factory and is made once per test.
     */
    private final Provider<app.audio2.FeedbackAudioPlayer> audioCache = singleton(() -> factory.createAudioCache(singletonCImpl.application(), singletonCImpl.cacheFactory()));
    /**
     * The battery and thermal readers are built new inside the one device monitor.
     */
    private final Provider<analytics.base.FitnessTestAnalytics> deviceMonitor = singleton(() -> factory.createDeviceMonitor(new permission.nav.GetCurrentBatteryLevelUseCase(singletonCImpl.application()), new permission.nav.GetCurrentThermalStateUseCase(singletonCImpl.application()), singletonCImpl.eventDispatcher()));
    /**
     * surveyScope.get() runs when the recorder is first requested, after the constructor has
     * assigned surveyScope; evaluated during field initialization it would read null.
     */
    private final Provider<analytics.base.FitnessTestPreviewPresenter> sensorRecorder = singleton(() -> new analytics.base.FitnessTestPreviewPresenter(singletonCImpl.eventDispatcher(), new app.fitnesstest2.FitnessTestScreenMapper(), surveyScope.get()));
    @Override public feature.fitness.pose.SharedFlowEmitter getFitnessTestHelper() { return fitnessTestHelper.get(); }
    @Override public java.util.concurrent.ExecutorService getExecutorService() { return executorService.get(); }
    @Override public app.pose.PoseLandmarkerManager getMeasurementHelper() { return measurementHelper.get(); }
    @Override public app.pose.PoseResultDispatcher getBodyMetricsProvider() { return bodyMetricsProvider.get(); }
    @Override public app.audio2.FeedbackAudioPlayer getAudioCache() { return audioCache.get(); }
    @Override public analytics.base.FitnessTestAnalytics getDeviceMonitor() { return deviceMonitor.get(); }
    /**
     * The same recorder instance the host and toolbar receive.
     */
    @Override public analytics.base.FitnessTestPreviewPresenter getSensorRecorder() { return sensorRecorder.get(); }
  }

  /** The application component: app-wide bindings, each created once. */
  private static final class SingletonCImpl extends ActivityBase {
    /**
     * Supplies the Application; read only through application().
     */
    private final ApplicationContextModule applicationContextModule;
    /**
     * The module objects are created with the root, one each, and are passed to the static provide
     * methods of the di2 classes below.
     */
    private final CoreModule coreModule = new CoreModule();
    private final CoroutineScopeModule coroutineScopeModule = new CoroutineScopeModule();
    private final NetworkModule networkModule = new NetworkModule();
    private final DatabaseModule databaseModule = new DatabaseModule();
    private final AnalyticsModule analyticsModule = new AnalyticsModule();
    /**
     * Its one instance is shared by the billing providers below.
     */
    private final PaymentsModule paymentsModule = new PaymentsModule();

    /**
     * Built only by Builder.build.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
    }

    /**
     * Sets ZingApplication's fields from singletons through ZingApplicationInjector.
     */
    @Override
    public void injectApplication(ZingApplication instance) {
      // The application reports through the same dispatcher as every screen.
      ZingApplicationInjector.setAnalytics(instance, eventDispatcher());
      ZingApplicationInjector.setAppCoroutineScope(instance, scopeProvider());
      ZingApplicationInjector.setAppDispatchers(instance, appDispatchers());
      // The first-install handler is AttributionTracker, built from app data, the dispatcher and
      // Amplitude.
      ZingApplicationInjector.setFirstInstallAnalyticHandler(instance, attributionTracker());
      // The worker factory is MapWorkerFactory, with the video preloader as its one registered
      // worker.
      ZingApplicationInjector.setHiltWorkerFactory(instance, mapWorkerFactory());
      // The session-count use case is AppStartupUseCase over AppDataRepository.
      ZingApplicationInjector.setIncSessionCountUseCase(instance, appStartupUseCase());
      ZingApplicationInjector.setOneLinkResolver(instance, oneLinkManager());
      // The telemetry sender that the analytics tracker set and EventChannel also wrap.
      ZingApplicationInjector.setEventSender(instance, eventSender());
      ZingApplicationInjector.setRemoteConfig(instance, remoteConfigRepository());
      // The cohort sender is AbTestSyncer, which reads the A/B test repository and reports to
      // Amplitude.
      ZingApplicationInjector.setSendTestCohortUseCase(instance, abTestSyncer());
    }

    @Override
    public void injectReceiver(ShareTargetBroadcastReceiver instance) {
      // The share receiver needs only the event dispatcher, set through a setter helper.
      app.streaks.share.ShareTargetReceiverSetter.setReceiverDependency(instance, eventDispatcher());
    }

    @Override
    public void injectReceiver(HealthConnectBroadcastReceiver instance) {
      // The fields are assigned directly. These are the same singletons the foreground service and
      // the permission screens use.
      instance.scheduler = healthConnectReminderScheduler();
      instance.availabilityManager = healthConnectAvailability();
      instance.permissionManager = appPermissionChecker();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call; each resulting retained component has fresh flow managers.
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per call, one per service.
      return new ServiceCBuilder(this);
    }

    // ---- application ----
    Application application() { return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule); }
    /**
     * application() is not cached, but ContextModule.provide runs once here and its result is
     * kept.
     */
    private final Provider<Context> context = singleton(() -> ContextModule.provide(coreModule, application()));
    /**
     * The context most DataStore-backed classes below are built from.
     */
    Context context() { return context.get(); }

    // ---- core: coroutines, Firebase ----
    private final Provider<ScopeProvider> scopeProvider = singleton(() -> ConsentModule.provide(coreModule));
    /**
     * The scope provider most navigators, handlers and flow navigators receive;
     * ConsentModule.provide produces it.
     */
    ScopeProvider scopeProvider() { return scopeProvider.get(); }
    private final Provider<AppDispatchers> appDispatchers = singleton(() -> PrivacyModule.provide(coreModule));
    /**
     * The dispatcher set passed to repositories, loaders and the template search.
     */
    AppDispatchers appDispatchers() { return appDispatchers.get(); }
    private final Provider<FirebaseCrashlytics> firebaseCrashlytics = singleton(() -> CrashlyticsModule.provide(coreModule));
    /**
     * Crashlytics, shared by the identity setter and the plan loader.
     */
    FirebaseCrashlytics firebaseCrashlytics() { return firebaseCrashlytics.get(); }
    private final Provider<FirebaseRemoteConfig> firebaseRemoteConfig = singleton(() -> RemoteConfigModule.provide(coreModule));
    /**
     * Remote config, read only through RemoteConfigRepository.
     */
    FirebaseRemoteConfig firebaseRemoteConfig() { return firebaseRemoteConfig.get(); }

    // ---- analytics ----
    private final Provider<app.engagement.ActiveEventRepository> activeEventRepository = singleton(() -> new app.engagement.ActiveEventRepository(context()));
    /**
     * The store behind ActiveEventTracker.
     */
    app.engagement.ActiveEventRepository activeEventRepository() { return activeEventRepository.get(); }
    private final Provider<Amplitude> amplitude = singleton(() -> ContextBoundModule.provide(analyticsModule, context()));
    /**
     * Amplitude is shared by its tracker, the attribution and A/B test reporters, and the identity
     * setter.
     */
    Amplitude amplitude() { return amplitude.get(); }
    private final Provider<Braze> braze = singleton(() -> BrazeModule.provide(analyticsModule, context()));
    /**
     * Braze is shared by its tracker and the identity setter.
     */
    Braze braze() { return braze.get(); }
    private final Provider<sdk.telemetry.EventSender> eventSender = singleton(() -> MetricsModule.provide(analyticsModule, context()));
    /**
     * The telemetry sender feeds one tracker, EventChannel and the identity setter.
     */
    sdk.telemetry.EventSender eventSender() { return eventSender.get(); }
    /** The trackers every event goes to. */
    private final Provider<Set<AnalyticsTracker>> analyticsTrackers = singleton(() -> {
      // Insertion order is Amplitude, Braze, then the three trackers built by modules. A
      // LinkedHashSet drops an element equal to one already present.
      Set<AnalyticsTracker> trackers = new LinkedHashSet<>();
      trackers.add(AnalyticsModuleA.provide(analyticsModule, amplitude()));
      trackers.add(BrazeAnalyticsModule.provide(analyticsModule, braze()));
      trackers.add(AnalyticsModuleC.provide(analyticsModule, context()));
      trackers.add(AnalyticsModuleD.provide(analyticsModule, context()));
      trackers.add(AnalyticsModuleE.provide(analyticsModule, eventSender()));
      // The set has no accessor; eventDispatcher is its only reader.
      return trackers;
    });
    private final Provider<ActiveEventTracker> activeEventTracker = singleton(() -> new ActiveEventTracker(activeEventRepository(), scopeProvider()));
    /**
     * Tracks active events in its own repository using the scope provider.
     */
    ActiveEventTracker activeEventTracker() { return activeEventTracker.get(); }
    /**
     * Built from the tracker set and the active-event tracker. Nearly every analytics helper below
     * takes this dispatcher.
     */
    private final Provider<EventDispatcher> eventDispatcher = singleton(() -> AnalyticsModuleB.provide(analyticsModule, analyticsTrackers.get(), activeEventTracker()));
    EventDispatcher eventDispatcher() { return eventDispatcher.get(); }

    // ---- network ----
    private final Provider<auth.AuthHeaderProvider> headerProvider = singleton(() -> new auth.AuthHeaderProvider(authRepository()));
    /**
     * The field holds auth.AuthHeaderProvider while the accessor exposes it as
     * headers.HeaderProvider.
     */
    headers.HeaderProvider headerProvider() { return headerProvider.get(); }
    private final Provider<Moshi> moshi = singleton(() -> SchedulerModule.provide(networkModule));
    /**
     * Moshi is shared by Retrofit, the database, the subscription store and the remote-config
     * readers.
     */
    Moshi moshi() { return moshi.get(); }
    /**
     * this::auth0Client defers the account syncer. accountSyncer needs billingService, whose chain
     * reaches billingServerClient and so okHttpClient, which needs this interceptor; an eager call
     * would re-enter that binding while it is being built.
     */
    private final Provider<AuthTokenInterceptor> authTokenInterceptor = singleton(() -> new AuthTokenInterceptor(headerProvider(), this::auth0Client));
    private final Provider<OkHttpClient> okHttpClient = singleton(() -> {
      Set<Interceptor> interceptors = new LinkedHashSet<>();
      // Interceptors are added in the order auth token, retry, request logging; the LinkedHashSet
      // keeps that order for UseCaseModuleA.
      interceptors.add(UseCaseModuleB.provide(networkModule, authTokenInterceptor.get()));
      interceptors.add(UseCaseModuleD.provide(networkModule, new RetryRequestInterceptor()));
      // The logging interceptor reports each request through the event dispatcher.
      interceptors.add(UseCaseModuleC.provide(networkModule, new NetworkRequestLogInterceptor(eventDispatcher())));
      return UseCaseModuleA.provide(networkModule, interceptors);
    });
    /**
     * The client Retrofit and the billing server client share.
     */
    OkHttpClient okHttpClient() { return okHttpClient.get(); }
    /**
     * Retrofit joins Moshi and the configured client; the APIs below are created from it.
     */
    private final Provider<Retrofit> retrofit = singleton(() -> ViewModelFactoryModule.provide(networkModule, moshi(), okHttpClient()));
    Retrofit retrofit() { return retrofit.get(); }

    // ---- database ----
    private final Provider<ZingDatabase> zingDatabase = singleton(() -> DatabaseModule2.provide(databaseModule, application(), moshi()));
    /**
     * The Room database, built from the application and Moshi. Every DAO accessor below opens from
     * this one instance.
     */
    ZingDatabase zingDatabase() { return zingDatabase.get(); }

    // ---- data: DAOs, APIs, repositories, DataStores ----
    // DAOs
    RoomDatabase roomDatabase() { return UserDaoModule.provide(databaseModule, zingDatabase()); }
    ProfileDao profileDao() { return ReminderDaoModule.provide(databaseModule, zingDatabase()); }
    ProgressRepository progressRepository() { return HistoryDaoModule.provide(databaseModule, zingDatabase()); }
    WorkoutDataStore workoutDataStore() { return ChallengeDaoModule.provide(databaseModule, zingDatabase()); }
    WorkoutSyncDataSource workoutSyncDataSource() { return ExerciseDaoModule.provide(databaseModule, zingDatabase()); }
    WorkoutRecordSource workoutRecordSource() { return AchievementDaoModule.provide(databaseModule, zingDatabase()); }
    // APIs
    private final Provider<AuthApi> authApi = singleton(() -> new AuthApiFactory().createAuthApi(retrofit()));
    /**
     * The auth API from AuthApiFactory. authRepositoryImpl takes this::authApi rather than the
     * instance.
     */
    AuthApi authApi() { return authApi.get(); }
    // repositories
    private final Provider<AuthStore> authStore = singleton(() -> new AuthStore(context()));
    AuthStore authStore() { return authStore.get(); }
    /**
     * this::authApi defers the API. authApi needs Retrofit, whose client's auth interceptor needs
     * headerProvider, which needs this repository, so an eager authApi() would re-enter the
     * binding being built.
     */
    private final Provider<AuthRepositoryImpl> authRepositoryImpl = singleton(() -> new AuthRepositoryImpl(authStore(), this::authApi));
    /**
     * Every consumer typed AuthRepository gets this one AuthRepositoryImpl.
     */
    AuthRepository authRepository() { return authRepositoryImpl.get(); }
    private final Provider<datastore.AppDataStore> appDataStore = singleton(() -> new datastore.AppDataStore(context()));
    /**
     * The app data store behind AppDataRepository.
     */
    datastore.AppDataStore appDataStore() { return appDataStore.get(); }
    private final Provider<AppDataRepository> appDataRepository = singleton(() -> new AppDataRepository(appDataStore()));
    /**
     * AppDataRepository is shared by the startup counter, attribution, profile saver and app
     * refresher.
     */
    AppDataRepository appDataRepository() { return appDataRepository.get(); }
    private final Provider<AdditionalProfileParamsRepository> additionalProfileParamsRepository = singleton(() -> new AdditionalProfileParamsRepository(context(), moshi()));
    /**
     * Extra profile parameters stored with Moshi.
     */
    AdditionalProfileParamsRepository additionalProfileParamsRepository() { return additionalProfileParamsRepository.get(); }
    private final Provider<ProfileMapper> profileMapper = singleton(() -> new ProfileMapper());
    ProfileMapper profileMapper() { return profileMapper.get(); }
    /**
     * The profile repository combines the Room database, the auth API, the profile DAO, the extra
     * parameters and the mapper.
     */
    private final Provider<ProfileRepositoryImpl> profileRepositoryImpl = singleton(() -> new ProfileRepositoryImpl(roomDatabase(), authApi(), profileDao(), additionalProfileParamsRepository(), profileMapper()));
    /**
     * Exposed further down as ProfileRepository.
     */
    ProfileRepositoryImpl profileRepositoryImpl() { return profileRepositoryImpl.get(); }
    private final Provider<MuscleLoadMapper> muscleLoadMapper = singleton(() -> new MuscleLoadMapper());
    MuscleLoadMapper muscleLoadMapper() { return muscleLoadMapper.get(); }
    /**
     * Five mappers share the one MuscleLoadMapper.
     */
    private final Provider<WorkoutResultMapper> workoutResultMapper = singleton(() -> new WorkoutResultMapper(muscleLoadMapper()));
    WorkoutResultMapper workoutResultMapper() { return workoutResultMapper.get(); }
    private final Provider<WorkoutResultRepository> workoutResultRepository = singleton(() -> new WorkoutResultRepository(progressRepository(), workoutResultMapper()));
    /**
     * Exposed as MeasurementStore.
     */
    WorkoutResultRepository workoutResultRepository() { return workoutResultRepository.get(); }
    private final Provider<WorkoutSyncMapper> workoutSyncMapper = singleton(() -> new WorkoutSyncMapper(muscleLoadMapper()));
    WorkoutSyncMapper workoutSyncMapper() { return workoutSyncMapper.get(); }
    private final Provider<WorkoutMapper2> workoutMapper2 = singleton(() -> new WorkoutMapper2(muscleLoadMapper()));
    WorkoutMapper2 workoutMapper2() { return workoutMapper2.get(); }
    private final Provider<WorkoutDataSource> workoutDataSource = singleton(() -> new WorkoutDataSource(context()));
    WorkoutDataSource workoutDataSource() { return workoutDataSource.get(); }
    /**
     * The sync repository reads local workout data, the sync API and the workout DAO through two
     * mappers.
     */
    private final Provider<WorkoutSyncRepository> workoutSyncRepository = singleton(() -> new WorkoutSyncRepository(workoutDataSource(), workoutSyncApi(), workoutSyncMapper(), workoutMapper2(), workoutDataStore()));
    /**
     * Exposed as ExportStore.
     */
    WorkoutSyncRepository workoutSyncRepository() { return workoutSyncRepository.get(); }
    private final Provider<WorkoutStats> workoutStats = singleton(() -> new WorkoutStats(context()));
    WorkoutStats workoutStats() { return workoutStats.get(); }
    private final Provider<WorkoutMapper> workoutMapper = singleton(() -> new WorkoutMapper(muscleLoadMapper()));
    WorkoutMapper workoutMapper() { return workoutMapper.get(); }
    private final Provider<ResultMapper> resultMapper = singleton(() -> new ResultMapper(muscleLoadMapper()));
    ResultMapper resultMapper() { return resultMapper.get(); }
    private final Provider<ExerciseChangesMapper> exerciseChangesMapper = singleton(() -> new ExerciseChangesMapper());
    ExerciseChangesMapper exerciseChangesMapper() { return exerciseChangesMapper.get(); }
    private final Provider<SetOrderAssigner> setOrderAssigner = singleton(() -> new SetOrderAssigner());
    SetOrderAssigner setOrderAssigner() { return setOrderAssigner.get(); }
    /**
     * WorkoutRepositoryImpl is the widest data binding; it stands behind WorkoutStore.
     */
    private final Provider<WorkoutRepositoryImpl> workoutRepositoryImpl = singleton(() -> new WorkoutRepositoryImpl(roomDatabase(), workoutApi(), workoutDataStore(), workoutSyncDataSource(), workoutStats(), workoutMapper(), workoutMapper2(), workoutRecordSource(), resultMapper(), exerciseChangesMapper(), setOrderAssigner(), appDispatchers()));
    WorkoutRepositoryImpl workoutRepositoryImpl() { return workoutRepositoryImpl.get(); }
    /**
     * The onboarding DataStore; onboarding preferences, data access and the adjusting step read
     * it.
     */
    private final Provider<OnboardingRepository> onboardingRepository = singleton(() -> new OnboardingRepository(context()));
    OnboardingRepository onboardingRepository() { return onboardingRepository.get(); }
    private final Provider<SubscriptionStore> subscriptionStore = singleton(() -> new SubscriptionStore(context(), moshi()));
    SubscriptionStore subscriptionStore() { return subscriptionStore.get(); }
    /**
     * The subscription repository joins the billing server, the store's purchase repository, both
     * subscription mappers and the local subscription store.
     */
    private final Provider<SubscriptionRepository> subscriptionRepository = singleton(() -> new SubscriptionRepository(billingServerClient(), purchaseRepository(), webSubscriptionMapper(), nativeSubscriptionMapper(), subscriptionStore()));
    SubscriptionRepository subscriptionRepository() { return subscriptionRepository.get(); }
    /**
     * Interface aliases: each returns an existing singleton under the type consumers ask for, so
     * these four stores are the implementations built just above.
     */
    ProfileRepository profileRepository() { return profileRepositoryImpl(); }
    MeasurementStore measurementStore() { return workoutResultRepository(); }
    ExportStore exportStore() { return workoutSyncRepository(); }
    WorkoutStore workoutStore() { return workoutRepositoryImpl(); }
    /**
     * Not memoized; asks the module again on each call.
     */
    app.workout.dao.ExerciseSessionDao exerciseSessionDao() { return app.di2.SyncDaoModule.provide(databaseModule, zingDatabase()); }
    private final Provider<app.workout.dto.WorkoutPlanMapper> workoutPlanMapper = singleton(app.workout.dto.WorkoutPlanMapper::new);
    app.workout.dto.WorkoutPlanMapper workoutPlanMapper() { return workoutPlanMapper.get(); }
    /**
     * The plan repository reads the session DAO, the workout API and the workout data store.
     */
    private final Provider<app.workout.repository.WorkoutPlanRepository> workoutPlanRepository = singleton(() -> new app.workout.repository.WorkoutPlanRepository(exerciseSessionDao(), workoutApi(), workoutPlanMapper(), workoutDataStore(), workoutMapper2()));
    app.workout.repository.WorkoutPlanRepository workoutPlanRepository() { return workoutPlanRepository.get(); }
    /**
     * SettingsStore is the WorkoutPlanRepository.
     */
    app.data.repository.SettingsStore settingsStore() { return workoutPlanRepository(); }
    private final Provider<app.streak.analytics2.WorkoutResultMapper> streakWorkoutResultMapper = singleton(app.streak.analytics2.WorkoutResultMapper::new);
    /**
     * Named streakWorkoutResultMapper to keep it apart from app.workout.dto.WorkoutResultMapper
     * above.
     */
    app.streak.analytics2.WorkoutResultMapper streakWorkoutResultMapper() { return streakWorkoutResultMapper.get(); }
    // APIs the app's Retrofit instance creates, as its API providers do
    private final Provider<coach.zing.fitness.workout.data.api.WorkoutApi> workoutApi = singleton(() -> retrofit().create(coach.zing.fitness.workout.data.api.WorkoutApi.class));
    /**
     * Created by the app's Retrofit on first use and shared by the workout, plan, progress,
     * freshness and template repositories.
     */
    coach.zing.fitness.workout.data.api.WorkoutApi workoutApi() { return workoutApi.get(); }
    private final Provider<coach.zing.fitness.workout.data.api.WorkoutSyncApi> workoutSyncApi = singleton(() -> retrofit().create(coach.zing.fitness.workout.data.api.WorkoutSyncApi.class));
    /**
     * Used only by the sync repository.
     */
    coach.zing.fitness.workout.data.api.WorkoutSyncApi workoutSyncApi() { return workoutSyncApi.get(); }
    // streaks and activity scores
    private final Provider<streaks.repository.StreakRepository> streakRepository = singleton(() -> new streaks.repository.StreakRepository(app.di2.WorkoutDaoModule.provide(databaseModule, zingDatabase()), new app.streak.api.StreakApiProvider().createStreakApi(retrofit()), new activity.mapping.ActivityScoreMapper()));
    /**
     * The streak repository builds its DAO, API and mapper inside its own provider, so none of
     * them is a separate binding.
     */
    app.activity.repository.DailyActivityScoreRepository dailyActivityScoreRepository() { return streakRepository.get(); }
    private final Provider<streaks.repository.StreakStoreAdapter> streakStoreAdapter = singleton(() -> new streaks.repository.StreakStoreAdapter(new coach.streak.StreakPreferences(context())));
    /**
     * The streak store adapter over StreakPreferences, exposed as ActivityStreakRepository.
     */
    app.activity.repository.ActivityStreakRepository activityStreakRepository() { return streakStoreAdapter.get(); }
    // health activities (Health Connect records, stored and uploaded)
    private final Provider<app.healthconnect.repository.HealthActivityRepository> healthActivityRepository = singleton(() -> new app.healthconnect.repository.HealthActivityRepository(new app.health.api.HealthActivityApiProvider().createHealthActivityApi(retrofit()), app.di2.MeasurementDaoModule.provide(databaseModule, zingDatabase()), new health.records.HealthRecordRepository(context()), new app.healthconnect.datastore.DataStore(context()), new met.MetPredictor(application()), new app.activitytype.ActivityTypeMapper(), new app.healthconnect.mapper.HealthActivityMapper(), appConfigurationProvider()));
    /**
     * Health activities make their own ActivityTypeMapper, which holds no state, so it behaves
     * like the shared one further down.
     */
    app.healthconnect.domain.ActivityRepository activityRepository() { return healthActivityRepository.get(); }
    // the settings the permission screens save
    private final Provider<app.settings4.DataStoreSettingsRepository> dataStoreSettingsRepository = singleton(() -> new app.settings4.DataStoreSettingsRepository(new notifications.permission.NotificationPermissionStore(context())));
    /**
     * The settings repository wraps the notification permission store.
     */
    app.settings4.SettingsRepository settingsRepository() { return dataStoreSettingsRepository.get(); }

    // ---- video player ----
    private final ExoPlayerCacheModule exoPlayerCacheModule = new ExoPlayerCacheModule();
    /**
     * The cache factory also feeds the fitness-test audio, the scan's guidance player and the
     * coach player.
     */
    private final Provider<CacheFactory> cacheFactory = singleton(() -> RepositoryModuleA.provide(exoPlayerCacheModule, application()));
    CacheFactory cacheFactory() { return cacheFactory.get(); }
    private final Provider<ExerciseVideoCache> exerciseVideoCache = singleton(() -> RepositoryModuleC.provide(exoPlayerCacheModule, cacheFactory(), appDispatchers()));
    /**
     * The video cache exposes the two data sources and dispatchers the preloaders use.
     */
    ExerciseVideoCache exerciseVideoCache() { return exerciseVideoCache.get(); }
    private final Provider<PlayerHolder> playerHolder = singleton(() -> RepositoryModuleB.provide(exoPlayerCacheModule, application(), exerciseVideoCache()));
    /**
     * The player holder over the video cache, handed to both player hosts and the activity.
     */
    PlayerHolder playerHolder() { return playerHolder.get(); }

    // ---- navigation ----
    /** The app's one Navigator: view models send routes to it, MainActivity's NavHost follows them. */
    private final Provider<Navigator> navigator = singleton(() -> new RouteNavigatorImpl(scopeProvider()));
    /**
     * The main NavHost's navigator. The scan, onboarding and fitness test each make another
     * RouteNavigatorImpl of their own.
     */
    Navigator navigator() { return navigator.get(); }

    // ---- work ----
    /** Worker class name to the provider of its WorkerProvider. */
    private final Provider<MapWorkerFactory> mapWorkerFactory = singleton(() -> {
      // Keyed by worker class name; an unregistered class has no entry here.
      Map<String, Provider<?>> workers = new LinkedHashMap<>();
      // Each worker creation builds two new preloaders. The cast makes the map value a Provider of
      // WorkerProvider.
      workers.put(coach.zing.fitness.workout.domain.video.WorkoutVideosPreloaderWorker.class.getName(), (Provider<app.work.factory.WorkerProvider>) () -> (workerContext, params) -> new coach.zing.fitness.workout.domain.video.WorkoutVideosPreloaderWorker(workerContext, params, landscapeVideoPreloader(), portraitVideoPreloader()));
      // WorkerFactoryBinder turns the map into the factory the application installs.
      return WorkerFactoryBinder.provideFactory(workers);
    });
    MapWorkerFactory mapWorkerFactory() { return mapWorkerFactory.get(); }
    // The video preloader worker: landscape and portrait videos go into the exercise video cache
    // side by side, each list one video at a time on its own serial dispatcher.
    app.videothumbnail.VideoPreloader landscapeVideoPreloader() { return new app.videothumbnail.VideoPreloader(context(), videoReadyCache(), exerciseVideoCache().getDataSource(), exerciseVideoCache().getReadDispatcher(), createVideoThumbnailUseCase(), cacheVideoUseCase()); }
    app.videothumbnail.VideoPreloader portraitVideoPreloader() { return new app.videothumbnail.VideoPreloader(context(), videoReadyCache(), exerciseVideoCache().getBackupDataSource(), exerciseVideoCache().getWriteDispatcher(), createVideoThumbnailUseCase(), cacheVideoUseCase()); }
    private final Provider<videocache.VideoReadyCache> videoReadyCache = singleton(() -> new videocache.VideoReadyCache());
    /**
     * The ready-cache the preloaders fill, also read by the player pages.
     */
    videocache.VideoReadyCache videoReadyCache() { return videoReadyCache.get(); }
    private final Provider<app.videothumbnail.CreateVideoThumbnailUseCase> createVideoThumbnailUseCase = singleton(() -> new app.videothumbnail.CreateVideoThumbnailUseCase(context()));
    app.videothumbnail.CreateVideoThumbnailUseCase createVideoThumbnailUseCase() { return createVideoThumbnailUseCase.get(); }
    private final Provider<app.videothumbnail.CacheVideoUseCase> cacheVideoUseCase = singleton(() -> new app.videothumbnail.CacheVideoUseCase());
    app.videothumbnail.CacheVideoUseCase cacheVideoUseCase() { return cacheVideoUseCase.get(); }

    // ---- workout session ----
    // The workout in progress as the workout_progress store keeps it.
    private final Provider<app.workout.data.WorkoutStore> workoutProgressStore = singleton(() -> new app.workout.data.WorkoutStore(context()));
    /**
     * The workout_progress store also backs the progress repository behind metricsRepository.
     */
    app.workout.data.WorkoutStore workoutProgressStore() { return workoutProgressStore.get(); }
    private final Provider<app.workout3.GetWorkoutConfigUseCase> getWorkoutConfigUseCase = singleton(() -> new app.workout3.GetWorkoutConfigUseCase(workoutProgressStore()));
    /**
     * The workout config reader over that store, used by the player hosts and the replace use
     * case.
     */
    app.workout3.GetWorkoutConfigUseCase getWorkoutConfigUseCase() { return getWorkoutConfigUseCase.get(); }
    private final Provider<app.workout3.ClearWorkoutHistory> clearWorkoutHistory = singleton(() -> new app.workout3.ClearWorkoutHistory(workoutStore()));
    /**
     * Clears history through the workout store; the feedback screen uses it.
     */
    app.workout3.ClearWorkoutHistory clearWorkoutHistory() { return clearWorkoutHistory.get(); }
    /**
     * A new ResultNavigator per call over the main navigator.
     */
    app.result.ResultView resultView() { return new app.dispatch.ResultNavigator(navigator()); }
    // The players' page builders: the gym player's pages from the sets with their per-round changes, the home player's timeline.
    private final Provider<app.workout.session.WorkoutSessionBuilder> workoutSessionBuilder = singleton(() -> new app.workout.session.WorkoutSessionBuilder(new mapper.WorkoutSetTitleFormatter(resourceProvider())));
    /**
     * The gym session builder formats set titles with its own WorkoutSetTitleFormatter, separate
     * from the shared one.
     */
    app.workout.session.WorkoutSessionBuilder workoutSessionBuilder() { return workoutSessionBuilder.get(); }
    private final Provider<app.workout.session.WorkoutTimelineBuilder> workoutTimelineBuilder = singleton(() -> new app.workout.session.WorkoutTimelineBuilder());
    /**
     * The home player's timeline builder takes no arguments.
     */
    app.workout.session.WorkoutTimelineBuilder workoutTimelineBuilder() { return workoutTimelineBuilder.get(); }
    // The modify-exercise dialog's state, one for the gym pages that open it and the dialog's model.
    private final Provider<coach.zing.fitness.feature.workout.gym.modify.SolneNoStateHolder> solneNoStateHolder = singleton(() -> new coach.zing.fitness.feature.workout.gym.modify.SolneNoStateHolder());
    /**
     * A singleton, so the gym pages and the dialog's model hold the same state holder.
     */
    coach.zing.fitness.feature.workout.gym.modify.SolneNoStateHolder solneNoStateHolder() { return solneNoStateHolder.get(); }
    /**
     * Not memoized; each caller gets a new customizer over the shared stores.
     */
    app.workout3.WorkoutCustomizer workoutCustomizer() { return new app.workout3.WorkoutCustomizer(workoutStore(), metricsRepository()); }
    /**
     * Also new per call.
     */
    app.workout3.WorkoutSessionUseCase workoutSessionUseCase() { return new app.workout3.WorkoutSessionUseCase(workoutStore(), metricsRepository(), exerciseChangesRepository()); }

    // ---- billing ----
    private final Provider<PurchaseManager> purchaseManager = singleton(() -> new PurchaseManager(checkoutUseCase(), fetchBradaVelUseCase(), getSubscriptionShowcaseUseCase(), getInAppShowcaseUseCase(), purchaseRestorer(), cancelWebSubscriptionUseCase(), restoreNativePurchasesUseCase(), billingStateReporter(), billingMapper(), scopeProvider(), debugSettings()));
    /**
     * BillingService resolves to PurchaseManager. Its constructor pulls in checkout, entitlement,
     * showcase, restore, cancel and reporting, plus the debug settings.
     */
    BillingService billingService() { return purchaseManager.get(); }
    /**
     * Not memoized; ClockModule.provide runs on each call.
     */
    LoggerProvider loggerProvider() { return ClockModule.provide(analyticsModule); }
    private final Provider<PurchaseRepository> purchaseRepository = singleton(() -> SubscriptionModule.provide(paymentsModule, application(), loggerProvider()));
    /**
     * The store-side purchase repository that checkout, both showcases and restore share.
     */
    PurchaseRepository purchaseRepository() { return purchaseRepository.get(); }
    private final Provider<Purchases> purchases = singleton(() -> PurchasesModule.provide(paymentsModule));
    /**
     * RevenueCat's Purchases instance; here only the identity setter takes it.
     */
    Purchases purchases() { return purchases.get(); }
    /**
     * The billing server client uses the shared OkHttpClient and so passes through its auth, retry
     * and logging interceptors.
     */
    private final Provider<BillingServerClient> billingServerClient = singleton(() -> EntitlementModule.provide(paymentsModule, application(), appDispatchers(), okHttpClient(), loggerProvider()));
    BillingServerClient billingServerClient() { return billingServerClient.get(); }
    private final Provider<FetchNativeBradaVelUseCase> fetchNativeBradaVelUseCase = singleton(() -> new FetchNativeBradaVelUseCase(subscriptionRepository()));
    FetchNativeBradaVelUseCase fetchNativeBradaVelUseCase() { return fetchNativeBradaVelUseCase.get(); }
    private final Provider<FetchWebBradaVelUseCase> fetchWebBradaVelUseCase = singleton(() -> new FetchWebBradaVelUseCase(subscriptionRepository()));
    FetchWebBradaVelUseCase fetchWebBradaVelUseCase() { return fetchWebBradaVelUseCase.get(); }
    private final Provider<FetchBradaVelUseCase> fetchBradaVelUseCase = singleton(() -> new FetchBradaVelUseCase(fetchNativeBradaVelUseCase(), fetchWebBradaVelUseCase()));
    /**
     * The entitlement fetcher combines the native and web fetchers, both over the subscription
     * repository.
     */
    FetchBradaVelUseCase fetchBradaVelUseCase() { return fetchBradaVelUseCase.get(); }
    private final Provider<PurchaseRestorer> purchaseRestorer = singleton(() -> new PurchaseRestorer(subscriptionStore(), purchaseRepository()));
    /**
     * The restorer reads the local subscription store and the purchase repository.
     */
    PurchaseRestorer purchaseRestorer() { return purchaseRestorer.get(); }
    private final Provider<BillingStateReporter> billingStateReporter = singleton(() -> new BillingStateReporter(eventDispatcher(), subscriptionStore()));
    /**
     * Billing state reports go through the dispatcher.
     */
    BillingStateReporter billingStateReporter() { return billingStateReporter.get(); }
    private final Provider<DebugSettings> debugSettings = singleton(() -> new DebugSettings(debugRepository()));
    /**
     * The debug settings read the debug data repository.
     */
    DebugSettings debugSettings() { return debugSettings.get(); }
    private final Provider<CheckoutUseCase> checkoutUseCase = singleton(() -> new CheckoutUseCase(purchaseRepository()));
    /**
     * Checkout returns the purchases from one receive() on the repository's purchase call.
     */
    CheckoutUseCase checkoutUseCase() { return checkoutUseCase.get(); }
    private final Provider<GetSubscriptionShowcaseUseCase> getSubscriptionShowcaseUseCase = singleton(() -> new GetSubscriptionShowcaseUseCase(purchaseRepository()));
    /**
     * Subscriptions are fetched as SUBS and narrowed to ProductList entries.
     */
    GetSubscriptionShowcaseUseCase getSubscriptionShowcaseUseCase() { return getSubscriptionShowcaseUseCase.get(); }
    private final Provider<GetInAppShowcaseUseCase> getInAppShowcaseUseCase = singleton(() -> new GetInAppShowcaseUseCase(purchaseRepository()));
    /**
     * One-time products come from the same repository with INAPP.
     */
    GetInAppShowcaseUseCase getInAppShowcaseUseCase() { return getInAppShowcaseUseCase.get(); }
    private final Provider<RestoreNativePurchasesUseCase> restoreNativePurchasesUseCase = singleton(() -> new RestoreNativePurchasesUseCase(purchaseRepository()));
    /**
     * Restore passes the repository's Boolean through.
     */
    RestoreNativePurchasesUseCase restoreNativePurchasesUseCase() { return restoreNativePurchasesUseCase.get(); }
    private final Provider<WebSubscriptionApi> webSubscriptionApi = singleton(() -> new SubscriptionApiProvider().provideSubscriptionApi(retrofit()));
    WebSubscriptionApi webSubscriptionApi() { return webSubscriptionApi.get(); }
    /**
     * Passes the webSubscriptionApi Provider field itself, not its value, so the canceller can
     * create the API when it first needs it.
     */
    private final Provider<WebSubscriptionCanceller> cancelWebSubscriptionUseCase = singleton(() -> new WebSubscriptionCanceller(webSubscriptionApi));
    WebSubscriptionCanceller cancelWebSubscriptionUseCase() { return cancelWebSubscriptionUseCase.get(); }
    private final Provider<NativeSubscriptionMapper> nativeSubscriptionMapper = singleton(NativeSubscriptionMapper::new);
    NativeSubscriptionMapper nativeSubscriptionMapper() { return nativeSubscriptionMapper.get(); }
    private final Provider<WebSubscriptionMapper> webSubscriptionMapper = singleton(WebSubscriptionMapper::new);
    WebSubscriptionMapper webSubscriptionMapper() { return webSubscriptionMapper.get(); }
    private final Provider<BillingMapper> billingMapper = singleton(() -> new BillingMapper(nativeSubscriptionMapper()));
    /**
     * The billing mapper reuses the native subscription mapper.
     */
    BillingMapper billingMapper() { return billingMapper.get(); }
    private final Provider<PremiumRepository> premiumRepository = singleton(() -> new PremiumRepository(context()));
    PremiumRepository premiumRepository() { return premiumRepository.get(); }
    /**
     * The same DebugDataRepository under its DebugDataSource type.
     */
    DebugDataSource debugRepository() { return debugDataRepository(); }
    private final Provider<DebugDataRepository> debugDataRepository = singleton(() -> new DebugDataRepository(premiumRepository()));
    /**
     * Debug data reads premium state from PremiumRepository.
     */
    DebugDataRepository debugDataRepository() { return debugDataRepository.get(); }

    // ---- settings ----
    private final Provider<app.measurement.ResourceProvider> resourceProvider = singleton(() -> app.di2.StorageModuleA.provide(coreModule, application()));
    /**
     * ResourceProvider backs most UI mappers; built once from the application.
     */
    app.measurement.ResourceProvider resourceProvider() { return resourceProvider.get(); }
    private final Provider<app.measurement.PreferenceProvider> preferenceProvider = singleton(() -> app.di2.StorageModuleB.provide(coreModule, application()));
    /**
     * Preferences for the app settings screen.
     */
    app.measurement.PreferenceProvider preferenceProvider() { return preferenceProvider.get(); }
    private final Provider<app.measurement.AppConfigurationProvider> appConfigurationProvider = singleton(() -> app.di2.ContentModule.provide(coreModule, resourceProvider()));
    /**
     * Built from resources; the PDF download asks it for the FileProvider authority.
     */
    app.measurement.AppConfigurationProvider appConfigurationProvider() { return appConfigurationProvider.get(); }
    private final Provider<app.account.ProfileFlowCombiner> profileFlowCombiner = singleton(() -> new app.account.ProfileFlowCombiner(profileRepository()));
    /**
     * ProfileFlowCombiner is the profile stream most settings, onboarding and workout screens
     * read.
     */
    app.account.ProfileFlowCombiner profileFlowCombiner() { return profileFlowCombiner.get(); }
    private final Provider<equipment.EquipmentTracker> equipmentTracker = singleton(() -> new equipment.EquipmentTracker(eventDispatcher()));
    /**
     * The equipment tracker reports through the dispatcher.
     */
    equipment.EquipmentTracker equipmentTracker() { return equipmentTracker.get(); }
    private final Provider<app.settings3.ProfileSync> profileSync = singleton(() -> new app.settings3.ProfileSync(workoutPlanLoader(), profileCompletionChecker(), profileRepository(), equipmentTracker(), scopeProvider()));
    /**
     * app.settings3.ProfileSync, used by the settings screens; accountCreator builds a different
     * class, app.account.ProfileSync.
     */
    app.settings3.ProfileSync profileSync() { return profileSync.get(); }
    private final Provider<app.launch2.AppStartupInitializer> appStartupInitializer = singleton(() -> new app.launch2.AppStartupInitializer(authRepository(), profileRepository(), workoutStore(), measurementStore(), settingsStore(), exportStore(), exerciseChangesRepository(), quadeVioRepository(), scopeProvider()));
    /**
     * Takes every local store. The database cleanup navigator, the account deleter and the sync
     * completion handler all hold this one instance.
     */
    app.launch2.AppStartupInitializer appStartupInitializer() { return appStartupInitializer.get(); }
    private final Provider<app.dispatch.DatabaseCleanupNavigator> databaseCleanupNavigator = singleton(() -> new app.dispatch.DatabaseCleanupNavigator(appStartupInitializer(), navigator()));
    app.dispatch.DatabaseCleanupNavigator databaseCleanupNavigator() { return databaseCleanupNavigator.get(); }
    /**
     * ActionCallbacks resolves to DatabaseCleanupNavigator.
     */
    app.callbacks.ActionCallbacks actionCallbacks() { return databaseCleanupNavigator(); }
    private final Provider<settings.ui.FitnessGoalMapper> fitnessGoalMapper = singleton(() -> new settings.ui.FitnessGoalMapper(resourceProvider()));
    /**
     * The goal mapper is shared by settings, onboarding and the scan report.
     */
    settings.ui.FitnessGoalMapper fitnessGoalMapper() { return fitnessGoalMapper.get(); }
    private final Provider<app.profilesetup.ProfileQuestionItemFactory> profileQuestionItemFactory = singleton(() -> new app.profilesetup.ProfileQuestionItemFactory(resourceProvider()));
    app.profilesetup.ProfileQuestionItemFactory profileQuestionItemFactory() { return profileQuestionItemFactory.get(); }
    private final Provider<ui.workout.WorkoutStateMapper> workoutStateMapper = singleton(() -> new ui.workout.WorkoutStateMapper(resourceProvider(), fitnessGoalMapper(), profileQuestionItemFactory()));
    /**
     * WorkoutStateMapper uses resources, the goal mapper and the question item factory.
     */
    ui.workout.WorkoutStateMapper workoutStateMapper() { return workoutStateMapper.get(); }
    private final Provider<app.preset.PresetScreenMapper> presetScreenMapper = singleton(() -> new app.preset.PresetScreenMapper(resourceProvider()));
    app.preset.PresetScreenMapper presetScreenMapper() { return presetScreenMapper.get(); }
    private final Provider<app.analytics.settings.SettingsEventTracker> settingsEventTracker = singleton(() -> new app.analytics.settings.SettingsEventTracker(eventDispatcher()));
    app.analytics.settings.SettingsEventTracker settingsEventTracker() { return settingsEventTracker.get(); }
    private final Provider<app.prefs.TaskQueue> taskQueue = singleton(() -> new app.prefs.TaskQueue(scopeProvider()));
    /**
     * TaskQueue is shared by the home host, streak details, program settings, preview and player
     * pages.
     */
    app.prefs.TaskQueue taskQueue() { return taskQueue.get(); }
    private final Provider<app.settings2.WorkoutPlanSpotlight> workoutPlanSpotlight = singleton(() -> new app.settings2.WorkoutPlanSpotlight(context()));
    app.settings2.WorkoutPlanSpotlight workoutPlanSpotlight() { return workoutPlanSpotlight.get(); }
    private final Provider<app.settings.SettingsStateBuilder> settingsStateBuilder = singleton(() -> new app.settings.SettingsStateBuilder(resourceProvider()));
    app.settings.SettingsStateBuilder settingsStateBuilder() { return settingsStateBuilder.get(); }
    private final Provider<app.account.AuthStatusChecker> authStatusChecker = singleton(() -> new app.account.AuthStatusChecker(authRepository()));
    /**
     * Auth status reads the one auth repository.
     */
    app.account.AuthStatusChecker authStatusChecker() { return authStatusChecker.get(); }
    private final Provider<app.version.AppVersionProvider> appVersionProvider = singleton(() -> new app.version.AppVersionProvider(application()));
    app.version.AppVersionProvider appVersionProvider() { return appVersionProvider.get(); }
    private final Provider<app.account.AuthResetter> authResetter = singleton(() -> new app.account.AuthResetter(authRepository()));
    /**
     * AuthResetter, OneTimeTokenProvider and AuthStatusChecker all wrap the one auth repository.
     */
    app.account.AuthResetter authResetter() { return authResetter.get(); }
    private final Provider<app.account.OneTimeTokenProvider> oneTimeTokenProvider = singleton(() -> new app.account.OneTimeTokenProvider(authRepository()));
    app.account.OneTimeTokenProvider oneTimeTokenProvider() { return oneTimeTokenProvider.get(); }
    private final Provider<app.settings.ScienceBehindFlagReader> scienceBehindFlagReader = singleton(() -> new app.settings.ScienceBehindFlagReader(remoteConfigRepository()));
    /**
     * ScienceBehindFlagReader reads from remote config.
     */
    app.settings.ScienceBehindFlagReader scienceBehindFlagReader() { return scienceBehindFlagReader.get(); }
    private final Provider<settings.ui.SettingsDialogFactory> settingsDialogFactory = singleton(() -> new settings.ui.SettingsDialogFactory());
    /**
     * The dialog factory takes no arguments; settings, scan and onboarding mappers share it.
     */
    settings.ui.SettingsDialogFactory settingsDialogFactory() { return settingsDialogFactory.get(); }
    private final Provider<profile.settings.ProfileSettingsStateMapper> profileSettingsStateMapper = singleton(() -> new profile.settings.ProfileSettingsStateMapper(resourceProvider(), settingsDialogFactory()));
    profile.settings.ProfileSettingsStateMapper profileSettingsStateMapper() { return profileSettingsStateMapper.get(); }
    private final Provider<profile.settings.ProfileSettingsUiStateMapper> profileSettingsUiStateMapper = singleton(() -> new profile.settings.ProfileSettingsUiStateMapper());
    profile.settings.ProfileSettingsUiStateMapper profileSettingsUiStateMapper() { return profileSettingsUiStateMapper.get(); }
    private final Provider<profile.settings.WeightAnalytics> weightAnalytics = singleton(() -> new profile.settings.WeightAnalytics(eventDispatcher()));
    profile.settings.WeightAnalytics weightAnalytics() { return weightAnalytics.get(); }
    private final Provider<goal.settings.ChangeGoalStateFactory> changeGoalStateFactory = singleton(() -> new goal.settings.ChangeGoalStateFactory(resourceProvider(), fitnessGoalMapper()));
    goal.settings.ChangeGoalStateFactory changeGoalStateFactory() { return changeGoalStateFactory.get(); }
    private final Provider<goal.settings.ChangeGoalUiStateMapper> changeGoalUiStateMapper = singleton(() -> new goal.settings.ChangeGoalUiStateMapper());
    goal.settings.ChangeGoalUiStateMapper changeGoalUiStateMapper() { return changeGoalUiStateMapper.get(); }
    private final Provider<home.equipment.EquipmentViewMapper> equipmentViewMapper = singleton(() -> new home.equipment.EquipmentViewMapper());
    /**
     * No-argument equipment view mapper.
     */
    home.equipment.EquipmentViewMapper equipmentViewMapper() { return equipmentViewMapper.get(); }
    /** home.equipment's mapper, named apart from the onboarding and workout ones of the same simple name. */
    private final Provider<home.equipment.EquipmentStateMapper> homeEquipmentStateMapper = singleton(() -> new home.equipment.EquipmentStateMapper());
    home.equipment.EquipmentStateMapper homeEquipmentStateMapper() { return homeEquipmentStateMapper.get(); }
    private final Provider<app.workout.equipment.EquipmentMapper> equipmentMapper = singleton(() -> new app.workout.equipment.EquipmentMapper());
    app.workout.equipment.EquipmentMapper equipmentMapper() { return equipmentMapper.get(); }
    private final Provider<app.workout.equipment.EquipmentSectionsMapper> equipmentSectionsMapper = singleton(() -> new app.workout.equipment.EquipmentSectionsMapper(resourceProvider(), equipmentMapper()));
    /**
     * The sections mapper feeds the home sections, the onboarding equipment and the custom-workout
     * equipment screens.
     */
    app.workout.equipment.EquipmentSectionsMapper equipmentSectionsMapper() { return equipmentSectionsMapper.get(); }
    private final Provider<app.home.sections.HomeSectionsProvider> homeSectionsProvider = singleton(() -> new app.home.sections.HomeSectionsProvider(equipmentSectionsMapper()));
    app.home.sections.HomeSectionsProvider homeSectionsProvider() { return homeSectionsProvider.get(); }
    private final Provider<app.workout.equipment.EquipmentCategoryNameMapper> equipmentCategoryNameMapper = singleton(() -> new app.workout.equipment.EquipmentCategoryNameMapper(resourceProvider()));
    app.workout.equipment.EquipmentCategoryNameMapper equipmentCategoryNameMapper() { return equipmentCategoryNameMapper.get(); }
    private final Provider<app.workout.equipment.SectionMapper> sectionMapper = singleton(() -> new app.workout.equipment.SectionMapper(equipmentCategoryNameMapper()));
    /**
     * The section mapper names categories through equipmentCategoryNameMapper.
     */
    app.workout.equipment.SectionMapper sectionMapper() { return sectionMapper.get(); }
    private final Provider<app.workout.equipment.SectionStateMapper> sectionStateMapper = singleton(() -> new app.workout.equipment.SectionStateMapper(sectionMapper()));
    /**
     * The section state mapper is shared by the settings, custom-workout and environment screens.
     */
    app.workout.equipment.SectionStateMapper sectionStateMapper() { return sectionStateMapper.get(); }
    private final Provider<settings.ui.HealthRestrictionsStateMapper> healthRestrictionsStateMapper = singleton(() -> new settings.ui.HealthRestrictionsStateMapper(resourceProvider()));
    settings.ui.HealthRestrictionsStateMapper healthRestrictionsStateMapper() { return healthRestrictionsStateMapper.get(); }
    private final Provider<settings.ui.HealthRestrictionsMapper> healthRestrictionsMapper = singleton(() -> new settings.ui.HealthRestrictionsMapper());
    settings.ui.HealthRestrictionsMapper healthRestrictionsMapper() { return healthRestrictionsMapper.get(); }
    private final Provider<app.feedback.SupportUrlBuilder> supportUrlBuilder = singleton(() -> new app.feedback.SupportUrlBuilder(profileRepository(), application()));
    /**
     * The support URL builder reads the profile and the application.
     */
    app.feedback.SupportUrlBuilder supportUrlBuilder() { return supportUrlBuilder.get(); }
    private final Provider<app.support.SupportAnalyticsLogger> supportAnalyticsLogger = singleton(() -> new app.support.SupportAnalyticsLogger(eventDispatcher()));
    /**
     * Support events go through the dispatcher.
     */
    app.support.SupportAnalyticsLogger supportAnalyticsLogger() { return supportAnalyticsLogger.get(); }
    private final Provider<app.subscription.manage.ManageSubscriptionStateMapper> manageSubscriptionStateMapper = singleton(() -> new app.subscription.manage.ManageSubscriptionStateMapper(resourceProvider()));
    app.subscription.manage.ManageSubscriptionStateMapper manageSubscriptionStateMapper() { return manageSubscriptionStateMapper.get(); }
    private final Provider<app.sync.AccountDeleter> accountDeleter = singleton(() -> new app.sync.AccountDeleter(billingService(), authRepository(), appStartupInitializer()));
    /**
     * AccountDeleter uses billing, auth and the startup initializer.
     */
    app.sync.AccountDeleter accountDeleter() { return accountDeleter.get(); }
    /**
     * The same object under the DeleteAccountInteractor type that account settings take.
     */
    account.DeleteAccountInteractor deleteAccountInteractor() { return accountDeleter(); }

    // ---- debug menu ----
    private final Provider<SettingsCallbacks> settingsCallbacks = singleton(SettingsCallbacks::new);
    /**
     * SettingsCallbacks comes from its no-argument constructor; MainViewModel takes it.
     */
    SettingsCallbacks settingsCallbacks() { return settingsCallbacks.get(); }

    // ---- start: application start, main activity, splash, welcome ----
    private final Provider<OneLinkManager> oneLinkManager = singleton(OneLinkManager::new);
    /**
     * OneLinkManager from its no-argument constructor, shared by startup, the challenge
     * coordinator and NPS visibility.
     */
    OneLinkManager oneLinkManager() { return oneLinkManager.get(); }
    private final Provider<RemoteConfigRepository> remoteConfigRepository = singleton(() -> new RemoteConfigRepository(firebaseRemoteConfig(), appDispatchers()));
    /**
     * Remote config reads run on the app dispatchers; NPS, the A/B test and profile parameters
     * read it.
     */
    RemoteConfigRepository remoteConfigRepository() { return remoteConfigRepository.get(); }
    private final Provider<AppStartupUseCase> appStartupUseCase = singleton(() -> new AppStartupUseCase(appDataRepository()));
    /**
     * Counts sessions in the app data store.
     */
    AppStartupUseCase appStartupUseCase() { return appStartupUseCase.get(); }
    private final Provider<AttributionTracker> attributionTracker = singleton(() -> new AttributionTracker(appDataRepository(), eventDispatcher(), amplitude()));
    /**
     * AttributionTracker shares AppDataRepository with the session counter.
     */
    AttributionTracker attributionTracker() { return attributionTracker.get(); }
    private final Provider<DeepLinkHandler> deepLinkHandler = singleton(() -> new DeepLinkHandler(navigator(), scopeProvider()));
    /**
     * Deep links go straight to the main navigator.
     */
    DeepLinkHandler deepLinkHandler() { return deepLinkHandler.get(); }
    private final Provider<StreakProtectionAnalytics> streakProtectionAnalytics = singleton(() -> new StreakProtectionAnalytics(eventDispatcher()));
    StreakProtectionAnalytics streakProtectionAnalytics() { return streakProtectionAnalytics.get(); }
    private final Provider<StreakNotificationTracker> streakNotificationTracker = singleton(() -> new StreakNotificationTracker(streakProtectionAnalytics()));
    /**
     * The notification tracker reports through StreakProtectionAnalytics.
     */
    StreakNotificationTracker streakNotificationTracker() { return streakNotificationTracker.get(); }
    /**
     * The health sync scheduler gathers the whole health and streak pipeline; MainViewModel and
     * the foreground service receive it.
     */
    private final Provider<HealthSyncScheduler> healthSyncScheduler = singleton(() -> new HealthSyncScheduler(measurementSync(), activityScoreRefresher(), remoteFetcher(), workoutSyncer(), profileFlowSource(), activityExistenceChecker(), streakDaysSaver(), healthConnectAvailability(), healthConnectPermissions(), healthConnectReminderScheduler(), streakStatusSender(), workoutProgressUseCase(), syncResultWatcher(), scopeProvider()));
    HealthSyncScheduler healthSyncScheduler() { return healthSyncScheduler.get(); }
    /**
     * AppInitializer combines auth and profile checks, sync, plan loading, user identity and
     * billing; MainViewModel holds it.
     */
    private final Provider<AppInitializer> appInitializer = singleton(() -> new AppInitializer(authFlowSource(), profileCompletionChecker(), profileSaver(), syncedProfileProvider(), profileSyncCoordinator(), workoutPlanLoader(), userIdentitySetter(), billingService(), healthSyncScheduler(), scopeProvider()));
    AppInitializer appInitializer() { return appInitializer.get(); }
    /**
     * ChallengeCoordinator joins challenge loading, submitting and deleting with the current
     * workout and the New-Year availability check.
     */
    private final Provider<ChallengeCoordinator> challengeCoordinator = singleton(() -> new ChallengeCoordinator(oneLinkManager(), observeCurrentWorkout(), isChallengeAvailableUseCase(), challengeLoader(), challengeSubmitter(), challengeDeleter(), billingService(), newExercisesBannerFeature(), navigator()));
    ChallengeCoordinator challengeCoordinator() { return challengeCoordinator.get(); }
    private final Provider<ProfileListProvider> profileListProvider = singleton(() -> new ProfileListProvider(profileRepository()));
    ProfileListProvider profileListProvider() { return profileListProvider.get(); }
    private final Provider<ProfileFlowSource> profileFlowSource = singleton(() -> new ProfileFlowSource(profileRepository()));
    /**
     * The profile stream used by MainViewModel and the fitness-test block.
     */
    ProfileFlowSource profileFlowSource() { return profileFlowSource.get(); }
    private final Provider<DatabaseWarmer> databaseWarmer = singleton(() -> new DatabaseWarmer(zingDatabase(), appDispatchers()));
    /**
     * DatabaseWarmer takes the database and the dispatchers; splash holds it.
     */
    DatabaseWarmer databaseWarmer() { return databaseWarmer.get(); }
    private final Provider<ProfileFetcher> profileFetcher = singleton(() -> new ProfileFetcher(profileRepository()));
    /**
     * ProfileFetcher gives the current profile. The report's sample result falls back to male when
     * it returns null.
     */
    ProfileFetcher profileFetcher() { return profileFetcher.get(); }
    private final Provider<AuthStateLoader> authStateLoader = singleton(() -> new AuthStateLoader(authRepository()));
    /**
     * Auth state for the startup router.
     */
    AuthStateLoader authStateLoader() { return authStateLoader.get(); }
    private final Provider<ClearSyncResultsUseCase> clearSyncResultsUseCase = singleton(() -> new ClearSyncResultsUseCase(exportStore()));
    /**
     * Clears sync results through ExportStore.
     */
    ClearSyncResultsUseCase clearSyncResultsUseCase() { return clearSyncResultsUseCase.get(); }
    /**
     * Built from three helpers made inline (SessionManager2, app.account.ProfileSync and
     * RememberMeUpdater), each over the auth repository, so none of them is shared elsewhere.
     */
    private final Provider<AccountCreator> accountCreator = singleton(() -> new AccountCreator(new SessionManager2(authRepository()), profileFetcher(), new ProfileSync(profileRepository(), authRepository()), new RememberMeUpdater(authRepository())));
    AccountCreator accountCreator() { return accountCreator.get(); }
    private final Provider<StartupRouter> startupRouter = singleton(() -> new StartupRouter(oneLinkManager(), scopeProvider(), profileFetcher(), authStateLoader(), clearSyncResultsUseCase(), accountCreator(), newExercisesBannerFeature(), navigator()));
    /**
     * StartupRouter gets deep links, auth state, profile, sync cleanup, account creation, the
     * banner feature and the main navigator.
     */
    StartupRouter startupRouter() { return startupRouter.get(); }
    private final Provider<StartupViewModel> startupViewModel = singleton(() -> new StartupViewModel(scopeProvider(), billingService(), profileFetcher(), workoutPlanLoader(), onboardingPreferences(), savePreferenceUseCase(), navigator()));
    /**
     * StartupViewModel is a plain singleton here, not an entry in the ViewModel map;
     * SyncCompletionHandler holds it.
     */
    StartupViewModel startupViewModel() { return startupViewModel.get(); }
    private final Provider<PausedWorkoutNavigationHandler> pausedWorkoutNavigationHandler = singleton(() -> new PausedWorkoutNavigationHandler(new IsWorkoutStartable(metricsRepository(), workoutStore()), metricsRepository(), workoutStore(), navigator()));
    /**
     * Makes its own IsWorkoutStartable over the same metrics repository and workout store it also
     * receives.
     */
    PausedWorkoutNavigationHandler pausedWorkoutNavigationHandler() { return pausedWorkoutNavigationHandler.get(); }
    private final Provider<DataStoreSpotlightsMigration> dataStoreSpotlightsMigration = singleton(DataStoreSpotlightsMigration::new);
    /**
     * The spotlights migration is built with no arguments.
     */
    DataStoreSpotlightsMigration dataStoreSpotlightsMigration() { return dataStoreSpotlightsMigration.get(); }
    private final Provider<AbTestRepository> abTestRepository = singleton(() -> new AbTestRepository(moshi(), remoteConfigRepository()));
    /**
     * The A/B test repository parses remote config with Moshi.
     */
    AbTestRepository abTestRepository() { return abTestRepository.get(); }
    private final Provider<AbTestSyncer> abTestSyncer = singleton(() -> new AbTestSyncer(abTestRepository(), eventDispatcher(), amplitude()));
    /**
     * AbTestSyncer reports cohorts to the dispatcher and Amplitude.
     */
    AbTestSyncer abTestSyncer() { return abTestSyncer.get(); }

    // ---- account and profile ----
    private final Provider<AuthFlowSource> authFlowSource = singleton(() -> new AuthFlowSource(authRepository()));
    /**
     * Auth flow for the app settings and the initializer.
     */
    AuthFlowSource authFlowSource() { return authFlowSource.get(); }
    private final Provider<ProfileCompletionChecker> profileCompletionChecker = singleton(() -> new ProfileCompletionChecker(profileRepository()));
    /**
     * Profile completeness check, shared by sync, onboarding and the scan.
     */
    ProfileCompletionChecker profileCompletionChecker() { return profileCompletionChecker.get(); }
    private final Provider<ProfileUpdater> profileUpdater = singleton(() -> new ProfileUpdater(profileRepository()));
    /**
     * ProfileUpdater writes through the profile repository; many screens take it.
     */
    ProfileUpdater profileUpdater() { return profileUpdater.get(); }
    private final Provider<ProfileSaver> profileSaver = singleton(() -> new ProfileSaver(appDataRepository(), profileUpdater(), profileCompletionChecker()));
    /**
     * The profile saver uses app data, the updater and the completeness check.
     */
    ProfileSaver profileSaver() { return profileSaver.get(); }
    private final Provider<SyncedProfileProvider> syncedProfileProvider = singleton(() -> new SyncedProfileProvider(exportStore(), profileRepository()));
    SyncedProfileProvider syncedProfileProvider() { return syncedProfileProvider.get(); }
    private final Provider<RemoteProfileParams> remoteProfileParams = singleton(() -> new RemoteProfileParams(moshi(), remoteConfigRepository()));
    /**
     * Remote profile parameters are parsed with Moshi.
     */
    RemoteProfileParams remoteProfileParams() { return remoteProfileParams.get(); }
    private final Provider<ProfileSyncCoordinator> profileSyncCoordinator = singleton(() -> new ProfileSyncCoordinator(remoteProfileParams(), profileUpdater(), profileCompletionChecker(), syncedProfileProvider(), profileRepository()));
    /**
     * ProfileSyncCoordinator combines remote parameters, updater, completeness, synced profile and
     * repository.
     */
    ProfileSyncCoordinator profileSyncCoordinator() { return profileSyncCoordinator.get(); }
    private final Provider<UserIdentitySetter> userIdentitySetter = singleton(() -> new UserIdentitySetter(amplitude(), eventSender(), firebaseCrashlytics(), authRepository(), braze(), purchases()));
    /**
     * UserIdentitySetter reaches Amplitude, the telemetry sender, Crashlytics, Braze and
     * RevenueCat, plus the auth repository.
     */
    UserIdentitySetter userIdentitySetter() { return userIdentitySetter.get(); }

    // ---- health sync ----
    private final Provider<MeasurementSync> measurementSync = singleton(() -> new MeasurementSync(activityRepository(), profileRepository(), eventDispatcher()));
    /**
     * Health measurement sync reads health activities and the profile and reports through the
     * dispatcher.
     */
    MeasurementSync measurementSync() { return measurementSync.get(); }
    private final Provider<EnergyCalculator> energyCalculator = singleton(() -> new EnergyCalculator());
    /**
     * The energy calculator takes no arguments.
     */
    EnergyCalculator energyCalculator() { return energyCalculator.get(); }
    private final Provider<CalculateDayActivityMetUseCase> calculateDayActivityMetUseCase = singleton(() -> new CalculateDayActivityMetUseCase(profileRepository(), energyCalculator(), dailyActivityScoreRepository()));
    /**
     * The MET use case combines the profile, the energy calculator and the scores.
     */
    CalculateDayActivityMetUseCase calculateDayActivityMetUseCase() { return calculateDayActivityMetUseCase.get(); }
    private final Provider<ActivityDayLoader> activityDayLoader = singleton(() -> new ActivityDayLoader(activityRepository(), measurementStore()));
    /**
     * Day loading reads health activities and stored measurements.
     */
    ActivityDayLoader activityDayLoader() { return activityDayLoader.get(); }
    private final Provider<DailyActivityScoreCalculator> dailyActivityScoreCalculator = singleton(() -> new DailyActivityScoreCalculator());
    DailyActivityScoreCalculator dailyActivityScoreCalculator() { return dailyActivityScoreCalculator.get(); }
    private final Provider<ActivityScoreRefresher> activityScoreRefresher = singleton(() -> new ActivityScoreRefresher(dailyActivityScoreRepository(), activityStreakRepository(), calculateDayActivityMetUseCase(), activityDayLoader(), dailyActivityScoreCalculator(), appDispatchers()));
    /**
     * ActivityScoreRefresher writes both the daily scores and the streak store.
     */
    ActivityScoreRefresher activityScoreRefresher() { return activityScoreRefresher.get(); }
    private final Provider<RemoteFetcher> remoteFetcher = singleton(() -> new RemoteFetcher(dailyActivityScoreRepository()));
    /**
     * Remote scores come through the daily score repository.
     */
    RemoteFetcher remoteFetcher() { return remoteFetcher.get(); }
    private final Provider<WorkoutSyncer> workoutSyncer = singleton(() -> new WorkoutSyncer(measurementStore(), activityRepository(), streakWorkoutResultMapper()));
    /**
     * This WorkoutSyncer is workout.progress.WorkoutSyncer, not the app.workout3 one bound as
     * workout3WorkoutSyncer.
     */
    WorkoutSyncer workoutSyncer() { return workoutSyncer.get(); }
    private final Provider<ActivityExistenceChecker> activityExistenceChecker = singleton(() -> new ActivityExistenceChecker(activityRepository()));
    /**
     * Checks for stored activities.
     */
    ActivityExistenceChecker activityExistenceChecker() { return activityExistenceChecker.get(); }
    private final Provider<StreakDaysSaver> streakDaysSaver = singleton(() -> new StreakDaysSaver(dailyActivityScoreRepository()));
    /**
     * Saves streak days into the score repository.
     */
    StreakDaysSaver streakDaysSaver() { return streakDaysSaver.get(); }
    private final Provider<HealthConnectAvailability> healthConnectAvailability = singleton(() -> new HealthConnectAvailability(context()));
    /**
     * HealthConnectAvailability, HealthConnectPermissions and AppPermissionChecker are each shared
     * by the receiver, the service and the permission screens.
     */
    HealthConnectAvailability healthConnectAvailability() { return healthConnectAvailability.get(); }
    private final Provider<HealthConnectPermissions> healthConnectPermissions = singleton(() -> new HealthConnectPermissions(context()));
    HealthConnectPermissions healthConnectPermissions() { return healthConnectPermissions.get(); }
    private final Provider<AppPermissionChecker> appPermissionChecker = singleton(() -> new AppPermissionChecker(application()));
    AppPermissionChecker appPermissionChecker() { return appPermissionChecker.get(); }
    private final Provider<HealthConnectReminderScheduler> healthConnectReminderScheduler = singleton(() -> new HealthConnectReminderScheduler(application(), appPermissionChecker(), healthConnectAvailability()));
    /**
     * The reminder scheduler combines the application with the permission and availability checks.
     */
    HealthConnectReminderScheduler healthConnectReminderScheduler() { return healthConnectReminderScheduler.get(); }
    private final Provider<StreakStatusSender> streakStatusSender = singleton(() -> new StreakStatusSender(eventDispatcher(), dailyActivityScoreRepository()));
    /**
     * Streak status goes out through the dispatcher.
     */
    StreakStatusSender streakStatusSender() { return streakStatusSender.get(); }
    private final Provider<WorkoutProgressUseCase> workoutProgressUseCase = singleton(() -> new WorkoutProgressUseCase(measurementStore(), activityRepository(), streakWorkoutResultMapper()));
    /**
     * Combines workout progress with measurements and health activities.
     */
    WorkoutProgressUseCase workoutProgressUseCase() { return workoutProgressUseCase.get(); }
    private final Provider<SyncResultWatcher> syncResultWatcher = singleton(() -> new SyncResultWatcher(exportStore(), profileRepository()));
    /**
     * Watches sync results through ExportStore and the profile.
     */
    SyncResultWatcher syncResultWatcher() { return syncResultWatcher.get(); }
    private final Provider<TodayPointsProvider> todayPointsProvider = singleton(() -> new TodayPointsProvider(dailyActivityScoreRepository()));
    /**
     * Today's points from the score repository, shared by the streak card and the service.
     */
    TodayPointsProvider todayPointsProvider() { return todayPointsProvider.get(); }
    private final Provider<ActivityStreakFlowProvider> activityStreakFlowProvider = singleton(() -> new ActivityStreakFlowProvider(activityStreakRepository()));
    /**
     * Streak flow from the streak store, shared by details, share, the card and the service.
     */
    ActivityStreakFlowProvider activityStreakFlowProvider() { return activityStreakFlowProvider.get(); }
    private final Provider<ResultByIdUseCase> resultByIdUseCase = singleton(() -> new ResultByIdUseCase(measurementStore()));
    /**
     * Previous workout result, used by the service.
     */
    ResultByIdUseCase resultByIdUseCase() { return resultByIdUseCase.get(); }

    // ---- running workout: progress, exercise changes ----
    private final Provider<app.workout.repository.WorkoutProgressRepositoryImpl> metricsRepository = singleton(() -> new app.workout.repository.WorkoutProgressRepositoryImpl(workoutProgressStore(), workoutRecordSource(), workoutApi(), resultMapper()));
    /**
     * WorkoutProgressRepositoryImpl under MetricsRepository: it reads the workout_progress store,
     * records, the workout API and results.
     */
    app.data.repository.MetricsRepository metricsRepository() { return metricsRepository.get(); }
    private final Provider<app.workout.repository.ExerciseChangesRepositoryImpl> exerciseChangesRepository = singleton(() -> new app.workout.repository.ExerciseChangesRepositoryImpl(workoutSyncDataSource(), exerciseChangesMapper()));
    /**
     * Exposed as app.data.repository.ActivityRepository, a different type from the
     * app.healthconnect.domain.ActivityRepository behind activityRepository().
     */
    app.data.repository.ActivityRepository exerciseChangesRepository() { return exerciseChangesRepository.get(); }

    // ---- custom workout ----
    private final Provider<app.dispatch.WorkoutFlowNavigator> quataVioView = singleton(() -> new app.dispatch.WorkoutFlowNavigator(navigator()));
    /**
     * QuataVioView is the WorkoutFlowNavigator singleton over the main navigator.
     */
    app.quatavio.QuataVioView quataVioView() { return quataVioView.get(); }

    // ---- replace / add exercise ----
    app.exercise.templates.MelreNiaWithTemplateUseCase melreNiaWithTemplateUseCase() { return new app.exercise.templates.MelreNiaWithTemplateUseCase(workoutStore(), metricsRepository(), profileRepository(), new app.exercise.templates.TemplateMapper()); }

    // ---- workout plan ----
    private final Provider<WorkoutPlanFetchUseCase> workoutPlanFetchUseCase = singleton(() -> new WorkoutPlanFetchUseCase(settingsStore(), workoutStore()));
    /**
     * Fetches plans from the settings and workout stores.
     */
    WorkoutPlanFetchUseCase workoutPlanFetchUseCase() { return workoutPlanFetchUseCase.get(); }
    private final Provider<WorkoutPlanLoader> workoutPlanLoader = singleton(() -> new WorkoutPlanLoader(workoutPlanFetchUseCase(), eventDispatcher(), firebaseCrashlytics(), scopeProvider()));
    /**
     * WorkoutPlanLoader is shared by settings, profile sync, onboarding callbacks, what's new,
     * finishing a workout and AnalyticsCallbacks, whose onFlush calls load(true).
     */
    WorkoutPlanLoader workoutPlanLoader() { return workoutPlanLoader.get(); }
    private final Provider<ObserveCurrentWorkout> observeCurrentWorkout = singleton(() -> new ObserveCurrentWorkout(workoutStore()));
    /**
     * The current-workout observer used by the challenge coordinator.
     */
    ObserveCurrentWorkout observeCurrentWorkout() { return observeCurrentWorkout.get(); }

    // ---- challenge, new exercises ----
    private final Provider<datastore.WorkoutDataStore> challengeDataStore = singleton(() -> new datastore.WorkoutDataStore(context()));
    /**
     * The challenge repository is the only reader of challengeDataStore, which has no accessor.
     */
    private final Provider<app.datastore2.DataStoreWorkoutRepository> challengeRepository = singleton(() -> new app.datastore2.DataStoreWorkoutRepository(challengeDataStore.get()));
    /**
     * Exposed as repository.ChallengeRepository.
     */
    repository.ChallengeRepository challengeRepository() { return challengeRepository.get(); }
    private final Provider<ChallengeLoader> challengeLoader = singleton(() -> new ChallengeLoader(challengeRepository()));
    /**
     * Loading, submitting and deleting each wrap the same repository.
     */
    ChallengeLoader challengeLoader() { return challengeLoader.get(); }
    private final Provider<ChallengeSubmitter> challengeSubmitter = singleton(() -> new ChallengeSubmitter(challengeRepository()));
    ChallengeSubmitter challengeSubmitter() { return challengeSubmitter.get(); }
    private final Provider<ChallengeDeleter> challengeDeleter = singleton(() -> new ChallengeDeleter(challengeRepository()));
    ChallengeDeleter challengeDeleter() { return challengeDeleter.get(); }
    private final Provider<NewExercisesBannerFeature> newExercisesBannerFeature = singleton(() -> new NewExercisesBannerFeature(context()));
    /**
     * The banner feature, shared by startup, the challenge coordinator and the banner controller.
     */
    NewExercisesBannerFeature newExercisesBannerFeature() { return newExercisesBannerFeature.get(); }
    /**
     * Uses the system default zone. A device date of December 25 gives false, December 26 through
     * January 31 give true, and February 1 gives false again.
     */
    private final Provider<IsChallengeAvailableUseCase> isChallengeAvailableUseCase = singleton(() -> new IsChallengeAvailableUseCase(Clock.systemDefaultZone()));
    /**
     * Shared by the challenge coordinator and two onboarding steps.
     */
    IsChallengeAvailableUseCase isChallengeAvailableUseCase() { return isChallengeAvailableUseCase.get(); }

    // ---- sign-in: Auth0, the account it signs in, the auth host's way back to the app ----
    private final ServiceConfigModule serviceConfigModule = new ServiceConfigModule();
    /**
     * Not memoized; NotificationModule.provide builds the Auth0 object on each call, and
     * auth0Repository's provider calls it once.
     */
    Auth0 auth0() { return NotificationModule.provide(serviceConfigModule, context()); }
    private final Provider<app.auth3.AuthRepository> auth0Repository = singleton(() -> new app.auth3.AuthRepository(auth0(), appDispatchers()));
    /**
     * app.auth3.AuthRepository, a different type from app.auth.AuthRepository.
     */
    app.auth3.AuthRepository auth0Repository() { return auth0Repository.get(); }
    private final Provider<ProfileRefresher> profileRefresher = singleton(() -> new ProfileRefresher(profileRepository(), authRepository()));
    /**
     * Refreshes the profile with the auth repository.
     */
    ProfileRefresher profileRefresher() { return profileRefresher.get(); }
    private final Provider<AccountSyncer> accountSyncer = singleton(() -> new AccountSyncer(authRepository(), profileRefresher(), billingService(), auth0Repository(), appDispatchers()));
    /**
     * AccountSyncer takes billingService(), so the auth interceptor reaches it through
     * this::auth0Client instead of directly.
     */
    AccountSyncer accountSyncer() { return accountSyncer.get(); }
    /** AuthTokenInterceptor's name for the account syncer, which refreshes the Auth0 tokens. */
    AccountSyncer auth0Client() { return accountSyncer(); }
    private final Provider<AuthNavigator> authNavigator = singleton(() -> new AuthNavigator(navigator()));
    /**
     * AuthCallbacks resolves to AuthNavigator over the main navigator, shared by the auth
     * ViewModels.
     */
    AuthCallbacks authCallbacks() { return authNavigator.get(); }
    private final Provider<AppRefresher> appRefresher = singleton(() -> new AppRefresher(appDataRepository()));
    /**
     * App refresher over the app data repository.
     */
    AppRefresher appRefresher() { return appRefresher.get(); }

    // ---- fitness test ----
    private final Provider<app.fitness.repository.FitnessTestRepository> fitnessTestRepository = singleton(() -> new app.fitness.repository.FitnessTestRepository(retrofit().create(coach.zing.fitness.test.data.api.FitnessTestApi.class), databaseModule.provideFitnessTestResultDao(zingDatabase()), new app.fitness.mapping.FitnessTestResultMapper(), new datastore.FitnessTestDataStore(application())));
    /**
     * The fitness-test repository makes its API, DAO, mapper and data store inside its provider.
     */
    app.fitness.repository.FitnessTestRepository fitnessTestRepository() { return fitnessTestRepository.get(); }
    private final Provider<app.dispatch.FitnessTestNavigator> fitnessTestNavigator = singleton(() -> new app.dispatch.FitnessTestNavigator(navigator()));
    /**
     * The main-graph test navigator over the app navigator.
     */
    app.dispatch.FitnessTestNavigator fitnessTestNavigator() { return fitnessTestNavigator.get(); }

    // ---- body scan ----
    private final Provider<app.quadevio.QuadeVioRepository> quadeVioRepository = singleton(() -> new app.quadevio.data.QuadeVioRepositoryImpl(retrofit().create(coach.zing.fitness.data.body.scan.api.QuadeVioApi.class), new telderia.SideUriStore(), new app.quadevio.data.QuadeVioResultDboMapper(), new app.quadevio.data.QuadeVioResultDtoMapper(), databaseModule.provideQuadeVioDao(zingDatabase())));
    /**
     * The scan repository holds the scan API, a side-photo URI store, both result mappers and the
     * scan DAO; the PDF download and the result use case read it.
     */
    app.quadevio.QuadeVioRepository quadeVioRepository() { return quadeVioRepository.get(); }
    /**
     * Not memoized; each call makes a new use case over the one repository.
     */
    coach.zing.fitness.domain.bodyscan.SavePhotoUseCase savePhotoUseCase() { return new coach.zing.fitness.domain.bodyscan.SavePhotoUseCase(quadeVioRepository()); }
    /**
     * Also new per call.
     */
    coach.zing.fitness.domain.bodyscan.GetPhotoUseCase getPhotoUseCase() { return new coach.zing.fitness.domain.bodyscan.GetPhotoUseCase(quadeVioRepository()); }
    /** The body scan's way out to the main graph. */
    private final Provider<app.dispatch.QuadeVioScreenNavigator> quadeVioScreenNavigator = singleton(() -> new app.dispatch.QuadeVioScreenNavigator(navigator()));
    /**
     * The scan's exit to the main graph, shared by the host, privacy and the coordinator.
     */
    app.dispatch.QuadeVioScreenNavigator quadeVioScreenNavigator() { return quadeVioScreenNavigator.get(); }

    // ---- onboarding ----
    private final Provider<OnboardingPreferences> onboardingPreferences = singleton(() -> new OnboardingPreferences(onboardingRepository()));
    /**
     * Onboarding preferences over the onboarding repository, read by StartupViewModel.
     */
    OnboardingPreferences onboardingPreferences() { return onboardingPreferences.get(); }
    private final Provider<SavePreferenceUseCase> savePreferenceUseCase = singleton(() -> new SavePreferenceUseCase(settingsRepository()));
    /**
     * Saves preferences through the settings repository.
     */
    SavePreferenceUseCase savePreferenceUseCase() { return savePreferenceUseCase.get(); }
    private final Provider<app.onboarding.ProgressCalculator> progressCalculator = singleton(app.onboarding.ProgressCalculator::new);
    /**
     * ProgressCalculator from its no-argument constructor; most onboarding steps share it.
     */
    app.onboarding.ProgressCalculator progressCalculator() { return progressCalculator.get(); }
    private final Provider<app.onboarding.data.OnboardingDataAccess> onboardingDataAccess = singleton(() -> new app.onboarding.data.OnboardingDataAccess(onboardingRepository()));
    /**
     * Onboarding data access over the onboarding repository.
     */
    app.onboarding.data.OnboardingDataAccess onboardingDataAccess() { return onboardingDataAccess.get(); }
    private final Provider<app.onboarding.OnboardingAnalytics> onboardingAnalytics = singleton(() -> new app.onboarding.OnboardingAnalytics(eventDispatcher()));
    /**
     * Onboarding analytics wrap the dispatcher.
     */
    app.onboarding.OnboardingAnalytics onboardingAnalytics() { return onboardingAnalytics.get(); }
    /** The onboarding screens' way out to the app: the web view, back, help, home when done. */
    private final Provider<app.dispatch.ProfileSettingsNavigator> profileSettingsNavigator = singleton(() -> new app.dispatch.ProfileSettingsNavigator(navigator(), profileCompletionChecker(), workoutPlanLoader(), scopeProvider()));
    /**
     * OnboardingCallbacks is ProfileSettingsNavigator, holding the navigator, profile checker,
     * plan loader and scope.
     */
    app.onboarding.OnboardingCallbacks onboardingCallbacks() { return profileSettingsNavigator.get(); }

    // ---- home host and its tabs, streaks, plan, sync, paywall, exercise details, replace/add exercise ----
    private final Provider<app.streak.flows.DailyStatsLoader> dailyStatsLoader = singleton(() -> new app.streak.flows.DailyStatsLoader(dailyActivityScoreRepository()));
    /**
     * Daily stats from the score repository.
     */
    app.streak.flows.DailyStatsLoader dailyStatsLoader() { return dailyStatsLoader.get(); }
    private final Provider<app.activitytype.ActivityTypeMapper> activityTypeMapper = singleton(() -> new app.activitytype.ActivityTypeMapper());
    /**
     * ActivityTypeMapper groups exercise types into running, yoga, strength and other for streak
     * details.
     */
    app.activitytype.ActivityTypeMapper activityTypeMapper() { return activityTypeMapper.get(); }
    private final Provider<app.streaks.ActivityStreakDetailsMapper> activityStreakDetailsMapper = singleton(() -> new app.streaks.ActivityStreakDetailsMapper(activityTypeMapper(), resourceProvider()));
    /**
     * The details mapper joins the type mapper with resources.
     */
    app.streaks.ActivityStreakDetailsMapper activityStreakDetailsMapper() { return activityStreakDetailsMapper.get(); }
    private final Provider<app.dispatch.ActivityStreakDetailsNavigator> activityStreakDetailsNavigator = singleton(() -> new app.dispatch.ActivityStreakDetailsNavigator(navigator()));
    app.dispatch.ActivityStreakDetailsNavigator activityStreakDetailsNavigator() { return activityStreakDetailsNavigator.get(); }
    /**
     * Streak details callbacks resolve to ActivityStreakDetailsNavigator.
     */
    streakdetails.ActivityStreakDetailsCallbacks activityStreakDetailsCallbacks() { return activityStreakDetailsNavigator(); }
    private final Provider<app.streak.StreakSpotlight> streakSpotlight = singleton(() -> new app.streak.StreakSpotlight(context()));
    app.streak.StreakSpotlight streakSpotlight() { return streakSpotlight.get(); }
    private final Provider<app.streak.ChartStreakSpotlight> chartStreakSpotlight = singleton(() -> new app.streak.ChartStreakSpotlight(context()));
    app.streak.ChartStreakSpotlight chartStreakSpotlight() { return chartStreakSpotlight.get(); }
    private final Provider<app.streak.ActivityStreakSpotlight> activityStreakSpotlight = singleton(() -> new app.streak.ActivityStreakSpotlight(context()));
    app.streak.ActivityStreakSpotlight activityStreakSpotlight() { return activityStreakSpotlight.get(); }
    private final Provider<app.streak.InfoStreakSpotlight> infoStreakSpotlight = singleton(() -> new app.streak.InfoStreakSpotlight(context()));
    /**
     * Each spotlight is its own singleton over the context.
     */
    app.streak.InfoStreakSpotlight infoStreakSpotlight() { return infoStreakSpotlight.get(); }
    private final Provider<streakcard.ActivityStreakUiMapper> activityStreakUiMapper = singleton(() -> new streakcard.ActivityStreakUiMapper(resourceProvider()));
    /**
     * The streak card UI mapper uses resources.
     */
    streakcard.ActivityStreakUiMapper activityStreakUiMapper() { return activityStreakUiMapper.get(); }
    private final Provider<whatsnew.WhatsNewRepository> whatsNewRepository = singleton(() -> new whatsnew.WhatsNewRepository(application()));
    /**
     * The what's-new repository over the application.
     */
    whatsnew.WhatsNewRepository whatsNewRepository() { return whatsNewRepository.get(); }
    private final Provider<domain.sync.RepositoryDataSource> repositoryDataSource = singleton(() -> new domain.sync.RepositoryDataSource(whatsNewRepository()));
    domain.sync.RepositoryDataSource repositoryDataSource() { return repositoryDataSource.get(); }
    /**
     * IsWhatsNewShownUseCase is the RepositoryDataSource.
     */
    domain.sync.IsWhatsNewShownUseCase isWhatsNewShownUseCase() { return repositoryDataSource(); }
    private final Provider<app.dispatch.WhatsNewPresenter> whatsNewPresenter = singleton(() -> new app.dispatch.WhatsNewPresenter(isWhatsNewShownUseCase(), workoutPlanLoader(), scopeProvider(), navigator()));
    /**
     * The presenter checks whether what's new was shown and uses the plan loader and navigator.
     */
    app.dispatch.WhatsNewPresenter whatsNewPresenter() { return whatsNewPresenter.get(); }
    /**
     * WhatsNewView resolves to WhatsNewPresenter.
     */
    feature.home.WhatsNewView whatsNewView() { return whatsNewPresenter(); }
    private final Provider<app.dispatch.CloseNavigator> closeNavigator = singleton(() -> new app.dispatch.CloseNavigator(navigator()));
    app.dispatch.CloseNavigator closeNavigator() { return closeNavigator.get(); }
    /**
     * CloseListener resolves to the CloseNavigator singleton.
     */
    app.common.CloseListener closeListener() { return closeNavigator(); }
    /**
     * muscleFreshnessDao comes from the database's getReminderDao and is not memoized.
     */
    app.workout.dao.MuscleFreshnessDao muscleFreshnessDao() { return zingDatabase().getReminderDao(); }
    private final Provider<app.workout.repository.MuscleFreshnessRepositoryImpl> muscleFreshnessRepositoryImpl = singleton(() -> new app.workout.repository.MuscleFreshnessRepositoryImpl(workoutApi(), muscleFreshnessDao(), muscleLoadMapper()));
    app.workout.repository.MuscleFreshnessRepositoryImpl muscleFreshnessRepositoryImpl() { return muscleFreshnessRepositoryImpl.get(); }
    /**
     * ProfileStore is MuscleFreshnessRepositoryImpl; refresh, freshness load and update, and
     * template dispatch read it.
     */
    app.data.repository.ProfileStore profileStore() { return muscleFreshnessRepositoryImpl(); }
    private final Provider<app.workout3.RefreshUseCase> refreshUseCase = singleton(() -> new app.workout3.RefreshUseCase(profileStore()));
    /**
     * Refresh reads the profile store and is shared by the home host, the replace host and the
     * players.
     */
    app.workout3.RefreshUseCase refreshUseCase() { return refreshUseCase.get(); }
    private final Provider<ui.state.ItemsMapper> itemsMapper = singleton(() -> new ui.state.ItemsMapper(resourceProvider()));
    ui.state.ItemsMapper itemsMapper() { return itemsMapper.get(); }
    /**
     * changeLogDao is the database's getScheduleDao, asked again on each call.
     */
    app.workout.dao.ChangeLogDao changeLogDao() { return zingDatabase().getScheduleDao(); }
    private final Provider<app.workout.dto.ExerciseMapper> exerciseMapper = singleton(() -> new app.workout.dto.ExerciseMapper());
    app.workout.dto.ExerciseMapper exerciseMapper() { return exerciseMapper.get(); }
    private final Provider<app.workout.repository.ExerciseTemplateRepository> exerciseTemplateRepository = singleton(() -> new app.workout.repository.ExerciseTemplateRepository(workoutApi(), changeLogDao(), exerciseMapper()));
    app.workout.repository.ExerciseTemplateRepository exerciseTemplateRepository() { return exerciseTemplateRepository.get(); }
    /**
     * SyncStateStore is ExerciseTemplateRepository; template lookups, availability and initial
     * sync read it.
     */
    app.data.repository.SyncStateStore syncStateStore() { return exerciseTemplateRepository(); }
    private final Provider<app.workout3.GetExerciseTemplateByIdUseCase> getExerciseTemplateByIdUseCase = singleton(() -> new app.workout3.GetExerciseTemplateByIdUseCase(syncStateStore()));
    /**
     * Template by id, used by the replace flow and exercise details.
     */
    app.workout3.GetExerciseTemplateByIdUseCase getExerciseTemplateByIdUseCase() { return getExerciseTemplateByIdUseCase.get(); }
    private final Provider<app.exercise.templates.AvailableTemplatesUseCase> availableTemplatesUseCase = singleton(() -> new app.exercise.templates.AvailableTemplatesUseCase(syncStateStore()));
    /**
     * Available templates feed the filters and groupers below.
     */
    app.exercise.templates.AvailableTemplatesUseCase availableTemplatesUseCase() { return availableTemplatesUseCase.get(); }
    private final Provider<app.workout4.AlternativeTemplateFilter> alternativeTemplateFilter = singleton(() -> new app.workout4.AlternativeTemplateFilter());
    app.workout4.AlternativeTemplateFilter alternativeTemplateFilter() { return alternativeTemplateFilter.get(); }
    private final Provider<app.workout4.WorkoutTemplateGrouper> workoutTemplateGrouper = singleton(() -> new app.workout4.WorkoutTemplateGrouper());
    app.workout4.WorkoutTemplateGrouper workoutTemplateGrouper() { return workoutTemplateGrouper.get(); }
    private final Provider<app.workout3.GetWorkoutEquipmentUseCase> getWorkoutEquipmentUseCase = singleton(() -> new app.workout3.GetWorkoutEquipmentUseCase(workoutStore()));
    app.workout3.GetWorkoutEquipmentUseCase getWorkoutEquipmentUseCase() { return getWorkoutEquipmentUseCase.get(); }
    private final Provider<app.workout.repository.InjuryRepositoryImpl> injuryRepositoryImpl = singleton(() -> new app.workout.repository.InjuryRepositoryImpl());
    app.workout.repository.InjuryRepositoryImpl injuryRepositoryImpl() { return injuryRepositoryImpl.get(); }
    /**
     * DraftStore is InjuryRepositoryImpl, built with no arguments.
     */
    app.data.repository.DraftStore draftStore() { return injuryRepositoryImpl(); }
    private final Provider<app.workout3.UserWorkoutsUseCase> userWorkoutsUseCase = singleton(() -> new app.workout3.UserWorkoutsUseCase(profileRepository(), draftStore()));
    app.workout3.UserWorkoutsUseCase userWorkoutsUseCase() { return userWorkoutsUseCase.get(); }
    private final Provider<app.workout.repository.EquipmentRepositoryImpl> equipmentRepositoryImpl = singleton(() -> new app.workout.repository.EquipmentRepositoryImpl());
    app.workout.repository.EquipmentRepositoryImpl equipmentRepositoryImpl() { return equipmentRepositoryImpl.get(); }
    /**
     * ScheduleStore is EquipmentRepositoryImpl, also without arguments.
     */
    app.data.repository.ScheduleStore scheduleStore() { return equipmentRepositoryImpl(); }
    private final Provider<app.workout3.WorkoutTypeEquipmentUseCase> workoutTypeEquipmentUseCase = singleton(() -> new app.workout3.WorkoutTypeEquipmentUseCase(scheduleStore()));
    app.workout3.WorkoutTypeEquipmentUseCase workoutTypeEquipmentUseCase() { return workoutTypeEquipmentUseCase.get(); }
    /**
     * MelreNiaUseCase has ten inputs covering templates, filters, workout config, equipment and
     * the profile.
     */
    private final Provider<app.workout4.MelreNiaUseCase> melreNiaUseCase = singleton(() -> new app.workout4.MelreNiaUseCase(getExerciseTemplateByIdUseCase(), availableTemplatesUseCase(), alternativeTemplateFilter(), getWorkoutConfigUseCase(), workoutTemplateGrouper(), getWorkoutEquipmentUseCase(), workoutStore(), profileRepository(), userWorkoutsUseCase(), workoutTypeEquipmentUseCase()));
    app.workout4.MelreNiaUseCase melreNiaUseCase() { return melreNiaUseCase.get(); }
    private final Provider<app.workout3.GetWorkoutByIdUseCase> getWorkoutByIdUseCase = singleton(() -> new app.workout3.GetWorkoutByIdUseCase(workoutStore()));
    /**
     * Workout by id, shared widely.
     */
    app.workout3.GetWorkoutByIdUseCase getWorkoutByIdUseCase() { return getWorkoutByIdUseCase.get(); }
    private final Provider<workout.alternatives.AlternativeFilter> alternativeFilter = singleton(() -> new workout.alternatives.AlternativeFilter());
    workout.alternatives.AlternativeFilter alternativeFilter() { return alternativeFilter.get(); }
    private final Provider<workout.alternatives.WorkoutHistoryLoader> workoutHistoryLoader = singleton(() -> new workout.alternatives.WorkoutHistoryLoader(measurementStore(), workoutStore()));
    workout.alternatives.WorkoutHistoryLoader workoutHistoryLoader() { return workoutHistoryLoader.get(); }
    /**
     * Alternatives combine workout, profile, equipment, config, templates, filter, history and
     * user workouts.
     */
    private final Provider<workout.alternatives.GetAlternativeWorkoutsUseCase> getAlternativeWorkoutsUseCase = singleton(() -> new workout.alternatives.GetAlternativeWorkoutsUseCase(getWorkoutByIdUseCase(), profileFlowSource(), getWorkoutEquipmentUseCase(), getWorkoutConfigUseCase(), availableTemplatesUseCase(), alternativeFilter(), workoutHistoryLoader(), workoutTypeEquipmentUseCase(), userWorkoutsUseCase()));
    workout.alternatives.GetAlternativeWorkoutsUseCase getAlternativeWorkoutsUseCase() { return getAlternativeWorkoutsUseCase.get(); }
    private final Provider<app.exercise.templates.TemplateCategoryFilter> templateCategoryFilter = singleton(() -> new app.exercise.templates.TemplateCategoryFilter(availableTemplatesUseCase()));
    app.exercise.templates.TemplateCategoryFilter templateCategoryFilter() { return templateCategoryFilter.get(); }
    private final Provider<app.workout3.GetWorkoutSetByIdUseCase> getWorkoutSetByIdUseCase = singleton(() -> new app.workout3.GetWorkoutSetByIdUseCase(workoutStore()));
    app.workout3.GetWorkoutSetByIdUseCase getWorkoutSetByIdUseCase() { return getWorkoutSetByIdUseCase.get(); }
    private final Provider<app.exercise.templates.TemplateMapper> templateMapper = singleton(() -> new app.exercise.templates.TemplateMapper());
    app.exercise.templates.TemplateMapper templateMapper() { return templateMapper.get(); }
    /**
     * Builder and generator take the same five inputs.
     */
    private final Provider<workout.generator.WorkoutTemplateBuilder> workoutTemplateBuilder = singleton(() -> new workout.generator.WorkoutTemplateBuilder(syncStateStore(), profileRepository(), workoutStore(), metricsRepository(), templateMapper()));
    workout.generator.WorkoutTemplateBuilder workoutTemplateBuilder() { return workoutTemplateBuilder.get(); }
    private final Provider<workout.generator.WorkoutTemplateGenerator> workoutTemplateGenerator = singleton(() -> new workout.generator.WorkoutTemplateGenerator(syncStateStore(), profileRepository(), workoutStore(), metricsRepository(), templateMapper()));
    workout.generator.WorkoutTemplateGenerator workoutTemplateGenerator() { return workoutTemplateGenerator.get(); }
    private final Provider<app.exercise.selection.ExerciseAlphabetMapper> exerciseAlphabetMapper = singleton(() -> new app.exercise.selection.ExerciseAlphabetMapper());
    app.exercise.selection.ExerciseAlphabetMapper exerciseAlphabetMapper() { return exerciseAlphabetMapper.get(); }
    private final Provider<app.exercise.templates.TemplateSearchUseCase> templateSearchUseCase = singleton(() -> new app.exercise.templates.TemplateSearchUseCase(appDispatchers()));
    /**
     * Template search runs on the dispatchers.
     */
    app.exercise.templates.TemplateSearchUseCase templateSearchUseCase() { return templateSearchUseCase.get(); }
    private final Provider<app.elmevo.MuscleFreshnessLoader> muscleFreshnessLoader = singleton(() -> new app.elmevo.MuscleFreshnessLoader(profileStore()));
    app.elmevo.MuscleFreshnessLoader muscleFreshnessLoader() { return muscleFreshnessLoader.get(); }
    private final Provider<app.muscle.MuscleColorMapper> muscleColorMapper = singleton(() -> new app.muscle.MuscleColorMapper());
    app.muscle.MuscleColorMapper muscleColorMapper() { return muscleColorMapper.get(); }
    private final Provider<svg.parser.SvgVectorParser> svgVectorParser = singleton(() -> new svg.parser.SvgVectorParser());
    svg.parser.SvgVectorParser svgVectorParser() { return svgVectorParser.get(); }
    /**
     * The diagram loader takes the application, the dispatchers, the colour mapper and the SVG
     * parser.
     */
    private final Provider<app.muscle.MuscleDiagramLoader> muscleDiagramLoader = singleton(() -> new app.muscle.MuscleDiagramLoader(application(), appDispatchers(), muscleColorMapper(), svgVectorParser()));
    app.muscle.MuscleDiagramLoader muscleDiagramLoader() { return muscleDiagramLoader.get(); }
    private final Provider<app.workout3.MuscleMapUseCase> muscleMapUseCase = singleton(() -> new app.workout3.MuscleMapUseCase(muscleDiagramLoader()));
    /**
     * The muscle map over the diagram loader, shared by analytics, preview and results.
     */
    app.workout3.MuscleMapUseCase muscleMapUseCase() { return muscleMapUseCase.get(); }
    /**
     * AnalyticsCallbacks holds the main navigator and the plan loader.
     */
    private final Provider<analytics.screen.AnalyticsCallbacks> analyticsCallbacks = singleton(() -> new analytics.screen.AnalyticsCallbacks(navigator(), workoutPlanLoader()));
    analytics.screen.AnalyticsCallbacks analyticsCallbacks() { return analyticsCallbacks.get(); }
    /**
     * analyticsListener exposes the same callbacks object.
     */
    analytics.screen.AnalyticsListener analyticsListener() { return analyticsCallbacks(); }
    private final Provider<app.muscle.recovery.MuscleLoadHolder> muscleLoadHolder = singleton(() -> new app.muscle.recovery.MuscleLoadHolder());
    /**
     * One MuscleLoadHolder for the analytics tab and recovery details.
     */
    app.muscle.recovery.MuscleLoadHolder muscleLoadHolder() { return muscleLoadHolder.get(); }
    private final Provider<app.elmevo.UpdateMuscleFreshness> updateMuscleFreshness = singleton(() -> new app.elmevo.UpdateMuscleFreshness(profileStore()));
    app.elmevo.UpdateMuscleFreshness updateMuscleFreshness() { return updateMuscleFreshness.get(); }
    private final Provider<app.muscle.mapper.MuscleLoadMapper> mapperMuscleLoadMapper = singleton(() -> new app.muscle.mapper.MuscleLoadMapper(resourceProvider(), muscleColorMapper()));
    /**
     * Named mapperMuscleLoadMapper to keep app.muscle.mapper.MuscleLoadMapper apart from
     * app.workout.dto.MuscleLoadMapper above.
     */
    app.muscle.mapper.MuscleLoadMapper mapperMuscleLoadMapper() { return mapperMuscleLoadMapper.get(); }
    private final Provider<app.elmevo.ElmeVoAnalytics> elmeVoAnalytics = singleton(() -> new app.elmevo.ElmeVoAnalytics(eventDispatcher()));
    app.elmevo.ElmeVoAnalytics elmeVoAnalytics() { return elmeVoAnalytics.get(); }
    private final Provider<app.exercise.selection.ExerciseCategoryMapper> exerciseCategoryMapper = singleton(() -> new app.exercise.selection.ExerciseCategoryMapper(resourceProvider(), equipmentMapper(), exerciseAlphabetMapper()));
    app.exercise.selection.ExerciseCategoryMapper exerciseCategoryMapper() { return exerciseCategoryMapper.get(); }
    private final Provider<app.workout3.WorkoutSyncer> workout3WorkoutSyncer = singleton(() -> new app.workout3.WorkoutSyncer(exerciseChangesRepository(), workoutStore(), metricsRepository()));
    /**
     * The app.workout3 syncer, used by exercise details and the set preview.
     */
    app.workout3.WorkoutSyncer workout3WorkoutSyncer() { return workout3WorkoutSyncer.get(); }
    private final Provider<app.workout3.WorkoutSessionStarter> workoutSessionStarter = singleton(() -> new app.workout3.WorkoutSessionStarter(workoutStore(), exerciseChangesRepository(), metricsRepository()));
    /**
     * The session starter, shared the same way.
     */
    app.workout3.WorkoutSessionStarter workoutSessionStarter() { return workoutSessionStarter.get(); }
    private final Provider<app.workout3.WorkoutSyncUseCase> workoutSyncUseCase = singleton(() -> new app.workout3.WorkoutSyncUseCase(workoutStore(), exerciseChangesRepository(), metricsRepository()));
    app.workout3.WorkoutSyncUseCase workoutSyncUseCase() { return workoutSyncUseCase.get(); }
    private final Provider<app.workout3.ObserveSetInWorkout> observeSetInWorkout = singleton(() -> new app.workout3.ObserveSetInWorkout(workoutStore()));
    app.workout3.ObserveSetInWorkout observeSetInWorkout() { return observeSetInWorkout.get(); }
    // ---- gym exercise page (GymWorkoutExerciseViewModel): its mappers, change observer, progress saver, pause tracker and spotlights ----
    private final Provider<app.workout.mapper2.WorkoutUiStateMapper> gymExerciseUiStateMapper = singleton(() -> new app.workout.mapper2.WorkoutUiStateMapper(roundUiStateMapper(), dialogUiStateMapper()));
    /**
     * Built with roundUiStateMapper and dialogUiStateMapper, declared further down; the providers
     * resolve them lazily.
     */
    app.workout.mapper2.WorkoutUiStateMapper gymExerciseUiStateMapper() { return gymExerciseUiStateMapper.get(); }
    private final Provider<app.workout.mapper2.RoundSummaryMapper> roundSummaryMapper = singleton(() -> new app.workout.mapper2.RoundSummaryMapper());
    app.workout.mapper2.RoundSummaryMapper roundSummaryMapper() { return roundSummaryMapper.get(); }
    /**
     * The context tracker reads eventChannel, which is also declared further down.
     */
    private final Provider<app.tracking2.WorkoutContextTracker> workoutContextTracker = singleton(() -> new app.tracking2.WorkoutContextTracker(eventChannel(), eventDispatcher()));
    app.tracking2.WorkoutContextTracker workoutContextTracker() { return workoutContextTracker.get(); }
    private final Provider<app.workout3.ObserveExerciseChangesForExercise> observeExerciseChangesForExercise = singleton(() -> new app.workout3.ObserveExerciseChangesForExercise(exerciseChangesRepository()));
    app.workout3.ObserveExerciseChangesForExercise observeExerciseChangesForExercise() { return observeExerciseChangesForExercise.get(); }
    private final Provider<app.workout3.WorkoutProgressSaver> workoutProgressSaver = singleton(() -> new app.workout3.WorkoutProgressSaver(metricsRepository()));
    app.workout3.WorkoutProgressSaver workoutProgressSaver() { return workoutProgressSaver.get(); }
    private final Provider<app.workout3.WorkoutPauseTracker> workoutPauseTracker = singleton(() -> new app.workout3.WorkoutPauseTracker(metricsRepository()));
    /**
     * One pause tracker for the hosts, the player pages and finishing.
     */
    app.workout3.WorkoutPauseTracker workoutPauseTracker() { return workoutPauseTracker.get(); }
    private final Provider<app.workout.spotlight.ExerciseListSpotlight> exerciseListSpotlight = singleton(() -> new app.workout.spotlight.ExerciseListSpotlight(context()));
    /**
     * The exercise-list spotlight, shared by the gym host and the gym pages.
     */
    app.workout.spotlight.ExerciseListSpotlight exerciseListSpotlight() { return exerciseListSpotlight.get(); }
    private final Provider<app.workout.spotlight.GymExerciseMenuSpotlight> gymExerciseMenuSpotlight = singleton(() -> new app.workout.spotlight.GymExerciseMenuSpotlight(context()));
    app.workout.spotlight.GymExerciseMenuSpotlight gymExerciseMenuSpotlight() { return gymExerciseMenuSpotlight.get(); }
    private final Provider<app.workout.spotlight.GymExerciseRepsWeightSpotlight> gymExerciseRepsWeightSpotlight = singleton(() -> new app.workout.spotlight.GymExerciseRepsWeightSpotlight(context()));
    app.workout.spotlight.GymExerciseRepsWeightSpotlight gymExerciseRepsWeightSpotlight() { return gymExerciseRepsWeightSpotlight.get(); }
    // the workout player's page queue and page lifecycle, one each, shared by the player's host and its pages
    private final Provider<app.workout8.WorkoutQueue> workoutQueue = singleton(() -> new app.workout8.WorkoutQueue());
    /**
     * One WorkoutQueue instance app-wide, also passed to warmupAdvancer and the coach player.
     */
    app.workout8.WorkoutQueue workoutQueue() { return workoutQueue.get(); }
    private final Provider<app.workout8.LifecycleManager> lifecycleManager = singleton(() -> new app.workout8.LifecycleManager());
    /**
     * One LifecycleManager, passed to the hosts and each player page.
     */
    app.workout8.LifecycleManager lifecycleManager() { return lifecycleManager.get(); }
    private final Provider<app.workout3.ObserveExerciseChangesByExercise> observeExerciseChangesByExercise = singleton(() -> new app.workout3.ObserveExerciseChangesByExercise(exerciseChangesRepository()));
    app.workout3.ObserveExerciseChangesByExercise observeExerciseChangesByExercise() { return observeExerciseChangesByExercise.get(); }
    private final Provider<app.dispatch.ExerciseDetailsNavigator> exerciseDetailsNavigator = singleton(() -> new app.dispatch.ExerciseDetailsNavigator(navigator()));
    app.dispatch.ExerciseDetailsNavigator exerciseDetailsNavigator() { return exerciseDetailsNavigator.get(); }
    /**
     * Exercise details callbacks resolve to ExerciseDetailsNavigator.
     */
    navigation.ExerciseDetailsCallbacks exerciseDetailsCallbacks() { return exerciseDetailsNavigator(); }
    private final Provider<app.workout3.RoundStatusCalculator> roundStatusCalculator = singleton(() -> new app.workout3.RoundStatusCalculator());
    app.workout3.RoundStatusCalculator roundStatusCalculator() { return roundStatusCalculator.get(); }
    private final Provider<app.workout3.ExerciseStatusCalculator> exerciseStatusCalculator = singleton(() -> new app.workout3.ExerciseStatusCalculator());
    app.workout3.ExerciseStatusCalculator exerciseStatusCalculator() { return exerciseStatusCalculator.get(); }
    private final Provider<app.progress.WorkoutProgressTracker> workoutProgressTracker = singleton(() -> new app.progress.WorkoutProgressTracker(roundStatusCalculator(), exerciseStatusCalculator(), metricsRepository(), workoutStore()));
    /**
     * WorkoutProgressTracker combines the two status calculators with the metrics repository and
     * workout store.
     */
    app.progress.WorkoutProgressTracker workoutProgressTracker() { return workoutProgressTracker.get(); }
    private final Provider<mapper.UnitLabelMapper> unitLabelMapper = singleton(() -> new mapper.UnitLabelMapper(resourceProvider()));
    mapper.UnitLabelMapper unitLabelMapper() { return unitLabelMapper.get(); }
    private final Provider<mapper.RoundUiStateMapper> roundUiStateMapper = singleton(() -> new mapper.RoundUiStateMapper(unitLabelMapper(), resourceProvider()));
    /**
     * RoundUiStateMapper uses the unit label mapper and resources; exercise details, set preview
     * and results also use it.
     */
    mapper.RoundUiStateMapper roundUiStateMapper() { return roundUiStateMapper.get(); }
    private final Provider<mapping.ExerciseDetailsMapper> exerciseDetailsMapper = singleton(() -> new mapping.ExerciseDetailsMapper(roundUiStateMapper(), resourceProvider()));
    mapping.ExerciseDetailsMapper exerciseDetailsMapper() { return exerciseDetailsMapper.get(); }
    private final Provider<mapper.DialogUiStateMapper> dialogUiStateMapper = singleton(() -> new mapper.DialogUiStateMapper(unitLabelMapper()));
    /**
     * The dialog mapper also uses the unit label mapper.
     */
    mapper.DialogUiStateMapper dialogUiStateMapper() { return dialogUiStateMapper.get(); }
    private final Provider<app.exercise.templates.TemplatesByEquipmentGrouper> templatesByEquipmentGrouper = singleton(() -> new app.exercise.templates.TemplatesByEquipmentGrouper(availableTemplatesUseCase()));
    app.exercise.templates.TemplatesByEquipmentGrouper templatesByEquipmentGrouper() { return templatesByEquipmentGrouper.get(); }
    private final Provider<app.equipment.ExercisesByEquipmentStateMapper> exercisesByEquipmentStateMapper = singleton(() -> new app.equipment.ExercisesByEquipmentStateMapper(equipmentMapper(), resourceProvider(), equipmentCategoryNameMapper()));
    /**
     * The equipment listing mapper uses the equipment mapper, resources and the category name
     * mapper.
     */
    app.equipment.ExercisesByEquipmentStateMapper exercisesByEquipmentStateMapper() { return exercisesByEquipmentStateMapper.get(); }
    private final Provider<app.musclegroups.MuscleGroupItemsMapper> muscleGroupItemsMapper = singleton(() -> new app.musclegroups.MuscleGroupItemsMapper(resourceProvider()));
    app.musclegroups.MuscleGroupItemsMapper muscleGroupItemsMapper() { return muscleGroupItemsMapper.get(); }
    private final Provider<app.exercise.templates.TemplateDispatcherProvider> templateDispatcherProvider = singleton(() -> new app.exercise.templates.TemplateDispatcherProvider(profileStore()));
    /**
     * Template dispatch reads the profile store.
     */
    app.exercise.templates.TemplateDispatcherProvider templateDispatcherProvider() { return templateDispatcherProvider.get(); }
    private final Provider<app.workout3.FetchSessionsOnDate> fetchSessionsOnDate = singleton(() -> new app.workout3.FetchSessionsOnDate(measurementStore()));
    app.workout3.FetchSessionsOnDate fetchSessionsOnDate() { return fetchSessionsOnDate.get(); }
    private final Provider<app.workout3.GetWorkoutExerciseSetsUseCase> getWorkoutExerciseSetsUseCase = singleton(() -> new app.workout3.GetWorkoutExerciseSetsUseCase(workoutStore()));
    /**
     * Sets of a workout, shared widely.
     */
    app.workout3.GetWorkoutExerciseSetsUseCase getWorkoutExerciseSetsUseCase() { return getWorkoutExerciseSetsUseCase.get(); }
    private final Provider<app.workout3.GetWorkoutExercisePreviewsUseCase> getWorkoutExercisePreviewsUseCase = singleton(() -> new app.workout3.GetWorkoutExercisePreviewsUseCase());
    app.workout3.GetWorkoutExercisePreviewsUseCase getWorkoutExercisePreviewsUseCase() { return getWorkoutExercisePreviewsUseCase.get(); }
    private final Provider<app.workout3.ObserveWorkoutPlans> observeWorkoutPlans = singleton(() -> new app.workout3.ObserveWorkoutPlans(settingsStore()));
    app.workout3.ObserveWorkoutPlans observeWorkoutPlans() { return observeWorkoutPlans.get(); }
    private final Provider<app.dispatch.ScheduleNavigator> scheduleNavigator = singleton(() -> new app.dispatch.ScheduleNavigator(navigator()));
    app.dispatch.ScheduleNavigator scheduleNavigator() { return scheduleNavigator.get(); }
    /**
     * WorkoutPlanActions resolves to ScheduleNavigator.
     */
    app.resources2.WorkoutPlanActions workoutPlanActions() { return scheduleNavigator(); }
    private final Provider<calendar.CalendarBuilder> calendarBuilder = singleton(() -> new calendar.CalendarBuilder());
    calendar.CalendarBuilder calendarBuilder() { return calendarBuilder.get(); }
    private final Provider<calendar.CalendarStateMapper> calendarStateMapper = singleton(() -> new calendar.CalendarStateMapper());
    calendar.CalendarStateMapper calendarStateMapper() { return calendarStateMapper.get(); }
    private final Provider<schedule.workoutitem.PlanCalendarAnalytics> planCalendarAnalytics = singleton(() -> new schedule.workoutitem.PlanCalendarAnalytics(eventDispatcher()));
    schedule.workoutitem.PlanCalendarAnalytics planCalendarAnalytics() { return planCalendarAnalytics.get(); }
    private final Provider<app.healthconnect2.PermissionAnalyticsReporter> permissionAnalyticsReporter = singleton(() -> new app.healthconnect2.PermissionAnalyticsReporter(eventDispatcher(), healthConnectPermissions()));
    /**
     * The Home permission screen's reporter; the onboarding step builds its own.
     */
    app.healthconnect2.PermissionAnalyticsReporter permissionAnalyticsReporter() { return permissionAnalyticsReporter.get(); }
    private final Provider<permission.mapping.PermissionMapper> permissionMapper = singleton(() -> new permission.mapping.PermissionMapper());
    permission.mapping.PermissionMapper permissionMapper() { return permissionMapper.get(); }
    private final Provider<healthconnect.permissions.ui.HealthConnectPermissionsUiStateMapper> healthConnectPermissionsUiStateMapper = singleton(() -> new healthconnect.permissions.ui.HealthConnectPermissionsUiStateMapper(permissionMapper()));
    /**
     * The permission UI mapper reuses the singleton PermissionMapper.
     */
    healthconnect.permissions.ui.HealthConnectPermissionsUiStateMapper healthConnectPermissionsUiStateMapper() { return healthConnectPermissionsUiStateMapper.get(); }
    private final Provider<permission.usecase.PermissionPromptUseCase> permissionPromptUseCase = singleton(() -> new permission.usecase.PermissionPromptUseCase(settingsRepository(), appPermissionChecker()));
    /**
     * The permission prompt reads saved settings and the app permission checker.
     */
    permission.usecase.PermissionPromptUseCase permissionPromptUseCase() { return permissionPromptUseCase.get(); }
    private final Provider<app.sync3.SetSyncCompletedUseCase> setSyncCompletedUseCase = singleton(() -> new app.sync3.SetSyncCompletedUseCase(exportStore()));
    app.sync3.SetSyncCompletedUseCase setSyncCompletedUseCase() { return setSyncCompletedUseCase.get(); }
    private final Provider<app.workout3.InitialSyncUseCase> initialSyncUseCase = singleton(() -> new app.workout3.InitialSyncUseCase(syncStateStore()));
    app.workout3.InitialSyncUseCase initialSyncUseCase() { return initialSyncUseCase.get(); }
    private final Provider<app.homehost.HomeHostInitializer> homeHostInitializer = singleton(() -> new app.homehost.HomeHostInitializer(refreshUseCase(), setSyncCompletedUseCase(), initialSyncUseCase(), profileFlowSource()));
    /**
     * The home host initializer groups refresh, sync flags, initial sync and the profile flow.
     */
    app.homehost.HomeHostInitializer homeHostInitializer() { return homeHostInitializer.get(); }
    private final Provider<app.engagement.NpsSurveyRepository> npsSurveyRepository = singleton(() -> new app.engagement.NpsSurveyRepository(context()));
    app.engagement.NpsSurveyRepository npsSurveyRepository() { return npsSurveyRepository.get(); }
    private final Provider<app.nps.survey.NpsSurveyEligibility> npsSurveyEligibility = singleton(() -> new app.nps.survey.NpsSurveyEligibility(npsSurveyRepository(), remoteConfigRepository()));
    /**
     * NPS eligibility combines the local survey repository with remote config.
     */
    app.nps.survey.NpsSurveyEligibility npsSurveyEligibility() { return npsSurveyEligibility.get(); }
    private final Provider<app.spotlight.PlanDetailsSpotlight> planDetailsSpotlight = singleton(() -> new app.spotlight.PlanDetailsSpotlight(context()));
    app.spotlight.PlanDetailsSpotlight planDetailsSpotlight() { return planDetailsSpotlight.get(); }
    private final Provider<app.spotlight.WorkoutPlanSpotlight> spotlightWorkoutPlanSpotlight = singleton(() -> new app.spotlight.WorkoutPlanSpotlight(context()));
    app.spotlight.WorkoutPlanSpotlight spotlightWorkoutPlanSpotlight() { return spotlightWorkoutPlanSpotlight.get(); }
    private final Provider<app.workout3.ObserveAllWorkouts> observeAllWorkouts = singleton(() -> new app.workout3.ObserveAllWorkouts(workoutStore()));
    app.workout3.ObserveAllWorkouts observeAllWorkouts() { return observeAllWorkouts.get(); }
    private final Provider<app.quadevio.ObserveQuadeVioResult> observeQuadeVioResult = singleton(() -> new app.quadevio.ObserveQuadeVioResult(quadeVioRepository()));
    /**
     * Wraps the scan repository for Home.
     */
    app.quadevio.ObserveQuadeVioResult observeQuadeVioResult() { return observeQuadeVioResult.get(); }
    private final Provider<rateus.RateUsCounter> rateUsCounter = singleton(() -> new rateus.RateUsCounter(context()));
    rateus.RateUsCounter rateUsCounter() { return rateUsCounter.get(); }
    private final Provider<app.ratings.RateUsReader> rateUsReader = singleton(() -> new app.ratings.RateUsReader(rateUsCounter()));
    /**
     * The reader over RateUsCounter.
     */
    app.ratings.RateUsReader rateUsReader() { return rateUsReader.get(); }
    private final Provider<app.nps.survey.NpsSurveyScheduler> npsSurveyScheduler = singleton(() -> new app.nps.survey.NpsSurveyScheduler(npsSurveyRepository()));
    app.nps.survey.NpsSurveyScheduler npsSurveyScheduler() { return npsSurveyScheduler.get(); }
    private final Provider<app.bodycomposition.BodyCompositionMapper> bodyCompositionMapper = singleton(() -> new app.bodycomposition.BodyCompositionMapper());
    app.bodycomposition.BodyCompositionMapper bodyCompositionMapper() { return bodyCompositionMapper.get(); }
    private final Provider<app.bodycomposition.HomeStateMapper> homeStateMapper = singleton(() -> new app.bodycomposition.HomeStateMapper());
    /**
     * HomeStateMapper takes no dependencies; its outputs come from fixed strings and the profile
     * name.
     */
    app.bodycomposition.HomeStateMapper homeStateMapper() { return homeStateMapper.get(); }
    private final Provider<ui.bodycomposition.events.BodyCompositionEvents> bodyCompositionEvents = singleton(() -> new ui.bodycomposition.events.BodyCompositionEvents(eventDispatcher()));
    /**
     * This is ui.bodycomposition.events.BodyCompositionEvents; the scan report builds a separate
     * body.scan.report.BodyCompositionEvents.
     */
    ui.bodycomposition.events.BodyCompositionEvents bodyCompositionEvents() { return bodyCompositionEvents.get(); }
    private final Provider<app.dispatch.NewExercisesBannerController> newExercisesBannerController = singleton(() -> new app.dispatch.NewExercisesBannerController(navigator(), newExercisesBannerFeature()));
    app.dispatch.NewExercisesBannerController newExercisesBannerController() { return newExercisesBannerController.get(); }
    /**
     * The banner refresher resolves to NewExercisesBannerController.
     */
    newexercises.banner.Refresher refresher() { return newExercisesBannerController(); }
    private final Provider<app.challenge.ChallengeSyncer> challengeSyncer = singleton(() -> new app.challenge.ChallengeSyncer(challengeRepository()));
    app.challenge.ChallengeSyncer challengeSyncer() { return challengeSyncer.get(); }
    private final Provider<app.dispatch.HomeNavigator> homeNavigator = singleton(() -> new app.dispatch.HomeNavigator(navigator()));
    app.dispatch.HomeNavigator homeNavigator() { return homeNavigator.get(); }
    /**
     * TrophyListener resolves to HomeNavigator.
     */
    trophy.TrophyListener trophyListener() { return homeNavigator(); }
    private final Provider<app.nps.survey.SurveyDaysCalculator> surveyDaysCalculator = singleton(() -> new app.nps.survey.SurveyDaysCalculator(npsSurveyRepository()));
    app.nps.survey.SurveyDaysCalculator surveyDaysCalculator() { return surveyDaysCalculator.get(); }
    private final Provider<app.nps.survey.SurveyTrigger> surveyTrigger = singleton(() -> new app.nps.survey.SurveyTrigger(npsSurveyRepository(), remoteConfigRepository()));
    /**
     * The survey trigger combines the survey repository and remote config.
     */
    app.nps.survey.SurveyTrigger surveyTrigger() { return surveyTrigger.get(); }
    private final Provider<nps.survey.screen.NpsScoreMapper> npsScoreMapper = singleton(() -> new nps.survey.screen.NpsScoreMapper(resourceProvider()));
    nps.survey.screen.NpsScoreMapper npsScoreMapper() { return npsScoreMapper.get(); }
    private final Provider<app.dispatch.NavigatorDelegate> navigatorDelegate = singleton(() -> new app.dispatch.NavigatorDelegate(navigator()));
    app.dispatch.NavigatorDelegate navigatorDelegate() { return navigatorDelegate.get(); }
    /**
     * NavigatorView resolves to NavigatorDelegate.
     */
    paywall.NavigatorView navigatorView() { return navigatorDelegate(); }
    private final Provider<app.paywall.PaywallViewStateMapper> paywallViewStateMapper = singleton(() -> new app.paywall.PaywallViewStateMapper(resourceProvider()));
    app.paywall.PaywallViewStateMapper paywallViewStateMapper() { return paywallViewStateMapper.get(); }
    private final Provider<app.paywall.PaywallStateFactory> paywallStateFactory = singleton(() -> new app.paywall.PaywallStateFactory());
    /**
     * PaywallStateFactory takes no arguments.
     */
    app.paywall.PaywallStateFactory paywallStateFactory() { return paywallStateFactory.get(); }
    private final Provider<app.billing.PurchaseLoader> purchaseLoader = singleton(() -> new app.billing.PurchaseLoader(billingService()));
    app.billing.PurchaseLoader purchaseLoader() { return purchaseLoader.get(); }
    private final Provider<app.challenge.CooldownChecker> cooldownChecker = singleton(() -> new app.challenge.CooldownChecker(challengeRepository()));
    /**
     * This CooldownChecker reads the challenge repository; MidaTor builds its own over the same
     * repository.
     */
    app.challenge.CooldownChecker cooldownChecker() { return cooldownChecker.get(); }
    private final Provider<paywall2.PaywallTracker> paywallTracker = singleton(() -> new paywall2.PaywallTracker(eventDispatcher()));
    paywall2.PaywallTracker paywallTracker() { return paywallTracker.get(); }
    private final Provider<rating.RatingDialogStateMapper> ratingDialogStateMapper = singleton(() -> new rating.RatingDialogStateMapper());
    rating.RatingDialogStateMapper ratingDialogStateMapper() { return ratingDialogStateMapper.get(); }
    private final Provider<app.ratings.RateUsWriter> rateUsWriter = singleton(() -> new app.ratings.RateUsWriter(rateUsCounter()));
    app.ratings.RateUsWriter rateUsWriter() { return rateUsWriter.get(); }
    private final Provider<app.streaks.share.ShareImageSharer> shareImageSharer = singleton(() -> new app.streaks.share.ShareImageSharer(application(), appDispatchers(), appConfigurationProvider()));
    /**
     * The share sharer gets the application, dispatchers and configuration provider.
     */
    app.streaks.share.ShareImageSharer shareImageSharer() { return shareImageSharer.get(); }
    private final Provider<app.streaks.share.StreakChartMapper> streakChartMapper = singleton(() -> new app.streaks.share.StreakChartMapper(resourceProvider()));
    app.streaks.share.StreakChartMapper streakChartMapper() { return streakChartMapper.get(); }
    private final Provider<app.sync3.CleanDbBeforeSyncUseCase> cleanDbBeforeSyncUseCase = singleton(() -> new app.sync3.CleanDbBeforeSyncUseCase(workoutStore(), measurementStore(), activityStreakRepository(), dailyActivityScoreRepository()));
    /**
     * Cleanup before sync covers workouts, measurements and both streak stores.
     */
    app.sync3.CleanDbBeforeSyncUseCase cleanDbBeforeSyncUseCase() { return cleanDbBeforeSyncUseCase.get(); }
    private final Provider<app.sync3.SetSyncInProgressUseCase> setSyncInProgressUseCase = singleton(() -> new app.sync3.SetSyncInProgressUseCase(exportStore()));
    app.sync3.SetSyncInProgressUseCase setSyncInProgressUseCase() { return setSyncInProgressUseCase.get(); }
    private final Provider<workout.CalorieEstimator> calorieEstimator = singleton(() -> new workout.CalorieEstimator());
    workout.CalorieEstimator calorieEstimator() { return calorieEstimator.get(); }
    private final Provider<workout.VolumeCalculator> volumeCalculator = singleton(() -> new workout.VolumeCalculator());
    workout.VolumeCalculator volumeCalculator() { return volumeCalculator.get(); }
    private final Provider<app.workout7.DurationCalculator> durationCalculator = singleton(() -> new app.workout7.DurationCalculator());
    app.workout7.DurationCalculator durationCalculator() { return durationCalculator.get(); }
    private final Provider<app.workout7.WorkoutSummaryBuilder> workoutSummaryBuilder = singleton(() -> new app.workout7.WorkoutSummaryBuilder(calorieEstimator(), volumeCalculator(), durationCalculator()));
    app.workout7.WorkoutSummaryBuilder workoutSummaryBuilder() { return workoutSummaryBuilder.get(); }
    private final Provider<app.sync3.WorkoutSyncUseCase> sync3WorkoutSyncUseCase = singleton(() -> new app.sync3.WorkoutSyncUseCase(workoutStore(), measurementStore(), exportStore(), profileRepository(), syncStateStore(), workoutSummaryBuilder()));
    /**
     * The sync3 workout sync joins the stores, profile, template state and summary builder.
     */
    app.sync3.WorkoutSyncUseCase sync3WorkoutSyncUseCase() { return sync3WorkoutSyncUseCase.get(); }
    private final Provider<app.sync3.SyncActivityStreaksUseCase> syncActivityStreaksUseCase = singleton(() -> new app.sync3.SyncActivityStreaksUseCase(dailyActivityScoreRepository()));
    app.sync3.SyncActivityStreaksUseCase syncActivityStreaksUseCase() { return syncActivityStreaksUseCase.get(); }
    private final Provider<app.sync3.SyncBodyScansUseCase> syncBodyScansUseCase = singleton(() -> new app.sync3.SyncBodyScansUseCase(quadeVioRepository()));
    app.sync3.SyncBodyScansUseCase syncBodyScansUseCase() { return syncBodyScansUseCase.get(); }
    /**
     * FullSyncUseCase receives its seven steps in this argument order: initial sync, cleanup,
     * in-progress flag, workouts, activity streaks, completed flag, body scans.
     */
    private final Provider<app.sync3.FullSyncUseCase> fullSyncUseCase = singleton(() -> new app.sync3.FullSyncUseCase(initialSyncUseCase(), cleanDbBeforeSyncUseCase(), setSyncInProgressUseCase(), sync3WorkoutSyncUseCase(), syncActivityStreaksUseCase(), setSyncCompletedUseCase(), syncBodyScansUseCase()));
    app.sync3.FullSyncUseCase fullSyncUseCase() { return fullSyncUseCase.get(); }
    /**
     * SyncCompletionHandler holds the startup ViewModel singleton, the startup initializer and the
     * main navigator.
     */
    private final Provider<app.dispatch.SyncCompletionHandler> syncCompletionHandler = singleton(() -> new app.dispatch.SyncCompletionHandler(startupViewModel(), appStartupInitializer(), navigator()));
    app.dispatch.SyncCompletionHandler syncCompletionHandler() { return syncCompletionHandler.get(); }
    /**
     * SyncResultNavigation resolves to that handler.
     */
    syncresult.SyncResultNavigation syncResultNavigation() { return syncCompletionHandler(); }
    private final Provider<app.challenge.AttemptCounter> attemptCounter = singleton(() -> new app.challenge.AttemptCounter(challengeRepository()));
    app.challenge.AttemptCounter attemptCounter() { return attemptCounter.get(); }
    private final Provider<app.workout3.FetchSessionsInDateTimeRange> fetchSessionsInDateTimeRange = singleton(() -> new app.workout3.FetchSessionsInDateTimeRange(measurementStore()));
    app.workout3.FetchSessionsInDateTimeRange fetchSessionsInDateTimeRange() { return fetchSessionsInDateTimeRange.get(); }
    private final Provider<app.challenge.ChallengeFetcher> challengeFetcher = singleton(() -> new app.challenge.ChallengeFetcher(challengeRepository()));
    app.challenge.ChallengeFetcher challengeFetcher() { return challengeFetcher.get(); }
    private final Provider<app.challenge.ChallengeRefresher> challengeRefresher = singleton(() -> new app.challenge.ChallengeRefresher(challengeRepository()));
    app.challenge.ChallengeRefresher challengeRefresher() { return challengeRefresher.get(); }
    private final Provider<trophy.TrophyBadgeStateFactory> trophyBadgeStateFactory = singleton(() -> new trophy.TrophyBadgeStateFactory());
    trophy.TrophyBadgeStateFactory trophyBadgeStateFactory() { return trophyBadgeStateFactory.get(); }
    private final Provider<trophy.TrophyBadgeUiStateMapper> trophyBadgeUiStateMapper = singleton(() -> new trophy.TrophyBadgeUiStateMapper());
    trophy.TrophyBadgeUiStateMapper trophyBadgeUiStateMapper() { return trophyBadgeUiStateMapper.get(); }
    private final Provider<trophy.TrophyUiStateMapper> trophyUiStateMapper = singleton(() -> new trophy.TrophyUiStateMapper(trophyBadgeUiStateMapper()));
    trophy.TrophyUiStateMapper trophyUiStateMapper() { return trophyUiStateMapper.get(); }
    private final Provider<app.workout3.GetWorkoutPlanUseCase> getWorkoutPlanUseCase = singleton(() -> new app.workout3.GetWorkoutPlanUseCase(settingsStore()));
    /**
     * The plan reader over the settings store.
     */
    app.workout3.GetWorkoutPlanUseCase getWorkoutPlanUseCase() { return getWorkoutPlanUseCase.get(); }
    private final Provider<app.workout3.LoadWorkoutById> loadWorkoutById = singleton(() -> new app.workout3.LoadWorkoutById(workoutStore()));
    app.workout3.LoadWorkoutById loadWorkoutById() { return loadWorkoutById.get(); }
    private final Provider<app.workout3.FetchSessionsInDateRange> fetchSessionsInDateRange = singleton(() -> new app.workout3.FetchSessionsInDateRange(measurementStore()));
    app.workout3.FetchSessionsInDateRange fetchSessionsInDateRange() { return fetchSessionsInDateRange.get(); }
    private final Provider<app.workoutplan.WorkoutPlanDayRepository> workoutPlanDayRepository = singleton(() -> new app.workoutplan.WorkoutPlanDayRepository(context()));
    app.workoutplan.WorkoutPlanDayRepository workoutPlanDayRepository() { return workoutPlanDayRepository.get(); }
    private final Provider<app.datastore.DataStoreAdapter> dataStoreAdapter = singleton(() -> new app.datastore.DataStoreAdapter(workoutPlanDayRepository()));
    app.datastore.DataStoreAdapter dataStoreAdapter() { return dataStoreAdapter.get(); }
    private final Provider<app.exercise.data.ExerciseDataSaver> exerciseDataSaver = singleton(() -> new app.exercise.data.ExerciseDataSaver(dataStoreAdapter()));
    app.exercise.data.ExerciseDataSaver exerciseDataSaver() { return exerciseDataSaver.get(); }
    private final Provider<app.exercise.data.ExerciseDataLoader> exerciseDataLoader = singleton(() -> new app.exercise.data.ExerciseDataLoader(dataStoreAdapter()));
    app.exercise.data.ExerciseDataLoader exerciseDataLoader() { return exerciseDataLoader.get(); }
    private final Provider<app.challenge.AttemptFlowProvider> attemptFlowProvider = singleton(() -> new app.challenge.AttemptFlowProvider(challengeRepository()));
    app.challenge.AttemptFlowProvider attemptFlowProvider() { return attemptFlowProvider.get(); }
    private final Provider<app.challenge.ChallengeFlowProvider> challengeFlowProvider = singleton(() -> new app.challenge.ChallengeFlowProvider(challengeRepository()));
    app.challenge.ChallengeFlowProvider challengeFlowProvider() { return challengeFlowProvider.get(); }
    private final Provider<mapper.EnvironmentLabelProvider> environmentLabelProvider = singleton(() -> new mapper.EnvironmentLabelProvider(resourceProvider()));
    mapper.EnvironmentLabelProvider environmentLabelProvider() { return environmentLabelProvider.get(); }
    private final Provider<coach.zing.fitness.feature.home.plan.WorkoutPlanCardStateMapper> workoutPlanCardStateMapper = singleton(() -> new coach.zing.fitness.feature.home.plan.WorkoutPlanCardStateMapper(trophyBadgeStateFactory(), environmentLabelProvider(), resourceProvider()));
    /**
     * The plan card state mapper uses the badge factory, environment labels and resources.
     */
    coach.zing.fitness.feature.home.plan.WorkoutPlanCardStateMapper workoutPlanCardStateMapper() { return workoutPlanCardStateMapper.get(); }
    private final Provider<mapper.MuscleNameFormatter> muscleNameFormatter = singleton(() -> new mapper.MuscleNameFormatter(resourceProvider()));
    mapper.MuscleNameFormatter muscleNameFormatter() { return muscleNameFormatter.get(); }
    private final Provider<coach.zing.fitness.feature.home.plan.WorkoutPlanCardUiStateMapper> workoutPlanCardUiStateMapper = singleton(() -> new coach.zing.fitness.feature.home.plan.WorkoutPlanCardUiStateMapper(trophyBadgeUiStateMapper(), environmentLabelProvider(), resourceProvider(), muscleNameFormatter()));
    /**
     * The plan card UI mapper uses the badge UI mapper, labels, resources and muscle names.
     */
    coach.zing.fitness.feature.home.plan.WorkoutPlanCardUiStateMapper workoutPlanCardUiStateMapper() { return workoutPlanCardUiStateMapper.get(); }
    private final Provider<coach.zing.fitness.feature.workout.plan.WorkoutPlanUiMapper> workoutPlanUiMapper = singleton(() -> new coach.zing.fitness.feature.workout.plan.WorkoutPlanUiMapper(resourceProvider()));
    coach.zing.fitness.feature.workout.plan.WorkoutPlanUiMapper workoutPlanUiMapper() { return workoutPlanUiMapper.get(); }
    // ---- workout preview (CaltaTix), its start gate and the exercise list ----
    private final Provider<app.workout3.ObserveWorkoutById> observeWorkoutById = singleton(() -> new app.workout3.ObserveWorkoutById(workoutStore()));
    /**
     * The workout observer by id, shared by the preview and the player hosts.
     */
    app.workout3.ObserveWorkoutById observeWorkoutById() { return observeWorkoutById.get(); }
    private final Provider<app.workout3.WorkoutProgressCreator> workoutProgressCreator = singleton(() -> new app.workout3.WorkoutProgressCreator(metricsRepository()));
    app.workout3.WorkoutProgressCreator workoutProgressCreator() { return workoutProgressCreator.get(); }
    /**
     * The preview's start handler reads hasWorkoutsUseCase and clearWorkoutProgress, declared
     * below it; lazy providers make the order irrelevant.
     */
    private final Provider<app.dispatch.CaltaTixHandler> caltaTixHandler = singleton(() -> new app.dispatch.CaltaTixHandler(navigator(), hasWorkoutsUseCase(), workoutProgressCreator(), clearWorkoutProgress(), scopeProvider(), billingService()));
    app.dispatch.CaltaTixHandler caltaTixHandler() { return caltaTixHandler.get(); }
    private final Provider<app.workout6.WorkoutStateBuilder> previewStateBuilder = singleton(() -> new app.workout6.WorkoutStateBuilder());
    app.workout6.WorkoutStateBuilder previewStateBuilder() { return previewStateBuilder.get(); }
    private final Provider<app.workout6.WorkoutUiMapper> previewUiMapper = singleton(() -> new app.workout6.WorkoutUiMapper(equipmentMapper(), resourceProvider(), muscleNameFormatter()));
    app.workout6.WorkoutUiMapper previewUiMapper() { return previewUiMapper.get(); }
    private final Provider<logging.EventChannel> eventChannel = singleton(() -> new logging.EventChannel(eventSender()));
    /**
     * EventChannel wraps the telemetry sender; workout analytics, context tracking and the workout
     * reporter write to it.
     */
    logging.EventChannel eventChannel() { return eventChannel.get(); }
    private final Provider<app.analytics2.WorkoutAnalyticsTracker> workoutAnalyticsTracker = singleton(() -> new app.analytics2.WorkoutAnalyticsTracker(eventDispatcher(), eventChannel()));
    app.analytics2.WorkoutAnalyticsTracker workoutAnalyticsTracker() { return workoutAnalyticsTracker.get(); }
    private final Provider<app.exercise.ExerciseSetResolver> exerciseSetResolver = singleton(() -> new app.exercise.ExerciseSetResolver(eventDispatcher(), getWorkoutByIdUseCase(), getWorkoutExerciseSetsUseCase()));
    /**
     * The set resolver used by the preview and the exercise list; the modify dialog builds its
     * own.
     */
    app.exercise.ExerciseSetResolver exerciseSetResolver() { return exerciseSetResolver.get(); }
    private final Provider<coach.zing.fitness.workout.domain.video.VideoPreloadManager> videoPreloadManager = singleton(() -> new coach.zing.fitness.workout.domain.video.VideoPreloadManager(application(), scopeProvider(), new app.workout3.WorkoutDetailsSource(workoutStore(), profileRepository())));
    /**
     * The preload manager reads workout details from the store and profile; finishing a workout
     * also receives it.
     */
    coach.zing.fitness.workout.domain.video.VideoPreloadManager videoPreloadManager() { return videoPreloadManager.get(); }
    private final Provider<app.progress.WorkoutObserver> workoutObserver = singleton(() -> new app.progress.WorkoutObserver(workoutStore(), scopeProvider()));
    app.progress.WorkoutObserver workoutObserver() { return workoutObserver.get(); }
    private final Provider<app.sync.HasWorkoutsUseCase> hasWorkoutsUseCase = singleton(() -> new app.sync.HasWorkoutsUseCase(workoutStore()));
    app.sync.HasWorkoutsUseCase hasWorkoutsUseCase() { return hasWorkoutsUseCase.get(); }
    private final Provider<app.workout3.ClearWorkoutProgress> clearWorkoutProgress = singleton(() -> new app.workout3.ClearWorkoutProgress(workoutStore()));
    app.workout3.ClearWorkoutProgress clearWorkoutProgress() { return clearWorkoutProgress.get(); }
    private final Provider<app.dispatch.WorkoutStartHandler> workoutStartHandler = singleton(() -> new app.dispatch.WorkoutStartHandler(navigator(), new app.workout3.ProgressUpdater(metricsRepository()), clearWorkoutProgress(), scopeProvider()));
    /**
     * The start handler makes its own ProgressUpdater over the metrics repository.
     */
    app.dispatch.WorkoutStartHandler workoutStartHandler() { return workoutStartHandler.get(); }
    private final Provider<app.dispatch.WorkoutWaitingHandler> workoutWaitingHandler = singleton(() -> new app.dispatch.WorkoutWaitingHandler(navigator(), workoutStartHandler()));
    /**
     * The waiting handler wraps the start handler.
     */
    app.dispatch.WorkoutWaitingHandler workoutWaitingHandler() { return workoutWaitingHandler.get(); }
    private final Provider<app.dispatch.WorkoutSessionNavigator> workoutSessionNavigator = singleton(() -> new app.dispatch.WorkoutSessionNavigator(navigator()));
    app.dispatch.WorkoutSessionNavigator workoutSessionNavigator() { return workoutSessionNavigator.get(); }
    private final Provider<mapper.WorkoutSetTitleFormatter> workoutSetTitleFormatter = singleton(() -> new mapper.WorkoutSetTitleFormatter(resourceProvider()));
    mapper.WorkoutSetTitleFormatter workoutSetTitleFormatter() { return workoutSetTitleFormatter.get(); }
    private final Provider<app.workout.mapper.WorkoutUiMapper> workoutManagementUiMapper = singleton(() -> new app.workout.mapper.WorkoutUiMapper(new mapper.ExerciseUnitsFormatter(unitLabelMapper()), unitLabelMapper(), workoutSetTitleFormatter(), resourceProvider()));
    /**
     * The management UI mapper builds its own ExerciseUnitsFormatter.
     */
    app.workout.mapper.WorkoutUiMapper workoutManagementUiMapper() { return workoutManagementUiMapper.get(); }
    private final Provider<app.superset.SupersetMoveHandler> supersetMoveHandler = singleton(() -> new app.superset.SupersetMoveHandler(workoutStore(), new app.workout2.ExerciseReorderUseCase(workoutStore(), metricsRepository()), new app.workout2.MoveExerciseHandler(workoutStore(), metricsRepository(), exerciseChangesRepository()), new app.workout2.SplitExerciseHandler(workoutStore(), metricsRepository(), exerciseChangesRepository()), new app.workout2.WorkoutReorderUseCase(workoutStore(), metricsRepository())));
    /**
     * SupersetMoveHandler builds four reorder and move helpers inline over the same stores.
     */
    app.superset.SupersetMoveHandler supersetMoveHandler() { return supersetMoveHandler.get(); }

    // ---- workout players' hosts (home and gym): the pages' timer reports, the way out of the workout, host use cases ----
    private final Provider<app.workout.gym.HomeWorkoutStateCallbacks> homeWorkoutStateCallbacks = singleton(app.workout.gym.HomeWorkoutStateCallbacks::new);
    /**
     * Shared with restStateCallbacks() below and handed straight to the coach player, so the
     * pages' timer reports reach the coach through one object.
     */
    app.workout.gym.HomeWorkoutStateCallbacks homeWorkoutStateCallbacks() { return homeWorkoutStateCallbacks.get(); }
    /** What the workout pages report as their timers run; the home player's coach listens. */
    app.ui.overlay.RestStateCallbacks restStateCallbacks() { return homeWorkoutStateCallbacks(); }
    private final Provider<app.dispatch.ExerciseFlowNavigator> exerciseFlowNavigator = singleton(() -> new app.dispatch.ExerciseFlowNavigator(navigator()));
    /**
     * ExerciseFlowView resolves to the ExerciseFlowNavigator singleton.
     */
    app.ui.overlay.ExerciseFlowView exerciseFlowView() { return exerciseFlowNavigator.get(); }
    /** The gym player's exercise list: the running workout's list screen. */
    app.gym.callbacks.GymWorkoutCallbacks gymWorkoutCallbacks() { return workoutId -> navigator().navigate(new app.workout.ui3.WorkoutExerciseListRoute(workoutId, "")); }
    /**
     * Not memoized, like the three accessors after it; each call returns a new use case over the
     * shared stores.
     */
    app.workout3.GetWorkoutNumberUseCase getWorkoutNumberUseCase() { return new app.workout3.GetWorkoutNumberUseCase(workoutStore()); }
    app.workout3.WorkoutProgressClearer workoutProgressClearer() { return new app.workout3.WorkoutProgressClearer(metricsRepository()); }
    /**
     * Each call makes a new WarmupAdvancer over the one queue and the metrics repository.
     */
    workout.progress2.WarmupAdvancer warmupAdvancer() { return new workout.progress2.WarmupAdvancer(workoutQueue(), metricsRepository()); }
    app.workout3.GetSetExerciseChangesUseCase getSetExerciseChangesUseCase() { return new app.workout3.GetSetExerciseChangesUseCase(exerciseChangesRepository()); }
    private final Provider<app.ui.mapper.StateUiMapper> stateUiMapper = singleton(() -> new app.ui.mapper.StateUiMapper(resourceProvider()));
    /**
     * The state UI mapper, shared by both player hosts.
     */
    app.ui.mapper.StateUiMapper stateUiMapper() { return stateUiMapper.get(); }
    private final Provider<analytics.workout.WorkoutAnalytics> workoutAnalytics = singleton(() -> new analytics.workout.WorkoutAnalytics(eventDispatcher()));
    /**
     * Workout analytics, shared by the hosts and the pages.
     */
    analytics.workout.WorkoutAnalytics workoutAnalytics() { return workoutAnalytics.get(); }
    private final Provider<app.workout3.FinishWorkoutUseCase> finishWorkoutUseCase = singleton(() -> new app.workout3.FinishWorkoutUseCase(new workout.CalorieEstimator(), measurementStore(), metricsRepository(), challengeRepository(), workoutStore(), profileRepository(), workoutPauseTracker(), new app.workout3.WorkoutProgressTimeFiller(metricsRepository()), new app.workout.repository.PreferencesStoreAdapter(new app.workout.data.PreferencesDataStore(context())), new workout.VolumeCalculator(), new app.workout3.WorkoutReporter(eventDispatcher(), eventChannel()), videoPreloadManager(), workoutPlanLoader()));
    /**
     * Finishing makes its own CalorieEstimator, VolumeCalculator, time filler, preferences adapter
     * and reporter rather than the shared ones; the stores and the plan loader are shared.
     */
    app.workout3.FinishWorkoutUseCase finishWorkoutUseCase() { return finishWorkoutUseCase.get(); }
    /** The home player's coach: its own audio pool, released with the player's view model. */
    app.coach.CoachPlayer coachPlayer() { return new app.coach.CoachPlayer(new workout.viewmodel.factories.ExerciseAudioCacheModule().createExercisesAudioCache(application(), cacheFactory()), workoutQueue(), lifecycleManager(), homeWorkoutStateCallbacks(), new app.coach.CoachNotesMapper(new app.coach2.CoachSoundLibrary()), profileFetcher(), scopeProvider(), appDispatchers()); }
  }

  /**
   * Builds one service component per service; the Service must be set before build.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private android.app.Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(android.app.Service service) {
      // Stores the service after a null check and returns this builder.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public dagger.hilt.android.components.ServiceComponent build() {
      // Checks that service() was called before creating the component.
      Preconditions.checkBuilderRequirement(service, android.app.Service.class);
      // Each service gets its own ServiceCImpl over the same root.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /** The service component: injects the services. */
  private static final class ServiceCImpl extends PlanBase {
    /**
     * Root bindings the injected fields come from.
     */
    private final SingletonCImpl singletonCImpl;
    private final android.app.Service service;

    private ServiceCImpl(SingletonCImpl singletonCImpl, android.app.Service service) {
      this.singletonCImpl = singletonCImpl;
      this.service = service;
    }

    @Override
    public void injectService(HealthConnectForegroundService instance) {
      // The foreground service gets the same health sync scheduler, streak providers and
      // permission checker as the rest of the app.
      instance.syncHealthManager = singletonCImpl.healthSyncScheduler();
      instance.observeTodayActivityScoreUseCase = singletonCImpl.todayPointsProvider();
      instance.observeActivityStreakUseCase = singletonCImpl.activityStreakFlowProvider();
      instance.getPreviousWorkoutResultUseCase = singletonCImpl.resultByIdUseCase();
      instance.permissionManager = singletonCImpl.appPermissionChecker();
      // Streak protection events go through the same analytics object the notification tracker
      // uses.
      instance.analytics = singletonCImpl.streakProtectionAnalytics();
    }
  }
}
