/*
 * Upgrades the schema from version 6 to 7 by rebuilding the profile_update table with the create,
 * copy, drop and rename steps. The table takes its new definition and keeps its rows.
 */
package coach.zing.fitness.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration6To7 extends Migration {
    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Only `id` and `timestamp` are NOT NULL. A row with a NULL timestamp therefore fails the
        // copy and aborts the migration, while the other columns copy NULLs as they are.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_profile_update` (`id` TEXT NOT NULL, `name` TEXT, `age` INTEGER, `height` REAL, `weight` REAL, `gender` TEXT, `fitnessLevel` TEXT, `environment` TEXT, `healthProblems` TEXT, `units` TEXT, `primaryGoal` TEXT, `timestamp` INTEGER NOT NULL, `homeEquipment` TEXT, `gymEquipment` TEXT, `bodyType` TEXT, `targetMuscles` TEXT, `workoutActivities` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("INSERT INTO `_new_profile_update` (`id`,`name`,`age`,`height`,`weight`,`gender`,`fitnessLevel`,`environment`,`healthProblems`,`units`,`primaryGoal`,`timestamp`,`homeEquipment`,`gymEquipment`,`bodyType`,`targetMuscles`,`workoutActivities`) SELECT `id`,`name`,`age`,`height`,`weight`,`gender`,`fitnessLevel`,`environment`,`healthProblems`,`units`,`primaryGoal`,`timestamp`,`homeEquipment`,`gymEquipment`,`bodyType`,`targetMuscles`,`workoutActivities` FROM `profile_update`");
        db.execSQL("DROP TABLE `profile_update`");
        db.execSQL("ALTER TABLE `_new_profile_update` RENAME TO `profile_update`");
    }
}
