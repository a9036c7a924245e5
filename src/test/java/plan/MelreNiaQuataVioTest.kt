package plan

import analytics.core.EventDispatcher
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.account.SessionManager2
import app.analytics.amplitude.AmplitudeTracker
import app.analytics.model.Destination
import app.coroutines.ScopeProvider
import app.data.repository.DraftStore
import app.data.repository.ScheduleStore
import app.engagement.ActiveEventRepository
import app.engagement2.ActiveEventTracker
import app.equipment.ExercisesByEquipmentStateMapper
import app.exercise.templates.AvailableTemplatesUseCase
import app.data.repository.SyncStateStore
import app.workout.ExerciseTemplate
import app.exercise.templates.MergeStrategy
import app.exercise.templates.TemplateCategoryFilter
import app.exercise.templates.TemplatesByEquipmentGrouper
import app.fitness.TrainingLocation
import app.fitness.UserProfile
import app.launch2.AndroidResourceProvider
import app.navigation.Route
import app.navigation.RouteNavigatorImpl
import app.workout.Environment
import app.workout.ExerciseFilter
import app.workout.Intensity
import app.workout.MuscleGroup
import app.workout.SetPart
import app.workout.WorkoutKind
import app.workout.analytics.AddExerciseAnalytics
import app.workout.analytics.MelreNiaAnalytics
import app.workout.dto.ExerciseMapper
import app.workout.equipment.EquipmentCategoryNameMapper
import app.workout.equipment.EquipmentMapper
import app.workout.repository.ExerciseTemplateRepository
import app.workout3.GetExerciseTemplateByIdUseCase
import app.workout3.GetWorkoutConfigUseCase
import app.workout3.GetWorkoutEquipmentUseCase
import app.workout3.GetWorkoutExerciseSetsUseCase
import app.workout3.SaveWorkoutUseCase
import app.workout3.UserWorkoutsUseCase
import app.workout3.WorkoutTypeEquipmentUseCase
import app.workout4.AlternativeTemplateFilter
import app.workout4.MelreNiaUseCase
import app.workout4.WorkoutTemplateGrouper
import coach.zing.fitness.feature.replace.exercise.equipment.ExercisesByEquipmentViewModel
import com.amplitude.core.Amplitude
import exercise.replace.navigation.ExerciseMode
import exercise.replace.navigation.ExercisesCategoryRoute
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.workout.ExerciseType
import ui.state.CategoryType
import testing.await
import app.account.ProfileFetcher
import app.equipment2.EquipmentStateMapper
import app.fitness.HealthIssue
import app.injury.InjuryQuery
import app.injury.InjurySaver
import app.quatavio.QuataVioEquipmentRoute
import app.quatavio.QuataVioHealthRestrictionsPage
import app.quatavio.QuataVioPage
import app.quatavio.QuataVioWhatsNewPage
import androidx.lifecycle.ViewModel
import bodyscan.ScanTestActivity
import app.dispatch.WorkoutFlowNavigator
import coach.zing.fitness.ZingApplication
import testing.waitFor
import app.navigation.BackRoute
import workoutsource.WorkoutSource
import androidx.activity.compose.setContent
import app.theme.ZingTheme
import app.workout.WorkoutTypeEquipment
import app.workout.equipment.EquipmentSectionsMapper
import app.workout.equipment.SectionMapper
import app.workout.equipment.SectionStateMapper
import app.workout.mapper3.WorkoutFormMapper
import app.workout.mapper3.WorkoutOptionsProvider
import app.workout.mapper3.WorkoutRequestBuilder
import app.workout.repository.EquipmentRepositoryImpl
import app.workout.repository.InjuryRepositoryImpl
import coach.zing.fitness.feature.workout.custom.QuataVioViewModel
import coach.zing.fitness.feature.workout.custom.equipment.QuataVioEquipmentViewModel
import coach.zing.fitness.feature.workout.custom.restrictions.QuataVioHealthRestrictionsViewModel
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import settings.ui.HealthRestrictionsMapper
import settings.ui.HealthRestrictionsStateMapper
import testing.settle
import testing.shown
import testing.waitUntil
import testing.tap
import workout.analytics.WorkoutLogger
import workout.equipment.EquipmentFlowProvider
import workout.equipment.EquipmentUpdater
import workout.equipment.ProfileEquipmentSync

