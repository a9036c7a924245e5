/*
 * Schema 2 to 3: adds nullable text columns, workout_activities and body_type to profile, and
 * bodyType, targetMuscles and workoutActivities to profile_update.
 */
package coach.zing.fitness.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `profile` ADD COLUMN `workout_activities` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `profile` ADD COLUMN `body_type` TEXT DEFAULT NULL");
        // profile_update uses camelCase names where profile uses snake_case. Each ALTER adds one
        // column, so there is one statement per column.
        db.execSQL("ALTER TABLE `profile_update` ADD COLUMN `bodyType` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `profile_update` ADD COLUMN `targetMuscles` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `profile_update` ADD COLUMN `workoutActivities` TEXT DEFAULT NULL");
    }
}
