/*
 * Schema 1 to 2: rebuilds the profile table using copy-and-rename. It creates _new_profile with 38
 * columns, all NOT NULL except workout_time, copies every row across by column name, drops profile
 * and renames the copy into its place.
 */
package coach.zing.fitness.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // IF NOT EXISTS means a _new_profile table left over from an earlier attempt would be
        // reused with its existing shape rather than recreated.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_profile` (" +
                "`id` TEXT NOT NULL," +
                " `registration_source` TEXT NOT NULL," +
                " `current_weight` REAL NOT NULL," +
                " `reminder_time` TEXT NOT NULL," +
                " `coach_name` TEXT NOT NULL," +
                " `is_forbidden` TEXT NOT NULL," +
                " `version` TEXT NOT NULL," +
                " `motivational_coach` TEXT NOT NULL," +
                " `apple_health_permissions` TEXT NOT NULL," +
                " `units` TEXT NOT NULL," +
                " `set_reminder` TEXT NOT NULL," +
                " `daily_reminder` TEXT NOT NULL," +
                " `workout_place` TEXT NOT NULL," +
                " `workout_time` INTEGER," +
                " `height` REAL NOT NULL," +
                " `test_workout_use_met_for_intensity_sep22` INTEGER NOT NULL," +
                " `fitness_level` TEXT NOT NULL," +
                " `test_use_met_v3_jan23` INTEGER NOT NULL," +
                " `age_group` TEXT NOT NULL," +
                " `use_updated_equipment_dec_2022` INTEGER NOT NULL," +
                " `test_7_min_workout_march23` INTEGER NOT NULL," +
                " `preferred_environment` TEXT NOT NULL," +
                " `name` TEXT NOT NULL," +
                " `target_muscles` TEXT NOT NULL," +
                " `start_weight` REAL NOT NULL," +
                " `age` INTEGER NOT NULL," +
                " `skip_chatbot_benchmark` TEXT NOT NULL," +
                " `allow_notifications` TEXT NOT NULL," +
                " `primary_goal` TEXT NOT NULL," +
                " `gender` TEXT NOT NULL," +
                " `test_gpt_home_messages_mar_23` TEXT NOT NULL," +
                " `program_day` INTEGER NOT NULL," +
                " `program_day_last_update` TEXT NOT NULL," +
                " `health_problems` TEXT NOT NULL," +
                " `home_equipment` TEXT NOT NULL," +
                " `gym_equipment` TEXT NOT NULL," +
                " `days_since_registration` INTEGER NOT NULL," +
                " `current_hour` INTEGER NOT NULL," +
                " PRIMARY KEY(`id`)" +
            ")"
        );

        // Lists all 38 columns in the same order on both sides, so values land in matching
        // columns. A row with workout_time NULL copies fine, but a NULL name, or any other NULL
        // bound for a NOT NULL column, aborts the insert. The insert also fails if the old profile
        // lacks any listed column.
        db.execSQL("INSERT INTO `_new_profile`" +
                " (`id`,`registration_source`,`current_weight`,`reminder_time`,`coach_name`," +
                "`is_forbidden`,`version`,`motivational_coach`,`apple_health_permissions`," +
                "`units`,`set_reminder`,`daily_reminder`,`workout_place`,`workout_time`," +
                "`height`,`test_workout_use_met_for_intensity_sep22`,`fitness_level`," +
                "`test_use_met_v3_jan23`,`age_group`,`use_updated_equipment_dec_2022`," +
                "`test_7_min_workout_march23`,`preferred_environment`,`name`,`target_muscles`," +
                "`start_weight`,`age`,`skip_chatbot_benchmark`,`allow_notifications`," +
                "`primary_goal`,`gender`,`test_gpt_home_messages_mar_23`,`program_day`," +
                "`program_day_last_update`,`health_problems`,`home_equipment`,`gym_equipment`," +
                "`days_since_registration`,`current_hour`)" +
                " SELECT" +
                " `id`,`registration_source`,`current_weight`,`reminder_time`,`coach_name`," +
                "`is_forbidden`,`version`,`motivational_coach`,`apple_health_permissions`," +
                "`units`,`set_reminder`,`daily_reminder`,`workout_place`,`workout_time`," +
                "`height`,`test_workout_use_met_for_intensity_sep22`,`fitness_level`," +
                "`test_use_met_v3_jan23`,`age_group`,`use_updated_equipment_dec_2022`," +
                "`test_7_min_workout_march23`,`preferred_environment`,`name`,`target_muscles`," +
                "`start_weight`,`age`,`skip_chatbot_benchmark`,`allow_notifications`," +
                "`primary_goal`,`gender`,`test_gpt_home_messages_mar_23`,`program_day`," +
                "`program_day_last_update`,`health_problems`,`home_equipment`,`gym_equipment`," +
                "`days_since_registration`,`current_hour`" +
                " FROM `profile`"
        );

        // Dropping profile first frees its name for the rename. The dropped table's indexes and
        // triggers go with it.
        db.execSQL("DROP TABLE `profile`");
        // From here on, later code sees the rebuilt table under the original name profile.
        db.execSQL("ALTER TABLE `_new_profile` RENAME TO `profile`");
    }
}