/**
 * Replacing or adding an exercise (job 68) on the app's own classes: the exercise catalogue the
 * stand-in backend serves, stored in Room; a workout it generated; the alternatives found for one
 * of its exercises; the browse-by-equipment page and the category it opens. The custom workout
 * (jobs 69 to 72): the builder generating a workout from its settings, its equipment and
 * health-restriction pages and its what's-new intro, each opened by its route as the graph draws it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MelreNiaQuataVioTest : PlanFixture() {
    private val templates = ExerciseTemplateRepository(api, database.provideChangeLogDao(db), ExerciseMapper())
    private val analytics = EventDispatcher(
        trackers = setOf(AmplitudeTracker(Amplitude())),
        activeEventsTracker = ActiveEventTracker(ActiveEventRepository(context), ScopeProvider()),
        loggingEnabled = false,
    )

    /** The custom workout's own equipment and restrictions, which a planned workout never reads. */
    private object NotACustomWorkout : DraftStore, ScheduleStore {
        override fun loadDrafts(): List<*> = error("custom restrictions read for a planned workout")
        override fun observeDrafts(): kotlinx.coroutines.flow.Flow<*> = error("custom restrictions read")
        override fun saveDrafts(drafts: List<*>): Unit = error("custom restrictions written")
        override fun loadSchedule(environment: Environment): List<*> = error("custom equipment read for a planned workout")
        override fun observeSchedule(environment: Environment): kotlinx.coroutines.flow.Flow<*> = error("custom equipment read")
        override fun replaceSchedule(environment: Environment, schedule: List<*>): Unit = error("custom equipment written")
    }

    private fun signedInWithAHomeWorkout(user: String): String {
        await { SessionManager2(authRepository).ensureSession(user) }
        await { profiles.createProfile(UserProfile.default.copy(id = user)) }
        await { templates.loadSyncState() }
        val filter = ExerciseFilter(
            environment = Environment.HOME,
            muscles = listOf(MuscleGroup.CORE, MuscleGroup.GLUTES),
            category = WorkoutKind.REGULAR,
            fitnessLevel = UserProfile.default.fitnessLevel.value,
            goal = Intensity.MEDIUM,
            availableEquipment = listOf(ExerciseType.CHAIR),
            totalDurationSeconds = 20 * 60,
            healthRestrictions = emptyList(),
            requiresBilateral = false,
            preferUnilateral = false,
            preferTimeBased = false,
        )
        return await { SaveWorkoutUseCase(workouts).saveWorkout(filter) }
    }

    @Test
    fun alternativesForAnExerciseOfTheWorkoutComeFromTheStoredCatalogue() {
        val id = signedInWithAHomeWorkout("mel-1")
        val catalogue = await { templates.clearSyncState() }
        assertTrue(catalogue.isNotEmpty())

        // The catalogue synced again replaces the templates only: the stored workout keeps its exercises.
        await { templates.loadSyncState() }
        assertEquals(catalogue.size, await { templates.clearSyncState() }.size)
        val sets = await { GetWorkoutExerciseSetsUseCase(workouts).execute(id) }
        assertTrue(sets.all { it.exercises.isNotEmpty() })
        val set = sets.first { it.type == SetPart.COOL_DOWN }
        val replace = MelreNiaUseCase(
            GetExerciseTemplateByIdUseCase(templates), AvailableTemplatesUseCase(templates), AlternativeTemplateFilter(),
            GetWorkoutConfigUseCase(app.workout.data.WorkoutStore(context)), WorkoutTemplateGrouper(),
            GetWorkoutEquipmentUseCase(workouts), workouts, profiles,
            UserWorkoutsUseCase(profiles, NotACustomWorkout), WorkoutTypeEquipmentUseCase(NotACustomWorkout),
        )
        // A one-sided stretch of the cool-down is replaced by the same stretch for the other side:
        // the only cool-down stretch of the catalogue for that side or its designated opposite.
        val left = catalogue.first { it.title == "Standing Quad Stretch Left" }
        val alternatives = await { replace.replaceTemplate(id, set.id, left.uuid, Environment.HOME) }
        assertEquals(listOf(left.oppositeSideExerciseUUID), alternatives.map { it.uuid })
        assertTrue(alternatives.all { TrainingLocation.HOME in it.availableForTrainingEnvironments && it.availableForCooldown })
        // A two-sided exercise of the main part has its alternatives too: the catalogue's other two-sided,
        // timed exercises for its body area.
        val main = sets.first { it.type == SetPart.MAIN_PART }
        val others = await { replace.replaceTemplate(id, main.id, main.exercises.first().exerciseId, Environment.HOME) }
        assertTrue(others.isNotEmpty() && others.none { it.uuid == main.exercises.first().exerciseId })
        // A set that is not in the workout store has none (an unknown exercise: theReplaceHostOpensOnAnExerciseOfTheWorkoutWithItsAlternatives).
        assertEquals(emptyList<Any>(), await { replace.replaceTemplate(id, "no-such-set", left.uuid, Environment.HOME) })
    }

    /** Exercises added to a workout left without a main part go after its sets. */
    @Test
    fun exercisesAddedToAWorkoutWithoutAMainPartGoAfterItsSets() {
        val id = signedInWithAHomeWorkout("mel-6")
        val kept = await { GetWorkoutExerciseSetsUseCase(workouts).execute(id) }.filter { it.type != SetPart.MAIN_PART }
        await { workouts.replaceSets(id, kept, null, null) }
        val metrics = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.data.repository.MetricsRepository::class.java)) { _, _, _ -> null } as app.data.repository.MetricsRepository
        val template = await { templates.clearSyncState() }.first()
        val added = await { workout.generator.WorkoutTemplateGenerator(templates, profiles, workouts, metrics, app.exercise.templates.TemplateMapper()).generateWorkouts(id, listOf(template.uuid)) }
        assertEquals(listOf(template.title), added.map { it.title })
        assertEquals(kept.map { it.type } + SetPart.MAIN_PART, await { GetWorkoutExerciseSetsUseCase(workouts).execute(id) }.map { it.type })
    }

    @Test
    fun templatesSharingATitleInBothEnvironmentsAreListedOnce() {
        await { SessionManager2(authRepository).ensureSession("mel-3") }
        await { templates.loadSyncState() }
        val both = await { templates.clearSyncState() }.first { it.availableForTrainingEnvironments.size > 1 }
        val twins = object : SyncStateStore {
            override suspend fun clearSyncState(): List<ExerciseTemplate> = listOf(both, both.copy(uuid = "twin"))
            override suspend fun loadSyncState(): Any = Unit
            override suspend fun saveSyncState(finishedAt: String): Any = Unit
        }
        assertEquals(listOf(both), await { AvailableTemplatesUseCase(twins).loadAvailable(Environment.GYM, MergeStrategy.REPLACE) })
    }

    @Test
    fun theEquipmentPageListsTheCataloguesEquipmentAndOpensItsExercises() {
        signedInWithAHomeWorkout("mel-2")
        val navigator = RouteNavigatorImpl(ScopeProvider())
        val opened = mutableListOf<Route>()
        CoroutineScope(Dispatchers.Unconfined).launch { navigator.routes.collect { opened += it } }
        val resources = AndroidResourceProvider(context)
        val grouper = TemplatesByEquipmentGrouper(AvailableTemplatesUseCase(templates))
        val mode = ExerciseMode.AddMode("workout-1", Destination.UNDEFINED)
        val model = ExercisesByEquipmentViewModel(
            navigator, MelreNiaAnalytics(analytics), AddExerciseAnalytics(analytics), grouper,
            ExercisesByEquipmentStateMapper(EquipmentMapper(), resources, EquipmentCategoryNameMapper(resources)),
            SavedStateHandle(mapOf("arg_environment" to Environment.GYM, "mode" to mode)),
        )
        repeat(500) { if (model.state.value.sections.isEmpty()) await { Thread.sleep(10) } }

        val items = model.state.value.sections.flatMap { it.items }
        // Each equipment type some gym template needs is listed once, by its label.
        val needed = await { grouper.sortedTemplatesByEquipment(Environment.GYM, MergeStrategy.ADD) }.flatMap { it.second }
        assertEquals(needed.map { it.value }.toSet(), items.map { it.id }.toSet())
        assertTrue(items.all { it.title.isNotBlank() })

        // Choosing one opens its exercises: the templates needing it, by title.
        val chosen = items.first()
        model.onEquipmentSelected(chosen.id)
        await { Thread.sleep(50) }
        val route = opened.last() as ExercisesCategoryRoute
        assertEquals(CategoryType.EQUIPMENT, route.arguments["category_type"])
        assertEquals(chosen.id, route.arguments["category_value"])
        val listed = await { TemplateCategoryFilter(AvailableTemplatesUseCase(templates)).filterByCategory(CategoryType.EQUIPMENT, chosen.id, Environment.GYM, MergeStrategy.ADD) }
        assertTrue(listed.isNotEmpty() && listed.all { t -> t.equipment.any { it.value == chosen.id } })
        assertEquals(listed.map { it.title }.sorted(), listed.map { it.title })

        // The page cannot open without the mode it works in.
        try {
            ExercisesByEquipmentViewModel(
                navigator, MelreNiaAnalytics(analytics), AddExerciseAnalytics(analytics), grouper,
                ExercisesByEquipmentStateMapper(EquipmentMapper(), resources, EquipmentCategoryNameMapper(resources)),
                SavedStateHandle(mapOf("arg_environment" to Environment.GYM)),
            )
            fail("opened without a mode")
        } catch (expected: IllegalArgumentException) {
        }
    }

    /** The custom workout's pages as DaggerAppComponent builds them, sharing the app's one navigator and stores. */
    private inner class CustomWorkout {
        val navigator = RouteNavigatorImpl(ScopeProvider())
        val opened = mutableListOf<Route>()
        val equipment = EquipmentRepositoryImpl()
        val restrictions = InjuryRepositoryImpl()
        private val view = WorkoutFlowNavigator(navigator)
        private val resources = AndroidResourceProvider(context)

        init {
            CoroutineScope(Dispatchers.Unconfined).launch { navigator.routes.collect { opened += it } }
        }

        fun builder() = QuataVioViewModel(
            SaveWorkoutUseCase(workouts), WorkoutTypeEquipmentUseCase(equipment), ProfileEquipmentSync(profiles, equipment),
            UserWorkoutsUseCase(profiles, restrictions), EquipmentFlowProvider(equipment, profiles), InjuryQuery(restrictions),
            ProfileFetcher(profiles), view, WorkoutFormMapper(resources), WorkoutOptionsProvider(), WorkoutRequestBuilder(),
            WorkoutLogger(analytics),
        )

        fun equipmentPage(arguments: Map<String, Any?>) = QuataVioEquipmentViewModel(
            EquipmentUpdater(equipment), WorkoutTypeEquipmentUseCase(equipment),
            EquipmentStateMapper(EquipmentSectionsMapper(resources, EquipmentMapper())),
            SectionStateMapper(SectionMapper(EquipmentCategoryNameMapper(resources))), view, SavedStateHandle(arguments),
        )

        fun restrictionsPage() = QuataVioHealthRestrictionsViewModel(
            ProfileFetcher(profiles), HealthRestrictionsStateMapper(resources), HealthRestrictionsMapper(), view,
            InjurySaver(restrictions), UserWorkoutsUseCase(profiles, restrictions),
        )
    }

    private fun signedIn(user: String, profile: UserProfile = UserProfile.default) {
        await { SessionManager2(authRepository).ensureSession(user) }
        await { profiles.createProfile(profile.copy(id = user)) }
        await { templates.loadSyncState() }
    }

    /** Opens [route] as the graph draws it: its content, its ViewModel from the activity's Hilt factory. */
    private fun open(route: Route, model: ViewModel, shows: String) {
        ScanTestActivity.models = { mapOf(model.javaClass to Provider { model }) }
        val activity = Robolectric.buildActivity(ScanTestActivity::class.java).setup().get()
        activity.setContent { ZingTheme { route.content() } }
        waitFor { shows in shown() }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Real time: the pages load and generate on other threads.
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) settle(48)
        assertTrue("not reached: ${shown()}", condition())
    }

    @Test
    fun theBuildersDurationsKindsAndIntensitiesFollowThePlaceAndTheKind() {
        signedIn("qv-1", UserProfile.default.copy(homeEquipment = listOf("yogaMat", "dumbbells")))
        val model = CustomWorkout().builder()
        open(QuataVioPage.instance, model, shows = "Strength")

        // The gym first: its durations with the 20-minute default, and only strength to choose.
        assertTrue("20 min" in shown() && "7 min" !in shown())
        val gymTypes = await { model.stateFlow.first() }.workoutTypeTiles
        assertEquals(listOf("Strength"), gymTypes.filter { it.isEnabled }.map { it.title })
        // At home the short durations, the 7-minute default among them, and every type.
        tap("Home")
        assertTrue("7 min" in shown() && "20 min" !in shown())
        tap("Calisthenics")
        // Going back to the gym with calisthenics chosen sets strength again, which the gym allows.
        tap("Gym")
        assertEquals("Strength", await { model.stateFlow.first() }.workoutTypeTiles.single { it.isSelected }.title)
        tap("Home")
        tap("HIIT")
        // HIIT allows high intensity only.
        val intensity = await { model.stateFlow.first() }.intensity
        assertEquals(listOf(false, false, true), intensity.map { !it.isDisabled })
        assertEquals("High intensity", intensity.single { it.isSelected }.title)
        // (The pages it opens and the workout it generates: fromHomeTheIntroLeadsToTheBuilderWhosePagesAndWorkoutOpenFromIt.)
    }

    @Test
    fun theEquipmentPageSavesTheTickedEquipmentAndLocksWhatTheWorkoutKindCannotUse() {
        signedIn("qv-2", UserProfile.default.copy(homeEquipment = listOf("yogaMat", "dumbbells", "pullups")))
        val flow = CustomWorkout()
        await { ProfileEquipmentSync(profiles, flow.equipment).syncProfileEquipment() }
        val route = QuataVioEquipmentRoute(Environment.HOME, WorkoutTypeEquipment.CALISTHENICS)
        val model = flow.equipmentPage(route.arguments)
        open(route, model, shows = "Select All")

        val items = await { model.uiState.first() }.sections.flatMap { it.items }
        // The home catalogue with the profile's equipment ticked, but what calisthenics cannot use is
        // locked and shown unticked.
        assertEquals(setOf("yogaMat", "pullups"), items.filter { it.isSelected }.map { it.id }.toSet())
        assertTrue(items.single { it.id == "dumbbells" }.isLocked)
        assertFalse(items.single { it.id == "pullups" }.isLocked)

        // Unticking one keeps the others for the home workouts.
        await { model.toggleEquipment("yogaMat").join() }
        assertEquals(listOf(app.workout.ExerciseType.DUMBBELLS, app.workout.ExerciseType.PULL_UP).toSet(), flow.equipment.loadSchedule(Environment.HOME)?.toSet())
        // Select all ticks everything that is not locked.
        tap("Select All")
        val all = await { model.uiState.first() }
        assertTrue(all.sections.flatMap { it.items }.all { it.isSelected != it.isLocked })
        // Back closes the page.
        model.close()
        waitFor { flow.opened.lastOrNull() is BackRoute }

        // The page cannot open without the place and kind it edits.
        try {
            flow.equipmentPage(emptyMap())
            fail("opened without arguments")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun healthRestrictionsStartFromTheProfileAndNoneClearsTheOthers() {
        signedIn("qv-3", UserProfile.default.copy(healthProblems = listOf(HealthIssue.KNEE)))
        val flow = CustomWorkout()
        val model = flow.restrictionsPage()
        open(QuataVioHealthRestrictionsPage.instance, model, shows = "Knee")
        fun chosen() = await { model.state.first() }.items.filter { it.isSelected }.map { it.id }
        waitFor { chosen() == listOf(HealthIssue.KNEE.label) }

        tap("Back")
        assertEquals(setOf(HealthIssue.KNEE, HealthIssue.BACK), flow.restrictions.loadDrafts().toSet())
        // None is exclusive: choosing it clears the rest, choosing another clears None.
        tap("None")
        assertEquals(listOf(HealthIssue.NONE.label), chosen())
        assertEquals(listOf(HealthIssue.NONE), flow.restrictions.loadDrafts())
        tap("Shoulders")
        assertEquals(listOf(HealthIssue.SHOULDERS.label), chosen())

        // The builder counts the restrictions but not None.
        val builder = flow.builder()
        waitFor { await { builder.stateFlow.first() }.settingsItems.any { it.id == 1 && it.subtitle == "1" } }
    }

    // ---- the jobs through the real app: ZingApplication's DaggerAppComponent, MainActivity ----

    @Test
    @Config(application = ZingApplication::class)
    fun fromHomeTheIntroLeadsToTheBuilderWhosePagesAndWorkoutOpenFromIt() {
        val (activity, routes) = openPlanHome()
        // The first time, home's custom workout card opens the what's-new intro (job 72).
        tap("Create custom workout")
        waitFor("Continue")
        assertEquals(QuataVioWhatsNewPage.instance.name, routes.last().name)
        tap("Continue")
        // The builder (job 69), at the gym first: strength only.
        waitFor("Strength")
        assertEquals(QuataVioPage.instance.name, routes.last().name)
        // Each section under its own header: the kinds, the target muscles, the intensities.
        assertTrue(shown().toString(), shown().containsAll(listOf("WORKOUT TYPE", "TARGET MUSCLES", "INTENSITY")))
        tap("Home")
        tap("HIIT")
        tap("15 min")

        // Its equipment page (job 70) for the chosen place and kind; a tick taken off and back.
        tap("Equipment")
        waitFor("Select All")
        val equipment = routes.last() as QuataVioEquipmentRoute
        assertEquals(listOf(Environment.HOME, WorkoutTypeEquipment.DEFAULT), listOf(equipment.arguments["environment"], equipment.arguments["workout_type"]))
        tap("Select All")
        assertTrue("Deselect All" in shown())
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Create workout")
        // The health restrictions page (job 71): None clears the others.
        tap("Health Restrictions")
        waitFor("None")
        tap("Knee")
        tap("None")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Create workout")

        // The workout the stand-in backend generates opens in the preview as a custom workout.
        tap("Create workout")
        waitFor("Start workout")
        val preview = routes.last() as WorkoutSource
        assertEquals("custom", preview.arguments["source"])
        val generated = server.backend.user(testing.signedUpProfile.id)!!.workouts.getValue(preview.arguments["workout_id"] as String)
        assertEquals("home", generated["environment"])

        // Back home, the card opens the builder straight away: the intro is shown once.
        repeat(3) { if ("Create custom workout" !in shown()) { activity.onBackPressedDispatcher.onBackPressed(); settle(1000) } }
        tap("Create custom workout")
        waitFor("Strength")
        assertEquals(QuataVioPage.instance.name, routes.last().name)
    }

    @Test
    @Config(application = ZingApplication::class, qualifiers = "w411dp-h2400dp")
    fun theReplaceHostOpensOnAnExerciseOfTheWorkoutWithItsAlternatives() {
        val (activity, _) = openPlanHome()
        planWorkout()
        // A one-sided stretch of one of the plan's workouts: its other side is an alternative.
        val plan = await { testing.bound<app.workout3.GetWorkoutPlanUseCase>("getWorkoutPlanUseCase").execute() }!!
        val (workoutId, main) = plan.days.map { it.workoutId }.firstNotNullOf { id ->
            appSets(id).firstOrNull { set -> set.exercises.any { it.side == app.workout.Side.L } }?.let { id to it }
        }
        val first = main.exercises.first { it.side == app.workout.Side.L }
        // The preview's replace on an exercise (CaltaTixHandler.onMelreNia) opens the host in its mode.
        val mode = ExerciseMode.ReplaceMode(first.index, first.exerciseId, workoutId, main.id, Destination.WORKOUT_PREVIEW)
        activity.navigator.navigate(exercise.replace.navigation.MelreNiaHostRoute(mode))
        waitUntil { "Alternatives" in shown() }
        // An alternative chosen takes the exercise's place in the stored workout, and the host closes.
        val alternative = shown().first { it != first.title && it in catalogueTitles() }
        tap(alternative)
        waitUntil { appSets(workoutId).first { it.id == main.id }.exercises.first { it.index == first.index }.title == alternative }
        waitFor("Create custom workout")

        // An exercise the catalogue does not know has no alternatives to offer.
        activity.navigator.navigate(exercise.replace.navigation.MelreNiaHostRoute(ExerciseMode.ReplaceMode(0, "no-such-exercise", workoutId, main.id, Destination.WORKOUT_PREVIEW)))
        settle(3000)
        assertTrue(shown().toString(), "Alternatives" !in shown())
    }

}
