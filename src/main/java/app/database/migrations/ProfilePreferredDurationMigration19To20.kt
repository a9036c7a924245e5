/*
 * Upgrades the schema from version 19 to 20 by adding a preferred workout duration column to both
 * profile and profile_update. It reads the environment and desired workout time from the first row
 * of each table and turns them into seconds. It then writes the result into both tables, creating
 * a profile_update row when needed.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.fitness.TrainingLocation

class ProfilePreferredDurationMigration19To20 : Migration(
    19,
    20
) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE `profile_update` ADD COLUMN `preferredWorkoutDuration` INTEGER DEFAULT NULL"
        )

        db.execSQL(
            "ALTER TABLE `profile` ADD COLUMN `preferred_workout_duration` INTEGER DEFAULT NULL"
        )

        // Only the first profile row is read, and an empty table yields null.
        val environmentValue = db.query(
            "SELECT preferred_environment FROM profile"
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex("preferred_environment"))
            } else {
                null
            }
        }
        // Without a known environment, neither duration can be worked out, and both stay null.
        val environment = environmentValue?.let { TrainingLocation.fromValue(it) }

        val desiredWorkoutTimeUpdateValue = db.query(
            "SELECT desiredWorkoutTime FROM profile_update"
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex("desiredWorkoutTime"))
            } else {
                null
            }
        }
        val desiredWorkoutTimeUpdate =
            desiredWorkoutTimeUpdateValue?.let { WorkoutDuration.fromLabel(it) }
        val preferredWorkoutDurationUpdateValue = if (
            desiredWorkoutTimeUpdate != null &&
            environment != null
        ) {
            // The result of minutesFor is multiplied by 60; for example, 30 becomes 1800.
            desiredWorkoutTimeUpdate.minutesFor(environment) * 60
        } else {
            null
        }

        val desiredWorkoutTimeProfileValue = db.query(
            "SELECT desired_workout_time FROM profile"
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex("desired_workout_time"))
            } else {
                null
            }
        }
        val desiredWorkoutTimeProfile =
            desiredWorkoutTimeProfileValue?.let { WorkoutDuration.fromLabel(it) }
        val preferredWorkoutDurationProfileValue = if (
            desiredWorkoutTimeProfile != null &&
            environment != null
        ) {
            desiredWorkoutTimeProfile.minutesFor(environment) * 60
        } else {
            null
        }

        // A value worked out from profile_update wins for that table, and otherwise the
        // profile-derived value is used.
        if (preferredWorkoutDurationUpdateValue != null) {
            db.execSQL(
                "UPDATE profile_update SET preferredWorkoutDuration = $preferredWorkoutDurationUpdateValue"
            )
        } else {
            // INSERT OR IGNORE creates a "main_profile" row only if none with that id exists, so
            // the update after it has a row to write to.
            val updateId = "main_profile"
            val timestamp = System.currentTimeMillis()
            // A null Kotlin value is written into the SQL text as null, which SQLite reads as
            // NULL.
            db.execSQL(
                "INSERT OR IGNORE INTO profile_update (id, preferredWorkoutDuration, timestamp) VALUES ('$updateId', $preferredWorkoutDurationProfileValue, $timestamp)"
            )
            db.execSQL(
                "UPDATE profile_update SET preferredWorkoutDuration = $preferredWorkoutDurationProfileValue"
            )
        }

        // Every profile row gets the value worked out from the first profile row.
        db.execSQL("UPDATE profile SET preferred_workout_duration = $preferredWorkoutDurationProfileValue")
    }
}
