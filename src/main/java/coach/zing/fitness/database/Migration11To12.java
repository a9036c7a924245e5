/*
 * Rebuilds the exercises table from schema 11 to 12 using SQLite's copy-and-rename pattern. It
 * creates _new_exercises with the target columns and a cascading foreign key to exercises_plan,
 * then copies the rows. It drops the old table, renames the new one and recreates its index.
 * Finally it checks foreign keys. The new table has nullable movement_pattern and body_area
 * columns, which the copy leaves out, so every migrated row starts with NULL in both.
 */
package coach.zing.fitness.database;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration11To12 extends Migration {
    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // With foreign keys enforced, deleting or re-keying an exercises_plan row deletes or
        // updates the exercises rows that point to it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_exercises` (" +
                "`exercise_id` TEXT NOT NULL," +
                " `workout_plan_id` TEXT NOT NULL," +
                " `rounds` INTEGER NOT NULL," +
                " `workout_id` TEXT NOT NULL," +
                " `id` TEXT NOT NULL," +
                " `time` INTEGER," +
                " `title` TEXT NOT NULL," +
                " `side` TEXT," +
                " `repeats` INTEGER," +
                " `weight` REAL," +
                " `coach_notes` TEXT NOT NULL," +
                " `equipment` TEXT NOT NULL," +
                " `additional_equipment` TEXT NOT NULL," +
                " `muscle_groups_image` TEXT NOT NULL," +
                " `video_1080_1920_template` TEXT NOT NULL," +
                " `video_1920_1080_template` TEXT NOT NULL," +
                " `preview_834_834_template` TEXT NOT NULL," +
                " `movement_pattern` TEXT," +
                " `body_area` TEXT," +
                " `audio_coach_notes_templateadd_tip` TEXT," +
                " `audio_coach_notes_templatemain_tip` TEXT," +
                " `audio_coach_notes_templateexercise_name` TEXT," +
                " PRIMARY KEY(`id`)," +
                " FOREIGN KEY(`workout_plan_id`)" +
                " REFERENCES `exercises_plan`(`id`)" +
                " ON UPDATE CASCADE ON DELETE CASCADE" +
            " )"
        );

        // Columns are matched by position, so both lists must keep the same order. Every column
        // named in the SELECT must exist in the old exercises table or the whole statement fails.
        db.execSQL("INSERT INTO `_new_exercises` (" +
                "`exercise_id`," +
                "`workout_plan_id`," +
                "`rounds`," +
                "`workout_id`," +
                "`id`," +
                "`time`," +
                "`title`," +
                "`side`," +
                "`repeats`," +
                "`weight`," +
                "`coach_notes`," +
                "`equipment`," +
                "`additional_equipment`," +
                "`muscle_groups_image`," +
                "`video_1080_1920_template`," +
                "`video_1920_1080_template`," +
                "`preview_834_834_template`," +
                "`audio_coach_notes_templateadd_tip`," +
                "`audio_coach_notes_templatemain_tip`," +
                "`audio_coach_notes_templateexercise_name`" +
                ") SELECT" +
                " `exercise_id`," +
                " `workout_plan_id`," +
                " `rounds`," +
                " `workout_id`," +
                " `id`," +
                " `time`," +
                " `title`," +
                " `side`," +
                " `repeats`," +
                " `weight`," +
                " `coach_notes`," +
                " `equipment`," +
                " `additional_equipment`," +
                " `muscle_groups_image`," +
                " `video_1080_1920_template`," +
                " `video_1920_1080_template`," +
                " `preview_834_834_template`," +
                " `audio_coach_notes_templateadd_tip`," +
                " `audio_coach_notes_templatemain_tip`," +
                " `audio_coach_notes_templateexercise_name`" +
                " FROM `exercises`"
        );

        // The old table must be dropped first so that the name exercises is free for the rename.
        db.execSQL("DROP TABLE `exercises`");

        db.execSQL("ALTER TABLE `_new_exercises`" +
                " RENAME TO `exercises`"
        );

        // Recreated because dropping the old table also dropped any index it had.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercises_exercise_id_workout_plan_id`" +
                " ON `exercises` (`exercise_id`, `workout_plan_id`)"
        );

        // Room helper that checks foreign keys on exercises and throws if any row's
        // workout_plan_id has no matching exercises_plan id, which fails the migration.
        DBUtil.foreignKeyCheck(db, "exercises");
    }
}
