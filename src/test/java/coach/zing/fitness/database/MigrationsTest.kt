package coach.zing.fitness.database

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MigrationsTest {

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
        val db = openAt(23, "CREATE TABLE `profile_update` (`id` INTEGER PRIMARY KEY NOT NULL)")
        db.execSQL("INSERT INTO `profile_update` (`id`) VALUES (1)")

        Migration23To24().migrate(db)

        db.query("SELECT `additional_profile_params` FROM `profile_update` WHERE `id` = 1").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertNull(it.getString(0))
        }
    }
}
