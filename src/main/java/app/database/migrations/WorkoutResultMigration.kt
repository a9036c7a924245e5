/*
 * Moves the database from version 12 to 13 by rebuilding workout_result with renamed, grouped
 * columns, then rebuilding workout_set_result with a result_id that points at it. Each old result
 * row is copied into workout_result_new together with preset and muscle-group fields read from its
 * workout row, and a start timestamp is derived from the stored timestamp and duration. The old
 * table is dropped and the new one renamed only after the copy, and the set-result step runs after
 * that so its subquery reads the new result ids.
 */
package app.database.migrations

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import java.util.UUID
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class WorkoutResultMigration : Migration(12, 13) {
    override fun migrate(db: SupportSQLiteDatabase) {

        // The cursor over the old rows is opened before the new table exists and is closed by use
        // once the loop ends.
        val oldSetResults = db.query("SELECT * FROM workout_result")

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `workout_result_new` (`id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `data_exercises_count` INTEGER NOT NULL, `data_environment` TEXT, `data_preset_type` TEXT NOT NULL, `data_preset_name` TEXT NOT NULL, `data_muscle_groups_primary` TEXT NOT NULL, `data_muscle_groups_secondary` TEXT NOT NULL, `data_met` REAL, `muscle_load_biceps` REAL NOT NULL, `muscle_load_triceps` REAL NOT NULL, `muscle_load_shoulders` REAL NOT NULL, `muscle_load_chest` REAL NOT NULL, `muscle_load_back` REAL NOT NULL, `muscle_load_core` REAL NOT NULL, `muscle_load_glutes` REAL NOT NULL, `muscle_load_hamstrings` REAL NOT NULL, `muscle_load_quadriceps` REAL NOT NULL, `muscle_load_lowerBack` REAL NOT NULL, `settings_start_timestamp` INTEGER NOT NULL DEFAULT 0, `settings_end_timestamp` INTEGER NOT NULL, `settings_duration` INTEGER NOT NULL, `health_data_active_energy_burned` REAL NOT NULL, `health_data_weight_lifted` REAL NOT NULL, PRIMARY KEY(`id`))",
        )

        oldSetResults.use {
            while (oldSetResults.moveToNext()) {
                // Every copied row gets a fresh random id; old ids are not kept, so set results
                // are re-linked below by workout_id instead.
                val id = UUID.randomUUID().toString()
                val values = ContentValues()
                DatabaseUtils.cursorRowToContentValues(oldSetResults, values)
                val workoutId = values.getAsString("workout_id")

                val workoutCursor = db.query(
                    "SELECT * FROM workout WHERE workoutId = ?",
                    arrayOf(workoutId)
                )
                val newValue = ContentValues()
                // A result whose workout row is missing is not copied, so it is gone once the old
                // table is dropped.
                if (workoutCursor.moveToNext()) {
                    DatabaseUtils.cursorRowToContentValues(workoutCursor,newValue)
                    workoutCursor.close()

                    val value = ContentValues()

                    value.put("id", id)
                    value.put("workout_id", values.getAsString("workout_id"))
                    // Old columns map onto the data_-prefixed names of the new layout.
                    value.put("data_exercises_count", values.getAsInteger("exercises_count"))
                    value.put("data_environment", values.getAsString("environment"))
                    value.put("data_preset_type", values.getAsString("preset_type"))
                    value.put("data_met", values.getAsFloat("met"))

                    // Join
                    value.put(
                        "data_preset_name",
                        newValue.getAsString("workout_data_preset_name")
                    )
                    value.put(
                        "data_muscle_groups_primary",
                        newValue.getAsString("workout_data_muscle_groups_primary")
                    )
                    value.put(
                        "data_muscle_groups_secondary",
                        newValue.getAsString("workout_data_muscle_groups_secondary")
                    )

                    val duration = values.getAsInteger("duration")
                    val timestamp = values.getAsLong("timestamp")

                    // The stored timestamp becomes the end and the start is that minus duration ×
                    // 1000; e.g. timestamp 1,000,000 with duration 60 gives start 940,000.
                    value.put("settings_start_timestamp", timestamp - duration * 1000)
                    value.put("settings_end_timestamp", timestamp)
                    value.put("settings_duration", duration)
                    value.put(
                        "health_data_active_energy_burned",
                        values.getAsDouble("calories")
                    )
                    value.put("health_data_weight_lifted", values.getAsDouble("weight_lifted"))

                    // Copies every muscle_load_ column under its own name, so these names must be
                    // the same in both layouts.
                    values.keySet()
                        .filter { it.startsWith("muscle_load_") }
                        .forEach { key ->
                            value.put(
                                key,
                                values.getAsFloat(key)
                            )
                        }

                    db.insert(
                        "workout_result_new",
                        SQLiteDatabase.CONFLICT_NONE,
                        value,
                    )
                } else {
                    workoutCursor.close()
                }
            }
        }

        db.execSQL("DROP TABLE workout_result")
        db.execSQL("ALTER TABLE workout_result_new RENAME TO workout_result")
        // Dropping the old table removed its index, so it is created again on the renamed table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_result_workout_id` ON `workout_result` (`workout_id`)")

        // WorkoutSetResult
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `workout_set_result_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` TEXT NOT NULL, `result_id` TEXT NOT NULL, `exercise_id` TEXT NOT NULL, `set_id` TEXT NOT NULL, `rounds` INTEGER NOT NULL, `reps` TEXT NOT NULL, `weight` TEXT NOT NULL, `duration` TEXT NOT NULL, FOREIGN KEY(`result_id`) REFERENCES `workout_result`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
        )

        // Each set row takes the id of one result with the same workout_id, LIMIT 1 keeping just
        // one when several share it; result_id is NOT NULL, so every set row needs such a result.
        val insert =
            "INSERT INTO workout_set_result_new (id, workout_id, result_id, exercise_id, set_id, rounds, reps, weight, duration) SELECT id, workout_id, (SELECT id FROM workout_result WHERE workout_result.workout_id = workout_set_result.workout_id LIMIT 1), exercise_id, set_id, rounds, reps, weight, duration FROM workout_set_result"
        db.execSQL(insert)

        db.execSQL("DROP TABLE workout_set_result")
        db.execSQL("ALTER TABLE workout_set_result_new RENAME TO workout_set_result")
        // As above, the index is lost with the dropped table and must be recreated.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_set_result_workout_id` ON `workout_set_result` (`workout_id`)")
    }
}
