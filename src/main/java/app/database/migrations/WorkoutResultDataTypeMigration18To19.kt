/*
 * Upgrades the schema from version 18 to 19 by adding a data_type column to workout_result. It
 * then copies each joined workout's type into that column.
 */
package app.database.migrations

import android.content.ContentValues
import android.database.DatabaseUtils
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class WorkoutResultDataTypeMigration18To19 : Migration(
    18,
    19
) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE `workout_result` ADD COLUMN `data_type` TEXT NOT NULL DEFAULT ''"
        )

        // The join skips results whose workout_id has no matching workout row, so those keep the
        // default ''.
        db.query(
            "SELECT workout.type, workout_id FROM workout_result JOIN workout ON workout.workoutId = workout_result.workout_id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val values = ContentValues()
                DatabaseUtils.cursorRowToContentValues(cursor, values)

                val workoutId = values.getAsString("workout_id")
                // The type is read under the key "type", and every result sharing that workout_id
                // is updated.
                db.execSQL(
                    "UPDATE workout_result SET data_type = ? WHERE workout_id = ?",
                    arrayOf<Any?>("${values.getAsString("type")}", workoutId)
                )
            }
        }
    }
}
