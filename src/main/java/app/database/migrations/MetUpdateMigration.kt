/*
 * Room auto-migration hook that, once the schema change is applied, fills each workout_result
 * row's met value from its workout's workout_data_met_average.
 */
package app.database.migrations

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

class MetUpdateMigration : AutoMigrationSpec {
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        super.onPostMigrate(db)
        // Correlated subquery: a row with no matching workout gets NULL.
        val sql = """
            UPDATE workout_result
            SET met = (
                            SELECT workout_data_met_average
                            FROM workout
                            WHERE workout.workoutId = workout_result.workout_id
            )
        """.trimIndent()
        db.execSQL(sql)
    }
}
