/*
 * Room migration from schema 10 to 11. It adds a nullable met column to workout_result and creates
 * the health_activity and daily_activity_score tables with their indexes. It then runs
 * MetUpdateMigration's post-migrate hook on the same database. The CREATE statements use IF NOT
 * EXISTS, so they leave an existing table or index unchanged.
 */
package coach.zing.fitness.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.migrations.MetUpdateMigration;

final class Migration10To11 extends Migration {
    /**
     * Held only so its onPostMigrate step can run after every schema statement below.
     */
    private final AutoMigrationSpec autoMigrationSpec = new MetUpdateMigration();

    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Existing workout_result rows read NULL for met until something writes a value.
        db.execSQL("ALTER TABLE `workout_result` ADD COLUMN `met` REAL DEFAULT NULL");

        db.execSQL("CREATE TABLE IF NOT EXISTS `health_activity` (" +
                "`id` TEXT NOT NULL," +
                " `title` TEXT NOT NULL," +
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
                " `heart_rate_record` TEXT NOT NULL," +
                " `min_speed` REAL," +
                " `max_speed` REAL," +
                " `avg_speed` REAL," +
                " `met` REAL," +
                " `met_minutes` REAL," +
                " `exercise_type` INTEGER NOT NULL," +
                " PRIMARY KEY(`id`)" +
            ")"
        );

        // Composite index with both timestamps descending, matching lookups and ordering by start
        // and then finish time.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_health_activity_start_timestamp_finish_timestamp`" +
                " ON `health_activity` (`start_timestamp` DESC, `finish_timestamp` DESC)"
        );

        // AUTOINCREMENT makes SQLite hand out ever-increasing ids, so an id is not reused after
        // its row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_activity_score` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                " `timestamp` INTEGER NOT NULL," +
                " `score` REAL NOT NULL," +
                " `streak` INTEGER NOT NULL," +
                " `met_minutes` REAL NOT NULL" +
            ")"
        );

        // Unique index: inserting a second row with an existing timestamp fails with a constraint
        // error.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_daily_activity_score_timestamp`" +
                " ON `daily_activity_score` (`timestamp` DESC)"
        );

        // Runs last, so the hook sees the new met column and both new tables.
        this.autoMigrationSpec.onPostMigrate(db);
    }
}
