/*
 * Upgrades the database from version 8 to 9 in three steps. First it adds a training frequency
 * column to the two profile tables, which keeps their rows. Then it drops every workout-related
 * table with all its data. Finally it recreates those tables and adds new plan and result tables.
 * The new schema links the tables with cascading foreign keys: workout to exercises_plan, then on
 * to exercises and exercise_progress; workout to workout_result, then on to workout_set_result;
 * and workout_plan to workout_plan_day. Deleting a root row therefore clears its dependent rows
 * wherever foreign keys are enforced.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9: Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite requires a default when ALTER TABLE adds a NOT NULL column. Every existing
        // profile row therefore gets the value 4.
        db.execSQL("ALTER TABLE `profile` ADD COLUMN `training_frequency` INTEGER NOT NULL DEFAULT 4")
        // This column is nullable, so existing rows get NULL. Its name is camelCase, unlike the
        // snake_case column added to profile.
        db.execSQL("ALTER TABLE `profile_update` ADD COLUMN `trainingFrequency` INTEGER DEFAULT NULL")

        // The tables are listed so that each one holding a foreign key is dropped before the table
        // it references. A plain DROP TABLE with no IF EXISTS fails if any of the five is missing,
        // and that failure aborts the migration.
        listOf(
            "exercise_changes",
            "exercise_progress",
            "exercises",
            "exercises_plan",
            "workout"
        ).forEach {
            db.execSQL("DROP TABLE $it")
        }

        // The workout table is recreated first because it is the root of the new foreign key
        // chain.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workout` (`workoutId` TEXT NOT NULL, `type` TEXT NOT NULL, `environment` TEXT NOT NULL, `workout_data_name` TEXT NOT NULL, `workout_data_intensity` TEXT NOT NULL, `workout_data_time` INTEGER NOT NULL, `workout_data_preset_name` TEXT NOT NULL, `workout_data_preset_type` TEXT NOT NULL, `workout_data_zing_tip` TEXT, `workout_data_good_for` TEXT, `workout_data_total_rounds` INTEGER NOT NULL, `workout_data_description` TEXT, `workout_data_muscle_groups_primary` TEXT NOT NULL, `workout_data_muscle_groups_secondary` TEXT NOT NULL, `workout_data_mobility` INTEGER NOT NULL, `workout_data_relax` INTEGER NOT NULL, `workout_data_stretch` INTEGER NOT NULL, `workout_data_duration_warmup` INTEGER NOT NULL, `workout_data_duration_main_part` INTEGER NOT NULL, `workout_data_duration_cooldown` INTEGER NOT NULL, `workout_data_muscle_load_biceps` REAL, `workout_data_muscle_load_triceps` REAL, `workout_data_muscle_load_shoulders` REAL, `workout_data_muscle_load_chest` REAL, `workout_data_muscle_load_back` REAL, `workout_data_muscle_load_core` REAL, `workout_data_muscle_load_glutes` REAL, `workout_data_muscle_load_hamstrings` REAL, `workout_data_muscle_load_quadriceps` REAL, `workout_data_muscle_load_lowerBack` REAL, `completion_screen_text` TEXT NOT NULL, `completion_screen_audio` TEXT NOT NULL, `completion_screen_video` TEXT NOT NULL, PRIMARY KEY(`workoutId`))")
        // Unlike version 5, exercises_plan now references workout. Removing a workout cascades to
        // its plans, and from there to their exercises and progress rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercises_plan` (`id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `rest_between_exercises` INTEGER, `rest_time` INTEGER, `repeats` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`workout_id`) REFERENCES `workout`(`workoutId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // This index covers the foreign key column, so cascades and lookups by workout avoid a
        // full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercises_plan_workout_id` ON `exercises_plan` (`workout_id`)")
        // The exercise_id column is now TEXT, where version 5 had it as an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercises` (`exercise_id` TEXT NOT NULL, `workout_plan_id` TEXT NOT NULL, `rounds` INTEGER NOT NULL, `workout_id` TEXT NOT NULL, `id` TEXT NOT NULL, `time` INTEGER, `title` TEXT NOT NULL, `side` TEXT NOT NULL, `repeats` INTEGER, `weight` REAL, `coach_notes` TEXT NOT NULL, `equipment` TEXT NOT NULL, `additional_equipment` TEXT NOT NULL, `muscle_groups_image` TEXT NOT NULL, `video_1080_1920_template` TEXT NOT NULL, `video_1920_1080_template` TEXT NOT NULL, `preview_834_834_template` TEXT NOT NULL, `audio_coach_notes_templateadd_tip` TEXT, `audio_coach_notes_templatemain_tip` TEXT, `audio_coach_notes_templateexercise_name` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`workout_plan_id`) REFERENCES `exercises_plan`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercises_exercise_id_workout_plan_id` ON `exercises` (`exercise_id`, `workout_plan_id`)")
        // Progress rows hang off a plan through workout_set_id and are deleted along with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_progress` (`exercise_id` TEXT NOT NULL, `workout_set_id` TEXT NOT NULL, `round` INTEGER NOT NULL, `reps` INTEGER, `weight` REAL, `duration` INTEGER, `id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`workout_set_id`) REFERENCES `exercises_plan`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // This table has no foreign key, so no cascade ever removes its rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_changes` (`exercise_id` TEXT NOT NULL, `set_id` TEXT NOT NULL, `reps` INTEGER, `weight` REAL, `round` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `workout_plan` (`id` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `current_day` INTEGER NOT NULL, `switch_date` TEXT, `cycle_size` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `goal` TEXT NOT NULL, `environment` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Only workout_plan_id is constrained; workout_id here has no foreign key to workout.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workout_plan_day` (`id` TEXT NOT NULL, `workout_plan_id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `day_of_cycle` INTEGER NOT NULL, `is_regular` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`workout_plan_id`) REFERENCES `workout_plan`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Because workout_id is the primary key, a workout has at most one result row. That row is
        // deleted when its workout is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workout_result` (`workout_id` TEXT NOT NULL, `weight_lifted` REAL NOT NULL, `calories` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `exercises_count` INTEGER NOT NULL, `environment` TEXT, `preset_type` TEXT NOT NULL, `muscle_load_biceps` REAL NOT NULL, `muscle_load_triceps` REAL NOT NULL, `muscle_load_shoulders` REAL NOT NULL, `muscle_load_chest` REAL NOT NULL, `muscle_load_back` REAL NOT NULL, `muscle_load_core` REAL NOT NULL, `muscle_load_glutes` REAL NOT NULL, `muscle_load_hamstrings` REAL NOT NULL, `muscle_load_quadriceps` REAL NOT NULL, `muscle_load_lowerBack` REAL NOT NULL, PRIMARY KEY(`workout_id`), FOREIGN KEY(`workout_id`) REFERENCES `workout`(`workoutId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_result_workout_id` ON `workout_result` (`workout_id`)")
        // Set results are numbered by AUTOINCREMENT and hang off workout_result. Deleting a
        // workout therefore removes its set results as well. The reps, weight and duration columns
        // are stored as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workout_set_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` TEXT NOT NULL, `exercise_id` TEXT NOT NULL, `set_id` TEXT NOT NULL, `rounds` INTEGER NOT NULL, `reps` TEXT NOT NULL, `weight` TEXT NOT NULL, `duration` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`workout_id`) REFERENCES `workout_result`(`workout_id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_set_result_workout_id` ON `workout_set_result` (`workout_id`)")
    }
}
