/*
 * Runs round trips through the DAOs of a real ZingDatabase built in memory and closed after each
 * test. The profile test checks that lists, a map, Booleans and nulls survive a write. It also
 * checks that a second insert with the same id replaces the first, and that deleting leaves no
 * row. The workout test saves a workout holding one exercise set with one exercise. It then reads
 * back the workout and its plans, and checks that both are gone after deleteEverything.
 */
package coach.zing.fitness.database

import androidx.room.Room
import app.data.model.CoachNotesDbo
import app.data.model.CompletionScreen
import app.data.model.MuscleLoadDbo
import app.data.model.Workout
import app.data.model.WorkoutData
import app.data.model.WorkoutDurationDbo
import app.data.model.WorkoutExerciseDbo
import app.data.model.WorkoutExercisesSetDbo
import app.di2.DatabaseModule
import app.profile.db.ProfileUpdateDbo
import app.workout.SetOrdering
import app.workout.Side
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Round trips through the DAOs of the real ZingDatabase, reached the way the app reaches them:
 * through DatabaseModule's providers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZingDatabaseDaoTest {

    /**
     * In memory, so nothing reaches disk. JUnit makes a new instance for each test method, so each
     * test gets an empty database.
     */
    private val db: ZingDatabase =
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZingDatabase::class.java).build()
    /**
     * Used only for its DAO providers, each of which takes the database it should query.
     */
    private val module = DatabaseModule()

    @After
    fun close() = db.close()

    @Test
    fun profileUpdateKeepsListsAndExtraParamsAndIsReplacedById() = runBlocking {
        val dao = module.provideProfileDao(db)
        // Mixes list, map, Boolean and null fields, so any field that did not survive storage
        // would show as an inequality below.
        val update = ProfileUpdateDbo(
            name = "Ana", age = 31, height = 170.5, weight = null, gender = "female",
            preferredWorkoutDuration = 1800, fitnessLevel = "beginner", environment = "home",
            healthProblems = listOf("knees", "back"), units = "metric", primaryGoal = "lose_weight",
            timestamp = 42L, homeEquipment = listOf("mat"), gymEquipment = null, bodyType = null,
            targetMuscles = listOf("core"), workoutActivities = null, trainingFrequency = 3,
            onboardingCompleted = true, imageStorageConsent = false, isCalisthenicsEnabled = null,
            additionalProfileParams = mapOf("cohort" to "b"),
        )

        dao.insertProfileUpdate(update)
        // first() takes the flow's current value, so the read sees the insert just made.
        assertEquals(update, dao.getProfileUpdate().first())

        // copy keeps the id and changes only the name and timestamp. Reading Bea back shows the
        // second insert replaced the row rather than failing on the conflict.
        dao.insertProfileUpdate(update.copy(name = "Bea", timestamp = 43L))
        assertEquals("Bea", dao.getProfileUpdate().first()?.name)

        dao.deleteProfileUpdates()
        // After the delete the flow emits null rather than failing.
        assertNull(dao.getProfileUpdate().first())
    }

    @Test
    fun workoutIsStoredWithItsPlansAndExercises() = runBlocking {
        val dao = module.provideWorkoutDataStore(db)
        val set = WorkoutExercisesSetDbo(
            recordId = "set-1", workoutId = "w-1", name = "Main", type = "main",
            restBetweenExercises = 15, restTime = null, repeats = 2,
        )
        // workoutPlanId matches the set's recordId and workoutId matches the workout's, which is
        // what ties the exercise, the set and the workout together.
        val exercise = WorkoutExerciseDbo(
            id = "ex-1", exerciseId = "squat", workoutPlanId = "set-1", rounds = 3, workoutId = "w-1",
            index = 0, time = null, title = "Squat", side = Side.B, repeats = 12, weight = 20.0,
            coachNotes = "", equipment = listOf("barbell"), additionalEquipment = listOf("plates"),
            muscleGroupsImage = "img", audioCoachNotesTemplate = CoachNotesDbo(listOf("breathe"), "knees out", "squat"),
            videoPortraitTemplate = "vp", videoLandscapeTemplate = "vl", previewTemplate = "pv",
            movementPattern = SetOrdering.ALTERNATING, bodyArea = null,
        )
        // The set's exercises and the workout's items are assigned after construction rather than
        // passed in, so the save has to walk them to store the nested rows.
        set.exercises = listOf(exercise)
        val workout = Workout(
            workoutId = "w-1", type = "strength", environment = "gym",
            workoutDataDbo = WorkoutData(
                name = "Legs", intensity = "medium", duration = WorkoutDurationDbo(300, 1200, 240),
                time = 30, presetName = "p", presetType = "t", zingTip = null, goodFor = listOf("legs"),
                totalRounds = 3, description = null,
                muscleLoad = MuscleLoadDbo(1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 10f),
                muscleGroupsPrimary = listOf("quadriceps"), muscleGroupsSecondary = listOf("glutes"),
                mobility = 1, relax = 0, stretch = 2, metMax = 6.5f, metAverage = 4.25f, isCalisthenics = false,
            ),
            completionScreenDbo = CompletionScreen("Well done", "done.m4a", ""),
        ).apply { items = listOf(set) }

        // One call stores the whole tree: the workout, its set and the set's exercise.
        dao.saveAll(listOf(workout))

        assertEquals(workout, dao.getWorkout("w-1"))
        val plans = dao.getAllExercisePlans("w-1")
        // One plan comes back for the one set. Checking .set and .exercises separately tests the
        // set row and its linked exercises each on its own.
        assertEquals(listOf(set), plans.map { it.set })
        assertEquals(listOf(exercise), plans.single().exercises)

        // Clears both the workout and its plans: the workout reads back null and the plan list
        // comes back empty, not an error.
        dao.deleteEverything()
        assertNull(dao.getWorkout("w-1"))
        assertEquals(emptyList<Any>(), dao.getAllExercisePlans("w-1"))
    }
}
