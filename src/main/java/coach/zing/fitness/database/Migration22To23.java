/*
 * Schema 22 to 23: rebuilds health_activity using copy-and-rename. This adds the notes and
 * segments columns and gives heart_rate_record an empty-string default, then recreates the
 * start/finish index. Copied rows keep their old values. notes and segments are left out of the
 * copy, so they take the default ''.
 */
package coach.zing.fitness.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration22To23 extends Migration {
    public Migration22To23() {
        super(22, 23);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // notes and segments are NOT NULL with DEFAULT ''. Rows inserted without them therefore
        // get an empty string instead of failing the constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_health_activity` (" +
                "`id` TEXT NOT NULL," +
                " `title` TEXT NOT NULL," +
                " `notes` TEXT NOT NULL DEFAULT ''," +
                " `data_origin` TEXT," +
                " `start_timestamp` INTEGER NOT NULL," +
                " `finish_timestamp` INTEGER NOT NULL," +
                " `total_active_time` INTEGER," +
                " `total_steps` INTEGER," +
                " `total_distance` REAL," +
                " `total_energy_burned` REAL," +
                " `min_heart_rate` INTEGER," +
                " `max_heart_rate` INTEGER," +
                " `avg_heart_rate` INTEGER," +
                " `heart_rate_record` TEXT NOT NULL DEFAULT ''," +
                " `segments` TEXT NOT NULL DEFAULT ''," +
                " `min_speed` REAL," +
                " `max_speed` REAL," +
                " `avg_speed` REAL," +
                " `met` REAL," +
                " `met_minutes` REAL," +
                " `exercise_type` INTEGER NOT NULL," +
                " PRIMARY KEY(`id`)" +
            ")"
        );

        // Lists every new column except notes and segments, in the same order on both sides.
        // heart_rate_record is copied from the old row, so its new default is not used here.
        db.execSQL("INSERT INTO `_new_health_activity` (" +
                "`id`," +
                "`title`," +
                "`data_origin`," +
                "`start_timestamp`," +
                "`finish_timestamp`," +
                "`total_active_time`," +
                "`total_steps`," +
                "`total_distance`," +
                "`total_energy_burned`," +
                "`min_heart_rate`," +
                "`max_heart_rate`," +
                "`avg_heart_rate`," +
                "`heart_rate_record`," +
                "`min_speed`," +
                "`max_speed`," +
                "`avg_speed`," +
                "`met`," +
                "`met_minutes`," +
                "`exercise_type`)" +
                " SELECT" +
                " `id`," +
                " `title`," +
                " `data_origin`," +
                " `start_timestamp`," +
                " `finish_timestamp`," +
                " `total_active_time`," +
                " `total_steps`," +
                " `total_distance`," +
                " `total_energy_burned`," +
                " `min_heart_rate`," +
                " `max_heart_rate`," +
                " `avg_heart_rate`," +
                " `heart_rate_record`," +
                " `min_speed`," +
                " `max_speed`," +
                " `avg_speed`," +
                " `met`," +
                " `met_minutes`," +
                " `exercise_type`" +
                " FROM `health_activity`"
        );

        // Dropping the old table also drops its index, which is why the index is recreated at the
        // end.
        db.execSQL("DROP TABLE `health_activity`");

        // Renaming after the drop gives the rebuilt table the original name health_activity.
        db.execSQL("ALTER TABLE `_new_health_activity`" +
                " RENAME TO `health_activity`"
        );

        // Uses the same name and columns as the index from the 10-to-11 step, so time-range
        // queries keep their index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_health_activity_start_timestamp_finish_timestamp`" +
                " ON `health_activity` (`start_timestamp` DESC, `finish_timestamp` DESC)"
        );
    }
}
