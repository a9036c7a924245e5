/*
 * Checks the schema step from version 23 to 24 in two ways. First, Migration23To24 runs straight
 * on a bare in-memory database created at version 23. Second, the app's own ZingDatabase, built
 * through DatabaseModule, reopens a file whose profile_update table was rebuilt to its version 23
 * layout. That test writes a row with the current schema, then rewrites the table and its stored
 * version with the platform SQLite API. The provider then opens the file again so Room runs the
 * migration. openAt serves only the first test.
 */
package coach.zing.fitness.database

import android.database.sqlite.SQLiteDatabase
import app.di2.DatabaseModule
import app.profile.db.ProfileUpdateDbo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MigrationsTest {

    /**
     * Opens a writable database with no name, so it lives in memory, through the framework helper.
     * onCreate runs the given CREATE statement, so the database starts with exactly that schema
     * and reports [version]. onUpgrade can stay empty because each call makes a fresh database,
     * which only goes through onCreate.
     */
    private fun openAt(version: Int, create: String) =
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                .name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(version) {
                    override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) = db.execSQL(create)
                    override fun onUpgrade(db: androidx.sqlite.db.SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                })
                .build()
        ).writableDatabase

    @Test
    fun migration23To24AddsProfileParamsColumnThatOldRowsLeaveNull() {
        // The old table needs only its key: the test reads nothing but id and the column the
        // migration adds.
        val db = openAt(23, "CREATE TABLE `profile_update` (`id` INTEGER PRIMARY KEY NOT NULL)")
        db.execSQL("INSERT INTO `profile_update` (`id`) VALUES (1)")

        // Called straight on the helper's database, without Room, so only the migration's own SQL
        // is exercised.
        Migration23To24().migrate(db)

        db.query("SELECT `additional_profile_params` FROM `profile_update` WHERE `id` = 1").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // A row written before the migration must read back NULL in the added column, not some
            // default value.
            assertNull(it.getString(0))
        }
    }

    @Test
    fun zingDatabaseOpensAVersion23FileThroughItsMigrationsAndKeepsTheRows() {
        val app = RuntimeEnvironment.getApplication()
        val module = DatabaseModule()
        val update = ProfileUpdateDbo(
            name = "Ana", age = 31, height = null, weight = 60.0, gender = null,
            preferredWorkoutDuration = null, fitnessLevel = null, environment = null,
            healthProblems = null, units = null, primaryGoal = null, timestamp = 7L,
            homeEquipment = null, gymEquipment = null, bodyType = null, targetMuscles = null,
            workoutActivities = null, trainingFrequency = null, onboardingCompleted = null,
            imageStorageConsent = null, isCalisthenicsEnabled = null, additionalProfileParams = null,
        )
        // The first open creates the file at the current schema, which the last assert shows is
        // 24, and stores one row through the DAO. Closing releases the file for the raw SQLite
        // handle below.
        module.provideZingDatabase(app, Moshi.Builder().build()).apply {
            runBlocking { module.provideProfileDao(this@apply).insertProfileUpdate(update) }
            close()
        }

        // Put profile_update back to its version 23 layout, without additional_profile_params.
        val columns = "`id`, `name`, `age`, `height`, `weight`, `gender`, `preferredWorkoutDuration`, " +
            "`fitnessLevel`, `environment`, `healthProblems`, `units`, `primaryGoal`, `timestamp`, " +
            "`homeEquipment`, `gymEquipment`, `bodyType`, `targetMuscles`, `workoutActivities`, " +
            "`trainingFrequency`, `onboarding_completed`, `image_storage_consent`, `is_calisthenics_enabled`"
        // The table is rebuilt rather than altered: a copy without additional_profile_params is
        // filled from the old table, the old table is dropped and the copy renamed. The INSERT
        // names its columns, so the two tables' column order does not need to match.
        SQLiteDatabase.openDatabase(app.getDatabasePath("zing-database").path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            execSQL("CREATE TABLE `profile_update_23` (`id` TEXT NOT NULL, `name` TEXT, `age` INTEGER, `height` REAL, `weight` REAL, `gender` TEXT, `preferredWorkoutDuration` INTEGER, `fitnessLevel` TEXT, `environment` TEXT, `healthProblems` TEXT, `units` TEXT, `primaryGoal` TEXT, `timestamp` INTEGER NOT NULL, `homeEquipment` TEXT, `gymEquipment` TEXT, `bodyType` TEXT, `targetMuscles` TEXT, `workoutActivities` TEXT, `trainingFrequency` INTEGER, `onboarding_completed` INTEGER, `image_storage_consent` INTEGER, `is_calisthenics_enabled` INTEGER, PRIMARY KEY(`id`))")
            execSQL("INSERT INTO `profile_update_23` ($columns) SELECT $columns FROM `profile_update`")
            execSQL("DROP TABLE `profile_update`")
            execSQL("ALTER TABLE `profile_update_23` RENAME TO `profile_update`")
            // Writes the file's user_version, which is what makes the next open take the 23 to 24
            // path.
            version = 23
            close()
        }

        // Reopening through the same provider finds version 23 and upgrades the file; the asserts
        // below pass only if that upgrade kept the row.
        val migrated = module.provideZingDatabase(app, Moshi.Builder().build())
        val dao = module.provideProfileDao(migrated)
        runBlocking {
            // Equality covers every field, so the row survived both the rebuild and the migration
            // with additionalProfileParams still null.
            assertEquals(update, dao.getProfileUpdate().first())
            // Writing a map into the added column and reading it back shows the column is usable
            // after the migration.
            dao.insertProfileUpdate(update.copy(additionalProfileParams = mapOf("cohort" to "b")))
            assertEquals(mapOf("cohort" to "b"), dao.getProfileUpdate().first()?.additionalProfileParams)
        }
        // Opening has written the target version back into the file.
        assertTrue(migrated.openHelper.readableDatabase.version == 24)
        migrated.close()
    }
}
