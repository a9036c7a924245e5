/*
 * Upgrades version 7 to 8 by adding a nullable desired workout time column to both profile tables.
 */
package coach.zing.fitness.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration7To8 extends Migration {
    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // ADD COLUMN keeps the existing rows, which read NULL in the new column.
        db.execSQL("ALTER TABLE `profile` ADD COLUMN `desired_workout_time` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `profile_update` ADD COLUMN `desiredWorkoutTime` TEXT DEFAULT NULL");
    }
}
