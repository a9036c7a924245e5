package plan

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import analytics.core.EventDispatcher
import app.account.ProfileFetcher
import app.analytics.amplitude.AmplitudeTracker
import app.coroutines.ScopeProvider
import com.amplitude.core.Amplitude
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.robolectric.Robolectric
import testing.settle
import testing.shown
import testing.tap
import app.account.SessionManager2
import app.workout.Environment
import app.workout.ExerciseChanges
import app.workout.ExerciseFilter
import app.workout.ExerciseType
import app.workout.Intensity
import app.workout.MuscleGroup
import app.workout.PainArea
import app.workout.SetPart
import app.workout.WorkoutKind
import app.workout.dto.ExerciseChangesMapper
import app.workout.dto.MuscleLoadMapper
import app.workout.dto.ResultMapper
import app.workout.dto.WorkoutMapper2
import app.workout.dto.WorkoutPlanMapper
import app.workout.repository.WorkoutPlanRepository
import app.workout3.GetWorkoutByIdUseCase
import app.workout3.GetWorkoutExerciseSetsUseCase
import app.workout3.GetWorkoutPlanUseCase
import app.workout3.ObserveWorkoutPlans
import app.workout3.GetWorkoutSetByIdUseCase
import app.workout3.SaveWorkoutUseCase
import app.workout3.WorkoutPlanFetchUseCase
import coach.zing.fitness.workout.data.api.WorkoutApi
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import testing.await

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEvent
import analytics.context.AnalyticsContext
import app.account.ProfileFlowCombiner
import app.analytics2.WorkoutAnalyticsTracker
import app.billing3.BillingFixture
import app.billing3.PurchaseState
import app.dispatch.WorkoutWaitingHandler
import app.exercise.ExerciseSetResolver
import app.launch2.AndroidResourceProvider
import app.muscle.MuscleColorMapper
import app.muscle.MuscleDiagramLoader
import app.navigation.Route
import app.navigation.RouteNavigatorImpl
import app.prefs.TaskQueue
import app.progress.WorkoutObserver
import app.progress.WorkoutProgressTracker
import app.superset.SupersetMoveHandler
import app.workout.data.WorkoutStore
import app.workout.equipment.EquipmentMapper
import app.workout.mapper.WorkoutUiMapper as ManagementUiMapper
import app.workout.repository.ExerciseChangesRepositoryImpl
import app.workout.repository.WorkoutProgressRepositoryImpl
import app.workout.ui3.WorkoutRoute
import app.workout2.ExerciseReorderUseCase
import app.workout2.MoveExerciseHandler
import app.workout2.SplitExerciseHandler
import app.workout2.WorkoutReorderUseCase
import app.workout3.ExerciseStatusCalculator
import app.workout3.GetWorkoutEquipmentUseCase
import app.workout3.LoadWorkoutById
import app.workout3.MuscleMapUseCase
import app.workout3.ObserveWorkoutById
import app.workout3.RoundStatusCalculator
import app.workout3.WorkoutDetailsSource
import app.workout3.WorkoutProgressCreator
import app.workout3.WorkoutSessionUseCase
import app.workout6.WorkoutStateBuilder
import app.workout6.WorkoutUiMapper as PreviewUiMapper
import caltatix.CaltaTixNavigation
import caltatix.WorkoutStartNavigation
import coach.zing.fitness.feature.paywall.PaywallDestination
import coach.zing.fitness.feature.workout.preview.CaltaTixViewModel
import coach.zing.fitness.feature.workout.preview.WorkoutWaitingViewModel
import coach.zing.fitness.presentation.workout.management.WorkoutManagementViewModel
import coach.zing.fitness.workout.domain.video.VideoPreloadManager
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.EventChannel
import mapper.ExerciseUnitsFormatter
import mapper.MuscleNameFormatter
import mapper.UnitLabelMapper
import mapper.WorkoutSetTitleFormatter
import nortano.AddExerciseSpotlight
import nortano.DeleteExerciseSpotlight
import nortano.MelreNiaSpotlight
import nortano.ReorderExerciseSpotlight
import reorder.ReorderCommandCalculator
import reorder.ReorderState
import management.ReorderingAnalytics
import sdk.telemetry.EventSender
import svg.parser.SvgVectorParser
import workoutsource.WorkoutSource
import workoutsource.WorkoutSourceRoute
import exercisedetails.ExerciseDetailsRoute
import management.WorkoutSettings
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer
import app.fitness.UserProfile
import coach.zing.fitness.ZingApplication
import app.resources2.WorkoutPlanDetailsRoute
import app.navigation.BackRoute
import app.analytics.model.Destination
import testing.signedUpProfile
import testing.waitFor
import workout.compose.WorkoutComposeRoute
/**
 * The plan's workouts as the app keeps them: a custom workout generated by the stand-in backend's
 * generate endpoint through the app's client, stored by the workout repository, read back by the
 * plan's use cases.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanJobsTest : PlanFixture() {
    private val repository = workouts

    @After
    fun tearDown() {
        routeCollector.cancel()
        if (choreographerPaused) {
            ShadowChoreographer.setPaused(false)
            ShadowChoreographer.setFrameDelay(frameDelay)
            // The start gate's spinner is still drawing: its pending frame must run before the next test.
            testing.closeScreens()
        }
    }

    private fun homeFilter(restrictions: List<PainArea> = emptyList()) = ExerciseFilter(
        environment = Environment.HOME,
        muscles = listOf(MuscleGroup.CORE, MuscleGroup.GLUTES),
        category = WorkoutKind.REGULAR,
        fitnessLevel = "beginner",
        goal = Intensity.MEDIUM,
        availableEquipment = listOf(ExerciseType.CHAIR),
        totalDurationSeconds = 20 * 60,
        healthRestrictions = restrictions,
        requiresBilateral = false,
        preferUnilateral = false,
        preferTimeBased = false,
    )

    @Test
    fun customWorkoutIsGeneratedByTheBackendStoredAndReadBackWithItsSets() {
        await { SessionManager2(authRepository).ensureSession("plan-1") }

        val id = await { SaveWorkoutUseCase(repository).saveWorkout(homeFilter()) }

        // The backend kept what it generated, and the app stored the same workout.
        assertTrue(server.backend.user("plan-1")!!.workouts.containsKey(id))
        val workout = await { GetWorkoutByIdUseCase(repository).execute(id) }!!
        assertEquals(Environment.HOME, workout.environment)
        val sets = await { GetWorkoutExerciseSetsUseCase(repository).execute(id) }
        val main = sets.filter { it.type == SetPart.MAIN_PART }
        assertTrue(main.isNotEmpty() && main.all { it.exercises.isNotEmpty() && it.workoutId == id })
        // Exercises come back in their stored order within each set.
        sets.forEach { set -> assertEquals(set.exercises.indices.toList(), set.exercises.map { it.index }) }
        // A set is found again by its id.
        assertEquals(main.first(), await { GetWorkoutSetByIdUseCase(repository).execute(main.first().id) })
        assertNull(await { GetWorkoutByIdUseCase(repository).execute("no-such-workout") })
    }

    @Test
    fun aRoundAddedToAnExerciseIsStoredWithItsChangeAndRemovedAgain() {
        await { SessionManager2(authRepository).ensureSession("plan-2") }
        val id = await { SaveWorkoutUseCase(repository).saveWorkout(homeFilter()) }
        val set = await { GetWorkoutExerciseSetsUseCase(repository).execute(id) }.first { it.type == SetPart.MAIN_PART }
        val exercise = set.exercises.first()

        val change = ExerciseChanges(
            exercisePrimaryId = exercise.exercisePrimaryId,
            exerciseId = exercise.exerciseId,
            setId = set.id,
            round = exercise.rounds,
            duration = null,
            reps = 20,
            weight = null,
        )
        await { repository.updateExercise(exercise.exercisePrimaryId, change) }
        assertEquals(exercise.rounds + 1, await { repository.deleteWorkout(exercise.exercisePrimaryId) }.rounds)

        await { repository.updateExerciseSets(exercise.exercisePrimaryId, emptyList()) }
        assertEquals(exercise.rounds, await { repository.deleteWorkout(exercise.exercisePrimaryId) }.rounds)
        // The sets as the preview observes them carry the stored changes.
        assertEquals(set.id, await { repository.observeExerciseSets(id).first() }.first { it.id == set.id }.id)
    }

    @Test
    fun aWorkoutForAFitnessLevelTheBackendDoesNotKnowIsRefusedAndNothingIsStored() {
        await { SessionManager2(authRepository).ensureSession("plan-3") }
        val filter = homeFilter().let {
            ExerciseFilter(
                it.environment, it.muscles, it.category, "elite", it.goal, it.availableEquipment,
                it.totalDurationSeconds, it.healthRestrictions, false, false, false,
            )
        }
        try {
            await { SaveWorkoutUseCase(repository).saveWorkout(filter) }
            fail("the backend generated a workout for an unknown fitness level")
        } catch (e: HttpException) {
            assertEquals(400, e.code())
        }
        assertEquals(emptyList<Any>(), await { repository.observeActiveWorkout().first() })
        assertTrue(server.backend.user("plan-3")!!.workouts.isEmpty())
    }

    @Test
    fun theFetchedWorkoutPlanIsStoredReadBackByItsUseCasesAndCleared() {
        await { SessionManager2(authRepository).ensureSession("plan-4") }
        // The stand-in backend answers the plan's environments in the app's lower-case values.
        val api = retrofit.create(WorkoutApi::class.java)
        val plans = WorkoutPlanRepository(database.provideExerciseSessionDao(db), api, WorkoutPlanMapper(), database.provideWorkoutDataStore(db), WorkoutMapper2(MuscleLoadMapper()))
        assertNull(await { GetWorkoutPlanUseCase(plans).execute() })

        await { WorkoutPlanFetchUseCase(plans, repository).fetchWorkoutPlan(false) }

        val plan = await { GetWorkoutPlanUseCase(plans).execute() }!!
        assertTrue(plan.isActive && plan.days.isNotEmpty() && plan.days.all { it.workoutPlanId == plan.uuid })
        assertEquals(Environment.HOME, plan.environment)
        // Days come back ordered by their distance from the current day.
        assertEquals(plan.days.sortedBy { it.dayOfCycle }, plan.days)
        assertEquals(plan, await { ObserveWorkoutPlans(plans).observe().first() })

        await { plans.saveSettings() }
        assertNull(await { GetWorkoutPlanUseCase(plans).execute() })
    }

    // ---- workout preview (job 64), its start gate (job 65) and the exercise list (job 66) ----

    private val amplitude = Amplitude()
    private val analytics = EventDispatcher(setOf(AmplitudeTracker(amplitude)), AmplitudeTracker(Amplitude()), false)
    private val resources = AndroidResourceProvider(context)
    private val progress = WorkoutProgressRepositoryImpl(WorkoutStore(context), database.provideWorkoutRecordSource(db), retrofit.create(WorkoutApi::class.java), ResultMapper(MuscleLoadMapper()))
    private val changes = ExerciseChangesRepositoryImpl(database.provideWorkoutSyncDataSource(db), ExerciseChangesMapper())
    private val plans by lazy {
        WorkoutPlanRepository(database.provideExerciseSessionDao(db), retrofit.create(WorkoutApi::class.java), WorkoutPlanMapper(), database.provideWorkoutDataStore(db), WorkoutMapper2(MuscleLoadMapper()))
    }
    private val scope = ScopeProvider()
    private var choreographerPaused = false
    private val frameDelay = ShadowChoreographer.getFrameDelay()
    private val navigator = RouteNavigatorImpl(scope)

    /** Every route the app's navigator is sent, in order. */
    private val routes = java.util.Collections.synchronizedList(mutableListOf<Route>())
    private val routeCollector = CoroutineScope(Dispatchers.Unconfined).launch { navigator.eventFlow.collect { routes += it } }

    /** Where the preview led, as its navigation was asked. */
    private val previewCalls = java.util.Collections.synchronizedList(mutableListOf<String>())
    private val previewNavigation = object : CaltaTixNavigation {
        override fun onBack() { previewCalls += "back" }
        override fun onExerciseSelected(exerciseIndex: Int, workoutId: String, setId: String) { previewCalls += "exercise $exerciseIndex $workoutId $setId" }
        override fun onAddExercise(workoutId: String) { previewCalls += "add $workoutId" }
        override fun onMelreNia(exerciseIndex: Int, exerciseId: String, setId: String, workoutId: String) { previewCalls += "replace $exerciseIndex $exerciseId $setId $workoutId" }
        override fun onWorkoutSelected(workoutId: String, source: WorkoutSource.WorkoutSourceType, disabledSets: Set<String>, environment: WorkoutSource.Environment) {
            previewCalls += "start $workoutId $source ${disabledSets.sorted()} $environment"
        }
    }

    /** The preview's ViewModel as DaggerAppComponent builds it, reading the route's arguments. */
    private fun caltaTix(handle: SavedStateHandle) = CaltaTixViewModel(
        handle,
        TaskQueue(CoroutineScope(Dispatchers.Main)),
        WorkoutSessionUseCase(repository, progress, changes),
        ObserveWorkoutById(repository),
        LoadWorkoutById(repository),
        GetWorkoutEquipmentUseCase(repository),
        MuscleMapUseCase(MuscleDiagramLoader(context, dispatchers, MuscleColorMapper(), SvgVectorParser())),
        WorkoutProgressCreator(progress),
        ProfileFlowCombiner(profiles),
        GetWorkoutPlanUseCase(plans),
        previewNavigation,
        WorkoutStateBuilder(),
        PreviewUiMapper(EquipmentMapper(), resources, MuscleNameFormatter(resources)),
        WorkoutAnalyticsTracker(analytics, EventChannel(object : EventSender {
            override fun send(event: AnalyticsEvent) {}
            override fun updateContext(update: (AnalyticsContext) -> AnalyticsContext) {}
            override fun sendEvent() {}
        })),
        ExerciseSetResolver(analytics, GetWorkoutByIdUseCase(repository), GetWorkoutExerciseSetsUseCase(repository)),
        VideoPreloadManager(context, scope, WorkoutDetailsSource(repository, profiles)),
        WorkoutObserver(repository, scope),
        AddExerciseSpotlight(context), MelreNiaSpotlight(context), DeleteExerciseSpotlight(context), ReorderExerciseSpotlight(context),
    )

    /** The exercise list's rows, one management ViewModel per WorkoutSettings, as the assisted factory builds it. */
    private val management = object : WorkoutManagementViewModel.ViewModelFactory {
        override fun create(settings: WorkoutSettings) = WorkoutManagementViewModel(
            settings,
            GetWorkoutExerciseSetsUseCase(repository),
            GetWorkoutByIdUseCase(repository),
            SupersetMoveHandler(
                repository,
                ExerciseReorderUseCase(repository, progress),
                MoveExerciseHandler(repository, progress, changes),
                SplitExerciseHandler(repository, progress, changes),
                WorkoutReorderUseCase(repository, progress),
            ),
            ProfileFetcher(profiles),
            WorkoutProgressTracker(RoundStatusCalculator(), ExerciseStatusCalculator(), progress, repository),
            dispatchers,
            ManagementUiMapper(ExerciseUnitsFormatter(UnitLabelMapper(resources)), UnitLabelMapper(resources), WorkoutSetTitleFormatter(resources), resources),
            ReorderState(ReorderCommandCalculator()),
            ReorderingAnalytics(analytics),
        )
    }

    /**
     * Opens [route]'s screen with its arguments in an activity whose hiltViewModel() calls get [type]
     * from [create] (with the route's arguments as its saved state) and the management lists from
     * their assisted factory.
     */
    private fun open(route: Route, screen: @Composable () -> Unit, type: Class<out ViewModel>, create: (SavedStateHandle) -> ViewModel) {
        PreviewTestActivity.component = PreviewTestActivity.Component(type, create, mapOf(WorkoutManagementViewModel::class.java to management))
        // A tall screen, so the whole list is laid out at once.
        RuntimeEnvironment.setQualifiers("w411dp-h2400dp")
        // Frames come as the clock advances, so the gate's endless spinner doesn't spin the looper
        // (the choreographer is set back after the test).
        choreographerPaused = true
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val intent = Intent(context, PreviewTestActivity::class.java).putExtras(bundleOf(*route.arguments.toList().toTypedArray()))
        val activity = Robolectric.buildActivity(PreviewTestActivity::class.java, intent).setup().get()
        activity.setContent { screen() }
        settle(2000)
    }

    /** Lets frames run until [condition] holds (the lists load off the main thread), for at most 20 s. */
    private fun settleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) settle(100)
    }

    @Test
    fun workoutPreviewShowsAPlanWorkoutOpensReplacesAndDeletesItsExercisesAndStartsItWithoutTheSetsSwitchedOff() {
        val user = await { SessionManager2(authRepository).ensureSession("plan-6") }
        await { profiles.createProfile(UserProfile.default.copy(id = user, name = "Alex")) }
        await { WorkoutPlanFetchUseCase(plans, repository).fetchWorkoutPlan(false) }
        val plan = await { GetWorkoutPlanUseCase(plans).execute() }!!
        val workoutId = plan.days.minBy { it.dayOfCycle }.workoutId
        val workout = await { GetWorkoutByIdUseCase(repository).execute(workoutId) }!!
        val sets = await { GetWorkoutExerciseSetsUseCase(repository).execute(workoutId) }
        val main = sets.first { it.type == SetPart.MAIN_PART }
        var model: CaltaTixViewModel? = null
        // The graph's destination for a workout opened from the schedule.
        val route = WorkoutSource(workoutId, WorkoutSource.WorkoutSourceType.SCHEDULE)
        open(route, route.createScreen(), CaltaTixViewModel::class.java) { handle -> caltaTix(handle).also { model = it } }
        settleUntil { shown().contains("Start workout") }
        val texts = shown()
        assertTrue(texts.contains("Start workout"))
        // The header: a plan workout is the user's preset, and its length is shown in minutes.
        assertTrue(texts.toString(), texts.contains("Alex preset"))
        val duration = workout.data.duration
        val seconds = duration.mainPart +
            (if (sets.any { it.type == SetPart.WARMUP && it.exercises.isNotEmpty() }) duration.warmup else 0) +
            (if (sets.any { it.type == SetPart.COOL_DOWN && it.exercises.isNotEmpty() }) duration.cooldown else 0)
        assertTrue(texts.toString(), texts.any { it.startsWith("${seconds / 60} min") })
        // The preview was reported with the workout's id.
        val first = main.exercises.first()
        assertTrue(amplitude.recordedEvents.any { it.eventType == "CaltaTix" && it.eventProperties?.get("workout_id") == workoutId })

        // An exercise opens its details; its replace opens the replace host on that exercise.
        model!!.onExerciseClicked(main.id, first.index)
        assertEquals("exercise ${first.index} $workoutId ${main.id}", previewCalls.last())
        model!!.onMelreNiaClicked(main.id, first.exerciseId, first.index)
        assertEquals("replace ${first.index} ${first.exerciseId} ${main.id} $workoutId", previewCalls.last())

        // Deleting an exercise takes it out of the stored workout.
        model!!.deleteExercise(first.exercisePrimaryId)
        settle(1500)
        val left = await { GetWorkoutExerciseSetsUseCase(repository).execute(workoutId) }.first { it.id == main.id }
        assertEquals(main.exercises.size - 1, left.exercises.size)
        assertTrue(left.exercises.none { it.exercisePrimaryId == first.exercisePrimaryId })

        // A warm-up switched off is left out of the workout that starts.
        val warmUp = sets.firstOrNull { it.type == SetPart.WARMUP && it.exercises.isNotEmpty() }
        if (warmUp != null) {
            model!!.onWarmUpEnableSectionClicked()
            settle()
        }
        tap("Start workout")
        settle(1000)
        assertEquals("start $workoutId SCHEDULE ${listOfNotNull(warmUp?.id)} ${workout.environment}", previewCalls.last())
    }

    @Test
    fun theStartGateWaitsForThePurchaseStateThenSendsTheUnpaidToThePaywall() {
        val billing = BillingFixture()
        try {
            val started = mutableListOf<String>()
            val start = object : WorkoutStartNavigation {
                override fun onBack() { started += "back" }
                override fun onStartWorkout(workoutId: String, environment: WorkoutSource.Environment) { started += "$workoutId $environment" }
            }
            // A start gate without its workout is refused: its ViewModel needs both arguments.
            try {
                WorkoutWaitingViewModel(WorkoutWaitingHandler(navigator, start), billing.purchaseManager, SavedStateHandle(mapOf("environment" to WorkoutSource.Environment.GYM)))
                fail("a start gate without a workout was built")
            } catch (e: IllegalArgumentException) {
            }

            val route = WorkoutSourceRoute("w-1", WorkoutSource.Environment.GYM)
            open(route, route.createScreen(), WorkoutWaitingViewModel::class.java) { handle ->
                WorkoutWaitingViewModel(WorkoutWaitingHandler(navigator, start), billing.purchaseManager, handle)
            }
            // While the purchase state is unknown the gate only waits.
            assertEquals(PurchaseState.UNKNOWN, billing.purchaseManager.purchaseState.value)
            assertEquals(emptyList<Route>(), routes.toList())

            // Unpaid: the gate gives way to the paywall, opened from the workout preview; nothing starts.
            billing.scope.launch { billing.purchaseManager.fetchPurchases("gate-1") }
            settleUntil { billing.purchaseManager.purchaseState.value != PurchaseState.UNKNOWN && routes.isNotEmpty() }
            assertEquals(PurchaseState.NOT_PURCHASED, billing.purchaseManager.purchaseState.value)
            val paywall = routes.last() as PaywallDestination
            assertEquals(PaywallDestination.PaywallSource.WORKOUT_PREVIEW.value, paywall.arguments["source"])
            assertEquals(emptyList<String>(), started)
        } finally {
            billing.stop()
        }
    }

    // ---- the jobs through the real app: ZingApplication's DaggerAppComponent, MainActivity ----

    @Test
    @Config(application = ZingApplication::class)
    fun planDetailsShowTheUsersPlanAndBackLeavesThem() {
        val (activity, routes) = openPlanHome()
        // Home's plan card opens the details (WhatsNewPresenter.openExercises).
        activity.navigator.navigate(WorkoutPlanDetailsRoute.INSTANCE)
        waitFor("Plan Objectives")
        // The plan's goal, level and place from the profile the plan was made for.
        assertTrue(shown().toString(), shown().containsAll(listOf("Get in shape", "Beginner", "Level", "Home", "Location")))

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Create custom workout")
        assertEquals(BackRoute().name, routes.last().name)
    }

    @Test
    @Config(application = ZingApplication::class, qualifiers = "w411dp-h2400dp")
    fun theFullScheduleOpensTheDaysWorkoutInItsPreview() {
        val (activity, routes) = openPlanHome()
        // Home's schedule link (WhatsNewPresenter.openFeedback) opens the full schedule.
        activity.navigator.navigate(WorkoutComposeRoute)
        // (Home's plan card, laid out, shows a length too: home must be gone first.)
        waitUntil { "Create custom workout" !in shown() && shown().any { it.matches(Regex("\\d+ min")) } }
        // The current month's page.
        val today = LocalDate.now()
        assertTrue(shown().toString(), "${today.month.getDisplayName(TextStyle.FULL, Locale.US)} ${today.year}" in shown())
        // A day the plan has no workout for yet only tells so: tapping it opens nothing.
        val adapted = "The workout will be adapted according to your progress."
        if (adapted in shown()) {
            val before = routes.size
            tap(adapted)
            assertEquals(before, routes.size)
        }
        val length = shown().first { it.matches(Regex("\\d+ min")) }
        tap(length)
        // Today's workout opens in the preview, tagged as opened from the schedule.
        waitFor("Start workout")
        val preview = routes.last() as WorkoutSource
        assertEquals("schedule", preview.arguments["source"])
        assertTrue(preview.arguments["workout_id"] in server.backend.user(signedUpProfile.id)!!.workouts.keys)
        // The header: the user's preset and the length in minutes.
        waitFor("Ana preset")
        assertTrue(shown().toString(), shown().any { it.startsWith("$length · ") })
    }

    @Test
    @Config(application = ZingApplication::class)
    fun exerciseDetailsShowTheExerciseAtItsPlaceInTheSetAndBackCloses() {
        val (activity, routes) = openPlanHome()
        val workoutId = planWorkout()
        val main = appSets(workoutId).first { it.type == SetPart.MAIN_PART }
        // The preview's exercise tap (CaltaTixHandler.onExerciseSelected) opens its details.
        activity.navigator.navigate(ExerciseDetailsRoute(1, workoutId, main.id, Destination.WORKOUT_PREVIEW))
        waitFor(main.exercises[1].title)
        assertTrue(shown().toString(), "Exercise info" in shown() && main.exercises[0].title !in shown())

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Create custom workout")
        assertEquals(BackRoute().name, routes.last().name)
        // A set the workout does not have: only the toolbar shows, no exercise.
        activity.navigator.navigate(ExerciseDetailsRoute(1, workoutId, "no-such-set", Destination.WORKOUT_PREVIEW))
        waitFor("Exercise info")
        settle(1500)
        assertEquals(shown().toString(), listOf("Exercise info"), shown().filter { it == "Exercise info" || it == main.exercises[1].title })
    }

    @Test
    @Config(application = ZingApplication::class)
    fun theStartGateSendsTheUnpaidToThePaywallInsteadOfTheWorkout() {
        val (activity, routes) = openPlanHome()
        val workoutId = planWorkout()
        // The preview opens the gate while the purchase state is unknown (CaltaTixHandler).
        activity.navigator.navigate(WorkoutSourceRoute(workoutId, WorkoutSource.Environment.HOME))
        // Unpaid: the gate closes and the paywall opens from the workout preview; no player opens.
        waitUntil { routes.last() is PaywallDestination }
        assertEquals(listOf("Workout Waiting", BackRoute().name, PaywallDestination().name), routes.takeLast(3).map { it.name })
        assertEquals(PaywallDestination.PaywallSource.WORKOUT_PREVIEW.value, routes.last().arguments["source"])
    }

    @Test
    @Config(application = ZingApplication::class, qualifiers = "w411dp-h2400dp")
    fun theExerciseListShowsTheWorkoutsExercisesOpensOneAndASetItDoesNotKnowHasNoTitle() {
        val (activity, routes) = openPlanHome()
        val workoutId = planWorkout()
        val title = server.backend.user(signedUpProfile.id)!!.workouts.getValue(workoutId).let { (it["workout_data"] as Map<*, *>)["name"] as String }
        // The gym player's list button opens it (GymWorkoutCallbacks).
        activity.navigator.navigate(WorkoutRoute(workoutId, ""))
        waitFor(title)
        // Its rows are the workout's exercises; one tapped opens its details at its place in its set.
        val main = appSets(workoutId).first { it.type == SetPart.MAIN_PART }
        waitUntil { main.exercises[1].title in shown() }
        tap(main.exercises[1].title)
        waitUntil { routes.last() is ExerciseDetailsRoute }
        assertEquals(listOf(1, main.id), routes.last().arguments.let { listOf(it["key_exercise_index"], it["key_set_id"]) })
        activity.onBackPressedDispatcher.onBackPressed()

        // A set the workout does not have: the list opens with an empty title.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.navigator.navigate(WorkoutRoute(workoutId, "no-such-set"))
        settle(1500)
        assertTrue(shown().toString(), title !in shown())
    }

}

/**
 * An activity whose ViewModels come through Hilt's runtime from [component], the way
 * InjectableActivity gets DaggerAppComponent's for MainActivity.
 */
class PreviewTestActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = component

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** The activity component Hilt's runtime reads: the ViewModels by class and the assisted factories. */
    class Component(
        private val type: Class<out ViewModel>,
        private val create: (SavedStateHandle) -> ViewModel,
        private val assisted: Map<Class<*>, Any>,
    ) : GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
        override fun getViewModelKeys(): Map<Class<*>, Boolean> = (assisted.keys + type).associateWith { true }

        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
            private var handle: SavedStateHandle? = null
            override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
            override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = object : GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                    mapOf(type to Provider { create(checkNotNull(handle)) })
                override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = assisted
            }
        }

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())
    }

    companion object {
        lateinit var component: Component
    }
}
