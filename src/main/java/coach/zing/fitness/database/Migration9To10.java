/*
 * Upgrades version 9 to 10 by adding two nullable REAL MET columns to workout.
 */
package coach.zing.fitness.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration9To10 extends Migration {
    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Existing workouts keep their rows and read NULL in both new columns.
        db.execSQL("ALTER TABLE `workout` ADD COLUMN `workout_data_met_max` REAL DEFAULT NULL");
        db.execSQL("ALTER TABLE `workout` ADD COLUMN `workout_data_met_average` REAL DEFAULT NULL");
    }
}
