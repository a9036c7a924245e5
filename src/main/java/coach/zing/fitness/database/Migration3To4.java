/*
 * Upgrades the database from schema version 3 to 4 by rebuilding four tables in the order workout,
 * exercises_plan, exercises, profile. Each table gets a new shape while its rows are kept. After
 * the exercises rebuild, its foreign keys are checked against exercises_plan. The migration ends
 * with the post-migrate hook of the held AutoMigrationSpec. Every step runs on the one
 * SupportSQLiteDatabase that Room passes in. A statement that throws stops migrate, so the upgrade
 * to version 4 does not complete.
 */
package coach.zing.fitness.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Rebuilds the workout, exercises_plan, exercises and profile tables, then checks foreign keys and
 * runs the post-migrate callback from ZingDatabase.NoOpOpenCallback.
 */
final class Migration3To4 extends Migration {

    /**
     * Its onPostMigrate runs as the last step of migrate. The field's type is AutoMigrationSpec,
     * so only that interface's hooks can be reached through it.
     */
    private final AutoMigrationSpec autoMigration = new ZingDatabase.NoOpOpenCallback();
    /**
     * Passing 3 and 4 to super tells Room that this object upgrades a version-3 database to
     * version 4, in one step of the migration chain.
     */
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Each table is rebuilt in four steps: create a temporary table, copy the rows, drop the
        // old table, then rename. SQLite's ALTER TABLE cannot change a column's constraints or
        // keys in place, so copying into a fresh table is how the new definition takes effect.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_workout` (`workoutId` TEXT NOT NULL, `type` TEXT NOT NULL, `environment` TEXT NOT NULL, `workout_data_name` TEXT NOT NULL, `workout_data_intensity` TEXT NOT NULL, `workout_data_time` INTEGER NOT NULL, `workout_data_preset_name` TEXT NOT NULL, `workout_data_preset_type` TEXT NOT NULL, `workout_data_zing_tip` TEXT, `workout_data_good_for` TEXT, `workout_data_total_rounds` INTEGER NOT NULL, `workout_data_description` TEXT, `workout_data_muscle_groups_image` TEXT NOT NULL, `workout_data_muscle_groups_primary` TEXT NOT NULL, `workout_data_muscle_groups_secondary` TEXT NOT NULL, `workout_data_mobility` INTEGER NOT NULL, `workout_data_relax` INTEGER NOT NULL, `workout_data_stretch` INTEGER NOT NULL, `workout_data_duration_warmup` INTEGER NOT NULL, `workout_data_duration_main_part` INTEGER NOT NULL, `workout_data_duration_cooldown` INTEGER NOT NULL, `completion_screen_text` TEXT NOT NULL, `completion_screen_audio` TEXT NOT NULL, `completion_screen_video` TEXT NOT NULL, PRIMARY KEY(`workoutId`))");
        // The column lists pair the columns by position. Any old column left out of the list is
        // lost. A row holding NULL in a column that is now NOT NULL makes the insert fail. For
        // example, a workout with a NULL workout_data_name aborts the whole migration.
        db.execSQL("INSERT INTO `_new_workout` (`workoutId`,`type`,`environment`,`workout_data_name`,`workout_data_intensity`,`workout_data_time`,`workout_data_preset_name`,`workout_data_preset_type`,`workout_data_zing_tip`,`workout_data_good_for`,`workout_data_total_rounds`,`workout_data_description`,`workout_data_muscle_groups_image`,`workout_data_muscle_groups_primary`,`workout_data_muscle_groups_secondary`,`workout_data_mobility`,`workout_data_relax`,`workout_data_stretch`,`workout_data_duration_warmup`,`workout_data_duration_main_part`,`workout_data_duration_cooldown`,`completion_screen_text`,`completion_screen_audio`,`completion_screen_video`) SELECT `workoutId`,`type`,`environment`,`workout_data_name`,`workout_data_intensity`,`workout_data_time`,`workout_data_preset_name`,`workout_data_preset_type`,`workout_data_zing_tip`,`workout_data_good_for`,`workout_data_total_rounds`,`workout_data_description`,`workout_data_muscle_groups_image`,`workout_data_muscle_groups_primary`,`workout_data_muscle_groups_secondary`,`workout_data_mobility`,`workout_data_relax`,`workout_data_stretch`,`workout_data_duration_warmup`,`workout_data_duration_main_part`,`workout_data_duration_cooldown`,`completion_screen_text`,`completion_screen_audio`,`completion_screen_video` FROM `workout`");
        // The drop comes only after the copy has succeeded. The rename that follows gives the new
        // table the name that queries use.
        db.execSQL("DROP TABLE `workout`");
        db.execSQL("ALTER TABLE `_new_workout` RENAME TO `workout`");
        // exercises_plan is rebuilt before exercises. This way the foreign key target
        // `exercises_plan`(`id`) exists under its final name when exercises is created and
        // checked.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_exercises_plan` (`id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `rest_between_exercises` INTEGER, `rest_time` INTEGER, `repeats` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("INSERT INTO `_new_exercises_plan` (`id`,`workout_id`,`name`,`type`,`rest_between_exercises`,`rest_time`,`repeats`) SELECT `id`,`workout_id`,`name`,`type`,`rest_between_exercises`,`rest_time`,`repeats` FROM `exercises_plan`");
        db.execSQL("DROP TABLE `exercises_plan`");
        db.execSQL("ALTER TABLE `_new_exercises_plan` RENAME TO `exercises_plan`");
        // This is the one table here with a foreign key. Deleting a plan row, or changing its id,
        // cascades to that plan's exercises. The primary key is the text `id`, not `exercise_id`.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_exercises` (`exercise_id` INTEGER NOT NULL, `workout_plan_id` TEXT NOT NULL, `rounds` INTEGER NOT NULL, `workout_id` TEXT NOT NULL, `id` TEXT NOT NULL, `time` INTEGER, `title` TEXT NOT NULL, `side` TEXT NOT NULL, `repeats` INTEGER, `weight` REAL, `coach_notes` TEXT NOT NULL, `equipment` TEXT NOT NULL, `additional_equipment` TEXT NOT NULL, `muscle_groups_image` TEXT NOT NULL, `video_1080_1920` TEXT NOT NULL, `video_1920_1080` TEXT NOT NULL, `video_1080_1920_template` TEXT NOT NULL, `video_1920_1080_template` TEXT NOT NULL, `preview_834_834` TEXT NOT NULL, `preview_834_834_template` TEXT NOT NULL, `audio_coach_notes_male_add_tip` TEXT, `audio_coach_notes_male_main_tip` TEXT, `audio_coach_notes_male_exercise_name` TEXT, `audio_coach_notes_female_add_tip` TEXT, `audio_coach_notes_female_main_tip` TEXT, `audio_coach_notes_female_exercise_name` TEXT, `audio_coach_notes_template_add_tip` TEXT, `audio_coach_notes_template_main_tip` TEXT, `audio_coach_notes_template_exercise_name` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`workout_plan_id`) REFERENCES `exercises_plan`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Every exercises row needs a workout_plan_id that matches an exercises_plan id. If one
        // does not, the foreign key check right after the rename throws, and the migration fails.
        db.execSQL("INSERT INTO `_new_exercises` (`exercise_id`,`workout_plan_id`,`rounds`,`workout_id`,`id`,`time`,`title`,`side`,`repeats`,`weight`,`coach_notes`,`equipment`,`additional_equipment`,`muscle_groups_image`,`video_1080_1920`,`video_1920_1080`,`video_1080_1920_template`,`video_1920_1080_template`,`preview_834_834`,`preview_834_834_template`,`audio_coach_notes_male_add_tip`,`audio_coach_notes_male_main_tip`,`audio_coach_notes_male_exercise_name`,`audio_coach_notes_female_add_tip`,`audio_coach_notes_female_main_tip`,`audio_coach_notes_female_exercise_name`,`audio_coach_notes_template_add_tip`,`audio_coach_notes_template_main_tip`,`audio_coach_notes_template_exercise_name`) SELECT `exercise_id`,`workout_plan_id`,`rounds`,`workout_id`,`id`,`time`,`title`,`side`,`repeats`,`weight`,`coach_notes`,`equipment`,`additional_equipment`,`muscle_groups_image`,`video_1080_1920`,`video_1920_1080`,`video_1080_1920_template`,`video_1920_1080_template`,`preview_834_834`,`preview_834_834_template`,`audio_coach_notes_male_add_tip`,`audio_coach_notes_male_main_tip`,`audio_coach_notes_male_exercise_name`,`audio_coach_notes_female_add_tip`,`audio_coach_notes_female_main_tip`,`audio_coach_notes_female_exercise_name`,`audio_coach_notes_template_add_tip`,`audio_coach_notes_template_main_tip`,`audio_coach_notes_template_exercise_name` FROM `exercises`");
        db.execSQL("DROP TABLE `exercises`");
        db.execSQL("ALTER TABLE `_new_exercises` RENAME TO `exercises`");
        // verify the foreign keys of the rebuilt table
        DBUtil.foreignKeyCheck(db, "exercises");
        // No key links the profile table to the other three, so where its rebuild falls in the
        // sequence does not affect the foreign key check above.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_profile` (`id` TEXT NOT NULL, `motivational_coach` TEXT NOT NULL, `units` TEXT NOT NULL, `height` REAL NOT NULL, `fitness_level` TEXT NOT NULL, `preferred_environment` TEXT NOT NULL, `name` TEXT NOT NULL, `target_muscles` TEXT NOT NULL, `start_weight` REAL NOT NULL, `age` INTEGER NOT NULL, `primary_goal` TEXT NOT NULL, `gender` TEXT NOT NULL, `health_problems` TEXT NOT NULL, `home_equipment` TEXT NOT NULL, `gym_equipment` TEXT NOT NULL, `workout_activities` TEXT, `body_type` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("INSERT INTO `_new_profile` (`id`,`motivational_coach`,`units`,`height`,`fitness_level`,`preferred_environment`,`name`,`target_muscles`,`start_weight`,`age`,`primary_goal`,`gender`,`health_problems`,`home_equipment`,`gym_equipment`,`workout_activities`,`body_type`) SELECT `id`,`motivational_coach`,`units`,`height`,`fitness_level`,`preferred_environment`,`name`,`target_muscles`,`start_weight`,`age`,`primary_goal`,`gender`,`health_problems`,`home_equipment`,`gym_equipment`,`workout_activities`,`body_type` FROM `profile`");
        db.execSQL("DROP TABLE `profile`");
        db.execSQL("ALTER TABLE `_new_profile` RENAME TO `profile`");
        // The hook runs only once all four tables carry their final names. If it throws, the
        // upgrade fails just as a failed SQL statement would.
        autoMigration.onPostMigrate(db);
    }
}
