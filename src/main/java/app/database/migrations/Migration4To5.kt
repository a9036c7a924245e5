/*
 * Upgrades the Room database from schema version 4 to 5 by replacing the workout tables instead of
 * converting their rows. The three workout tables are dropped and rebuilt with the version 5
 * columns. The progress and change tables keep their structure but lose all rows. Nothing is
 * copied across, so every workout, plan and exercise stored under version 4 is gone after this
 * runs.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The drops must come before the CREATE TABLE IF NOT EXISTS statements below. Without
        // them, those statements would do nothing and the old version 4 layout would stay in
        // place.
        database.execSQL("DROP TABLE workout")
        database.execSQL("DROP TABLE exercises_plan")
        database.execSQL("DROP TABLE exercises")
        // These two tables are emptied with DELETE rather than dropped, so their schema is kept
        // and they are not recreated below.
        database.execSQL("DELETE FROM exercise_progress")
        database.execSQL("DELETE FROM exercise_changes")

        // The table was just dropped, so IF NOT EXISTS always creates it here with the new column
        // set.
        database.execSQL("CREATE TABLE IF NOT EXISTS `workout` (`workoutId` TEXT NOT NULL, `type` TEXT NOT NULL, `environment` TEXT NOT NULL, `workout_data_name` TEXT NOT NULL, `workout_data_intensity` TEXT NOT NULL, `workout_data_time` INTEGER NOT NULL, `workout_data_preset_name` TEXT NOT NULL, `workout_data_preset_type` TEXT NOT NULL, `workout_data_zing_tip` TEXT, `workout_data_good_for` TEXT, `workout_data_total_rounds` INTEGER NOT NULL, `workout_data_description` TEXT, `workout_data_muscle_groups_primary` TEXT NOT NULL, `workout_data_muscle_groups_secondary` TEXT NOT NULL, `workout_data_mobility` INTEGER NOT NULL, `workout_data_relax` INTEGER NOT NULL, `workout_data_stretch` INTEGER NOT NULL, `workout_data_duration_warmup` INTEGER NOT NULL, `workout_data_duration_main_part` INTEGER NOT NULL, `workout_data_duration_cooldown` INTEGER NOT NULL, `workout_data_muscle_load_biceps` REAL, `workout_data_muscle_load_triceps` REAL, `workout_data_muscle_load_shoulders` REAL, `workout_data_muscle_load_chest` REAL, `workout_data_muscle_load_back` REAL, `workout_data_muscle_load_core` REAL, `workout_data_muscle_load_glutes` REAL, `workout_data_muscle_load_hamstrings` REAL, `workout_data_muscle_load_quadriceps` REAL, `workout_data_muscle_load_lowerBack` REAL, `completion_screen_text` TEXT NOT NULL, `completion_screen_audio` TEXT NOT NULL, `completion_screen_video` TEXT NOT NULL, PRIMARY KEY(`workoutId`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `exercises_plan` (`id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `rest_between_exercises` INTEGER, `rest_time` INTEGER, `repeats` INTEGER, PRIMARY KEY(`id`))")
        // The foreign key on workout_plan_id cascades, so deleting a plan row or changing its id
        // deletes or updates its exercises. In this version exercise_id is still an INTEGER.
        database.execSQL("CREATE TABLE IF NOT EXISTS `exercises` (`exercise_id` INTEGER NOT NULL, `workout_plan_id` TEXT NOT NULL, `rounds` INTEGER NOT NULL, `workout_id` TEXT NOT NULL, `id` TEXT NOT NULL, `time` INTEGER, `title` TEXT NOT NULL, `side` TEXT NOT NULL, `repeats` INTEGER, `weight` REAL, `coach_notes` TEXT NOT NULL, `equipment` TEXT NOT NULL, `additional_equipment` TEXT NOT NULL, `muscle_groups_image` TEXT NOT NULL, `video_1080_1920_template` TEXT NOT NULL, `video_1920_1080_template` TEXT NOT NULL, `preview_834_834_template` TEXT NOT NULL, `audio_coach_notes_templateadd_tip` TEXT, `audio_coach_notes_templatemain_tip` TEXT, `audio_coach_notes_templateexercise_name` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`workout_plan_id`) REFERENCES `exercises_plan`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")

    }
}
