/*
 * Upgrades the schema from version 14 to 15 in a fixed sequence driven by migrate. It creates two
 * new tables and gives every exercises row a position within its plan plus a new id with that
 * position as a suffix. It then rebuilds the progress and changes tables with an
 * exercise_primary_id foreign key. Finally it fills exercise_primary_id in progress, changes and
 * set results by looking up the matching exercises row. The helpers share only the database handle
 * and the row-to-ContentValues extension, and the remaps must run after reindexing so they copy
 * the rewritten exercise ids.
 */
package app.database.migrations

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room calls migrate when it opens a database stored at version 14 and the app expects version 15.
 */
class ExercisePlanMigration14To15 : Migration(
    14,
    15
) {

    /**
     * Each plan is reindexed on its own, so exercise positions restart at 0 for every plan.
     */
    private fun reindexAllPlans(db: SupportSQLiteDatabase) {
        db.query("SELECT id FROM exercises_plan").use { cursor ->
            while (cursor.moveToNext()) {
                val values = cursor.rowToValues()
                val planId = values.getAsString("id")
                reindexPlanExercises(db, planId)
            }
        }
    }

    /**
     * Copies each column of the cursor's current row into a fresh ContentValues keyed by column
     * name, so rows can be read by name and written back whole through update.
     */
    private fun Cursor.rowToValues(): ContentValues {
        val values = ContentValues()
        DatabaseUtils.cursorRowToContentValues(this, values)
        return values
    }

    /**
     * Change ids join the exercise primary id and the round with a hyphen; for example primary id
     * "e7_2" and round 3 give "e7_2-3".
     */
    private fun buildChangeId(values: ContentValues, primaryId: String) =
        "$primaryId-${values.getAsString("round")}"

    /**
     * Progress ids use an underscore instead; for example "e7_2" and round 3 give "e7_2_3".
     */
    private fun buildProgressId(values: ContentValues, primaryId: String) =
        "${primaryId}_${values.getAsString("round")}"

    private fun remapExerciseChange(
        db: SupportSQLiteDatabase,
        values: ContentValues,
        primaryId: String
    ) {
        // The old id is read before values is overwritten, because the update must find the row by
        // its id as it was before this call.
        val oldId = values.getAsString("id")
        values.put("exercise_primary_id", primaryId)
        values.put("id", buildChangeId(values, primaryId))
        // With CONFLICT_REPLACE, if another row already holds the new id, that row is removed and
        // this one takes its place.
        db.update(
            "exercise_changes",
            SQLiteDatabase.CONFLICT_REPLACE,
            values,
            "id = ?",
            arrayOf(oldId)
        )
    }

    /**
     * For each change row, it finds exercises rows whose exercise_id matches and whose
     * workout_plan_id equals the change's set_id, then rewrites the change once per match. A
     * change with no match keeps its old id and the default empty exercise_primary_id.
     */
    private fun remapExerciseChanges(db: SupportSQLiteDatabase) {
        db.query("SELECT * FROM exercise_changes").use { changes ->
            while (changes.moveToNext()) {
                val values = changes.rowToValues()
                val exerciseId = values.getAsString("exercise_id")
                val workoutSetId = values.getAsString("set_id")

                db.query(
                    "SELECT id FROM exercises WHERE exercise_id = ? AND workout_plan_id = ?",
                    arrayOf(exerciseId, workoutSetId)
                ).use { plansWithId ->
                    while (plansWithId.moveToNext()) {
                        val exercisePlanValues = plansWithId.rowToValues()
                        val primaryId = exercisePlanValues.getAsString("id")

                        // The same values object is passed on every match, so each call reads
                        // whatever id the previous call left in it.
                        remapExerciseChange(db, values, primaryId)
                    }
                }
            }
        }
    }

    /**
     * Works like remapExerciseChanges, except that the plan is matched through the progress row's
     * workout_set_id column and the new id comes from buildProgressId.
     */
    private fun remapExerciseProgress(db: SupportSQLiteDatabase) {
        db.query("SELECT * FROM exercise_progress").use { progress ->
            while (progress.moveToNext()) {
                val values = progress.rowToValues()
                val exerciseId = values.getAsString("exercise_id")
                val workoutSetId = values.getAsString("workout_set_id")

                db.query(
                    "SELECT id FROM exercises WHERE exercise_id = ? AND workout_plan_id = ?",
                    arrayOf(exerciseId, workoutSetId)
                ).use { plansWithId ->
                    while (plansWithId.moveToNext()) {
                        val exercisePlanValues = plansWithId.rowToValues()
                        val primaryId = exercisePlanValues.getAsString("id")

                        remapExerciseProgressRow(db, values, primaryId)
                    }
                }
            }
        }
    }

    private fun remapExerciseProgressRow(
        db: SupportSQLiteDatabase,
        values: ContentValues,
        primaryId: String
    ) {
        val oldId = values.getAsString("id")
        values.put("exercise_primary_id", primaryId)
        values.put("id", buildProgressId(values, primaryId))
        db.update(
            "exercise_progress",
            SQLiteDatabase.CONFLICT_REPLACE,
            values,
            "id = ?",
            arrayOf(oldId)
        )
    }

    /**
     * Numbers the plan's exercises 0, 1, 2 and so on, in the order the query returns them. It
     * appends that number to each id, so rows "a" and "b" become "a_0" with index 0 and "b_1" with
     * index 1.
     */
    private fun reindexPlanExercises(db: SupportSQLiteDatabase, planId: String) {
        // Keyed by the old id, which the later update uses to find the row, because each stored
        // ContentValues already carries the new id.
        val rowsById = HashMap<String, ContentValues>()

        var index = 0
        db.query(
            "SELECT * FROM exercises WHERE workout_plan_id = ?",
            arrayOf(planId)
        ).use { exercises ->
            while (exercises.moveToNext()) {
                val values = exercises.rowToValues()
                values.put("exercise_index", index)
                val primaryId = values.getAsString("id")
                values.put("id", "${primaryId}_$index")
                rowsById[primaryId] = values
                index++
            }
        }

        // Rows are updated only after the query cursor has been closed
        for ((id, values) in rowsById) {
            db.update("exercises", SQLiteDatabase.CONFLICT_REPLACE, values, "id = ?", arrayOf(id))
        }
    }

    /**
     * Set results keep their own id, and only exercise_primary_id is filled, from each exercises
     * row that matches on exercise_id and on set_id as the plan id.
     */
    private fun remapWorkoutSetResults(db: SupportSQLiteDatabase) {
        db.query("SELECT * FROM workout_set_result").use { set ->
            while (set.moveToNext()) {
                val values = set.rowToValues()
                val exerciseId = values.getAsString("exercise_id")
                val workoutSetId = values.getAsString("set_id")

                db.query(
                    "SELECT id FROM exercises WHERE exercise_id = ? AND workout_plan_id = ?",
                    arrayOf(exerciseId, workoutSetId)
                ).use { plansWithId ->
                    while (plansWithId.moveToNext()) {
                        val exercisePlanValues = plansWithId.rowToValues()
                        val primaryId = exercisePlanValues.getAsString("id")

                        values.put("exercise_primary_id", primaryId)
                        db.update(
                            "workout_set_result",
                            SQLiteDatabase.CONFLICT_REPLACE,
                            values,
                            "id = ?",
                            arrayOf(values.getAsString("id"))
                        )
                    }
                }
            }
        }
    }

    /**
     * Steps run in order: create tables, add and fill exercise_index, rebuild the progress and
     * changes tables, then remap ids into the dependent tables.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `muscle_freshness` (`id` INTEGER NOT NULL, `biceps` REAL NOT NULL, `triceps` REAL NOT NULL, `shoulders` REAL NOT NULL, `chest` REAL NOT NULL, `back` REAL NOT NULL, `core` REAL NOT NULL, `glutes` REAL NOT NULL, `hamstrings` REAL NOT NULL, `quadriceps` REAL NOT NULL, `lowerBack` REAL NOT NULL, PRIMARY KEY(`id`))",
        )

        // This column must exist before reindexAllPlans writes exercise_index into each row.
        db.execSQL(
            "ALTER TABLE `exercises` ADD COLUMN `exercise_index` INTEGER NOT NULL DEFAULT 0"
        )

        // This has to run before the remaps below, because they copy exercises.id into other
        // tables and must see the suffixed ids.
        reindexAllPlans(db)

        // The column is added here so that remapWorkoutSetResults has a column to fill.
        db.execSQL(
            "ALTER TABLE `workout_set_result` ADD COLUMN `exercise_primary_id` TEXT NOT NULL DEFAULT ''"
        )

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `exercise_templates` (`uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `side` TEXT, `coach_notes` TEXT NOT NULL, `equipment` TEXT NOT NULL, `additional_equipment` TEXT NOT NULL, `muscle_groups_image` TEXT NOT NULL, `video_1080_1920_template` TEXT NOT NULL, `video_1920_1080_template` TEXT NOT NULL, `preview_834_834_template` TEXT NOT NULL, `movement_pattern` TEXT, `body_area` TEXT, `available_for_warmup` INTEGER NOT NULL, `available_for_cooldown` INTEGER NOT NULL, `opposite_side_exercise_uuid` TEXT, `primary_muscle` TEXT NOT NULL, `primary_skill` TEXT NOT NULL, `available_for_training_environments` TEXT NOT NULL, `available_for_fitness_levels` TEXT NOT NULL, `health_restrictions` TEXT NOT NULL, `one_rep_max` REAL, `audio_coach_notes_template_add_tip` TEXT, `audio_coach_notes_template_main_tip` TEXT, `audio_coach_notes_template_exercise_name` TEXT, `recommended_reps_beginner_low` INTEGER, `recommended_reps_beginner_medium` INTEGER, `recommended_reps_beginner_high` INTEGER, `recommended_reps_intermediate_low` INTEGER, `recommended_reps_intermediate_medium` INTEGER, `recommended_reps_intermediate_high` INTEGER, `recommended_reps_advanced_low` INTEGER, `recommended_reps_advanced_medium` INTEGER, `recommended_reps_advanced_high` INTEGER, `recommended_duration_beginner_low` INTEGER, `recommended_duration_beginner_medium` INTEGER, `recommended_duration_beginner_high` INTEGER, `recommended_duration_intermediate_low` INTEGER, `recommended_duration_intermediate_medium` INTEGER, `recommended_duration_intermediate_high` INTEGER, `recommended_duration_advanced_low` INTEGER, `recommended_duration_advanced_medium` INTEGER, `recommended_duration_advanced_high` INTEGER, PRIMARY KEY(`uuid`))",
        )

        // The table is rebuilt by create, copy, drop and rename, because SQLite's ALTER TABLE
        // cannot add a foreign key to an existing table.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_exercise_progress` (`exercise_primary_id` TEXT NOT NULL DEFAULT '', `exercise_id` TEXT NOT NULL, `workout_set_id` TEXT NOT NULL, `round` INTEGER NOT NULL, `reps` INTEGER, `weight` REAL, `duration` INTEGER, `is_completed` INTEGER NOT NULL DEFAULT false, `id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`exercise_primary_id`) REFERENCES `exercises`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
        )

        // The copy leaves out exercise_primary_id and is_completed, so every copied row gets the
        // defaults '' and false.
        db.execSQL(
            "INSERT INTO `_new_exercise_progress` (`exercise_id`,`workout_set_id`,`round`,`reps`,`weight`,`duration`,`id`) SELECT `exercise_id`,`workout_set_id`,`round`,`reps`,`weight`,`duration`,`id` FROM `exercise_progress`",
        )

        db.execSQL("DROP TABLE `exercise_progress`")

        db.execSQL("ALTER TABLE `_new_exercise_progress` RENAME TO `exercise_progress`")

        db.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_exercise_progress_exercise_primary_id` ON `exercise_progress` (`exercise_primary_id`)",
        )

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_exercise_changes` (`exercise_primary_id` TEXT NOT NULL DEFAULT '', `exercise_id` TEXT NOT NULL, `set_id` TEXT NOT NULL, `reps` INTEGER, `weight` REAL, `round` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`exercise_primary_id`) REFERENCES `exercises`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
        )

        // As with progress, exercise_primary_id is left to its default '' until
        // remapExerciseChanges fills it.
        db.execSQL(
            "INSERT INTO `_new_exercise_changes` (`exercise_id`,`set_id`,`reps`,`weight`,`round`,`id`) SELECT `exercise_id`,`set_id`,`reps`,`weight`,`round`,`id` FROM `exercise_changes`",
        )

        db.execSQL("DROP TABLE `exercise_changes`")

        db.execSQL("ALTER TABLE `_new_exercise_changes` RENAME TO `exercise_changes`")

        db.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_exercise_changes_exercise_primary_id_set_id` ON `exercise_changes` (`exercise_primary_id`, `set_id`)",
        )

        // The remaps run only after both rebuilt tables have their exercise_primary_id column in
        // place.
        remapExerciseProgress(db)

        remapExerciseChanges(db)

        remapWorkoutSetResults(db)

    }
}
