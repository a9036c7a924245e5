/*
 * Schema 20 to 21: rebuilds profile and then profile_update using copy-and-rename. For each table
 * it creates a _new_ table with the target columns, copies the same-named columns from the old
 * table, drops the old table and renames the copy. Any old column not named in a copy is lost with
 * the drop. After both rebuilds it calls onPostMigrate of ZingDatabase.NoOpCreateCallback on the
 * same database.
 */
package coach.zing.fitness.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration20To21 extends Migration {
    /**
     * Spec instance whose onPostMigrate runs once, after both tables are rebuilt.
     */
    private final AutoMigrationSpec autoMigrationSpec = new ZingDatabase.NoOpCreateCallback();

    public Migration20To21() {
        super(20, 21);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // The defaults, 4 for training_frequency and false (0) for is_calisthenics_enabled, apply
        // only to inserts that omit those columns. The copy below names both, so old values are
        // carried over as they are, and a NULL there would break the NOT NULL constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_profile` (" +
                "`id` TEXT NOT NULL," +
                " `motivational_coach` TEXT NOT NULL," +
                " `units` TEXT NOT NULL," +
                " `height` REAL NOT NULL," +
                " `fitness_level` TEXT NOT NULL," +
                " `preferred_environment` TEXT NOT NULL," +
                " `name` TEXT NOT NULL," +
                " `target_muscles` TEXT NOT NULL," +
                " `start_weight` REAL NOT NULL," +
                " `preferred_workout_duration` INTEGER," +
                " `age` INTEGER NOT NULL," +
                " `primary_goal` TEXT NOT NULL," +
                " `gender` TEXT NOT NULL," +
                " `health_problems` TEXT NOT NULL," +
                " `home_equipment` TEXT NOT NULL," +
                " `gym_equipment` TEXT NOT NULL," +
                " `workout_activities` TEXT," +
                " `body_type` TEXT," +
                " `training_frequency` INTEGER NOT NULL DEFAULT 4," +
                " `onboarding_completed` INTEGER," +
                " `is_calisthenics_enabled` INTEGER NOT NULL DEFAULT false," +
                " PRIMARY KEY(`id`)" +
            ")"
        );

        // Names all 21 columns of _new_profile in the same order in both lists. Each one must
        // exist in the old profile or the statement fails.
        db.execSQL("INSERT INTO `_new_profile` (" +
                "`id`," +
                "`motivational_coach`," +
                "`units`," +
                "`height`," +
                "`fitness_level`," +
                "`preferred_environment`," +
                "`name`," +
                "`target_muscles`," +
                "`start_weight`," +
                "`preferred_workout_duration`," +
                "`age`," +
                "`primary_goal`," +
                "`gender`," +
                "`health_problems`," +
                "`home_equipment`," +
                "`gym_equipment`," +
                "`workout_activities`," +
                "`body_type`," +
                "`training_frequency`," +
                "`onboarding_completed`," +
                "`is_calisthenics_enabled`)" +
                " SELECT" +
                " `id`," +
                " `motivational_coach`," +
                " `units`," +
                " `height`," +
                " `fitness_level`," +
                " `preferred_environment`," +
                " `name`," +
                " `target_muscles`," +
                " `start_weight`," +
                " `preferred_workout_duration`," +
                " `age`," +
                " `primary_goal`," +
                " `gender`," +
                " `health_problems`," +
                " `home_equipment`," +
                " `gym_equipment`," +
                " `workout_activities`," +
                " `body_type`," +
                " `training_frequency`," +
                " `onboarding_completed`," +
                " `is_calisthenics_enabled`" +
                " FROM `profile`"
        );

        // Must come before the rename so that the name profile is free.
        db.execSQL("DROP TABLE `profile`");

        db.execSQL("ALTER TABLE `_new_profile`" +
                    " RENAME TO `profile`"
        );

        // Only id and timestamp are NOT NULL here. Column names mix camelCase and snake_case and
        // are copied by exact name, so renaming one would need the same change in the copy below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_profile_update` (" +
                "`id` TEXT NOT NULL," +
                " `name` TEXT," +
                " `age` INTEGER," +
                " `height` REAL," +
                " `weight` REAL," +
                " `gender` TEXT," +
                " `preferredWorkoutDuration` INTEGER," +
                " `fitnessLevel` TEXT," +
                " `environment` TEXT," +
                " `healthProblems` TEXT," +
                " `units` TEXT," +
                " `primaryGoal` TEXT," +
                " `timestamp` INTEGER NOT NULL," +
                " `homeEquipment` TEXT," +
                " `gymEquipment` TEXT," +
                " `bodyType` TEXT," +
                " `targetMuscles` TEXT," +
                " `workoutActivities` TEXT," +
                " `trainingFrequency` INTEGER," +
                " `onboarding_completed` INTEGER," +
                " `image_storage_consent` INTEGER," +
                " `is_calisthenics_enabled` INTEGER," +
                " PRIMARY KEY(`id`)" +
            ")"
        );

        // Same by-name, same-order copy for profile_update. Any old row with a NULL timestamp
        // would fail the NOT NULL constraint and abort the insert.
        db.execSQL("INSERT INTO `_new_profile_update` (" +
                "`id`," +
                "`name`," +
                "`age`," +
                "`height`," +
                "`weight`," +
                "`gender`," +
                "`preferredWorkoutDuration`," +
                "`fitnessLevel`," +
                "`environment`," +
                "`healthProblems`," +
                "`units`," +
                "`primaryGoal`," +
                "`timestamp`," +
                "`homeEquipment`," +
                "`gymEquipment`," +
                "`bodyType`," +
                "`targetMuscles`," +
                "`workoutActivities`," +
                "`trainingFrequency`," +
                "`onboarding_completed`," +
                "`image_storage_consent`," +
                "`is_calisthenics_enabled`)" +
                " SELECT " +
                "`id`," +
                " `name`," +
                " `age`," +
                " `height`," +
                " `weight`," +
                " `gender`," +
                " `preferredWorkoutDuration`," +
                " `fitnessLevel`," +
                " `environment`," +
                " `healthProblems`," +
                " `units`," +
                " `primaryGoal`," +
                " `timestamp`," +
                " `homeEquipment`," +
                " `gymEquipment`," +
                " `bodyType`," +
                " `targetMuscles`," +
                " `workoutActivities`," +
                " `trainingFrequency`," +
                " `onboarding_completed`," +
                " `image_storage_consent`," +
                " `is_calisthenics_enabled`" +
                " FROM `profile_update`"
        );

        // The old table must be gone before its name can be reused.
        db.execSQL("DROP TABLE `profile_update`");

        // Renamed last, so the rebuilt table takes the original name profile_update.
        db.execSQL("ALTER TABLE `_new_profile_update`" +
                " RENAME TO `profile_update`"
        );

        // Runs after both rebuilds, so the hook sees the final profile and profile_update tables.
        this.autoMigrationSpec.onPostMigrate(db);
    }
}
