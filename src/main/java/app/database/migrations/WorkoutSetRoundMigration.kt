/*
 * Moves the database from version 13 to 14: it creates exercise_templates, rebuilds
 * workout_set_result so its reps, weight and duration text columns become one JSON round_data
 * column, and adds onboarding_completed to profile and profile_update. For each old set row it
 * looks up a matching exercises row for a time value, pairs the comma-separated reps and weights
 * into round entries, serialises them with the Moshi adapter and inserts the row into
 * workout_set_result_new, which then replaces the old table.
 */
package app.database.migrations

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import coach.zing.fitness.workout.data.models.WorkoutSetResultRoundDataDbo
import java.lang.reflect.ParameterizedType
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WorkoutSetRoundMigration(moshi: Moshi) : Migration(13, 14) {
    /**
     * Runtime type for List<WorkoutSetResultRoundDataDbo>, needed because a plain class literal
     * carries no generic argument for Moshi to use.
     */
    private val listType: ParameterizedType =
        Types.newParameterizedType(
            List::class.java,
            WorkoutSetResultRoundDataDbo::class.java,
        )
    /**
     * Built once per migration instance and reused for every row's round_data.
     */
    private val adapter: JsonAdapter<List<WorkoutSetResultRoundDataDbo>> = moshi.adapter(listType)

    override fun migrate(db: SupportSQLiteDatabase) {
        val exerciseTemplatesTableSql =
                "CREATE TABLE IF NOT EXISTS `exercise_templates` (`uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `side` TEXT, `coach_notes` TEXT NOT NULL, `equipment` TEXT NOT NULL, `additional_equipment` TEXT NOT NULL, `muscle_groups_image` TEXT NOT NULL, `video_1080_1920_template` TEXT NOT NULL, `video_1920_1080_template` TEXT NOT NULL, `preview_834_834_template` TEXT NOT NULL, `movement_pattern` TEXT, `body_area` TEXT, `available_for_warmup` INTEGER NOT NULL, `available_for_cooldown` INTEGER NOT NULL, `opposite_side_exercise_uuid` TEXT, `primary_muscle` TEXT NOT NULL, `primary_skill` TEXT NOT NULL, `available_for_training_environments` TEXT NOT NULL, `available_for_fitness_levels` TEXT NOT NULL, `health_restrictions` TEXT NOT NULL, `one_rep_max` REAL, `audio_coach_notes_template_add_tip` TEXT, `audio_coach_notes_template_main_tip` TEXT, `audio_coach_notes_template_exercise_name` TEXT, `recommended_reps_beginner_low` INTEGER, `recommended_reps_beginner_medium` INTEGER, `recommended_reps_beginner_high` INTEGER, `recommended_reps_intermediate_low` INTEGER, `recommended_reps_intermediate_medium` INTEGER, `recommended_reps_intermediate_high` INTEGER, `recommended_reps_advanced_low` INTEGER, `recommended_reps_advanced_medium` INTEGER, `recommended_reps_advanced_high` INTEGER, `recommended_duration_beginner_low` INTEGER, `recommended_duration_beginner_medium` INTEGER, `recommended_duration_beginner_high` INTEGER, `recommended_duration_intermediate_low` INTEGER, `recommended_duration_intermediate_medium` INTEGER, `recommended_duration_intermediate_high` INTEGER, `recommended_duration_advanced_low` INTEGER, `recommended_duration_advanced_medium` INTEGER, `recommended_duration_advanced_high` INTEGER, PRIMARY KEY(`uuid`))"

        db.execSQL(exerciseTemplatesTableSql)

        // WorkoutSetResult
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `workout_set_result_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` TEXT NOT NULL, `result_id` TEXT NOT NULL, `exercise_id` TEXT NOT NULL, `set_id` TEXT NOT NULL, `rounds` INTEGER NOT NULL, `round_data` TEXT NOT NULL, FOREIGN KEY(`result_id`) REFERENCES `workout_result`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
        )

        val results = db.query("SELECT * FROM workout_set_result")

        results.use {
            while (results.moveToNext()) {
                val values = ContentValues()
                DatabaseUtils.cursorRowToContentValues(results, values)
                // The row's set_id is matched against the exercises table's workout_plan_id, and
                // at most one row is read.
                val exercises =
                    db.query(
                        "SELECT * FROM exercises WHERE exercise_id = ? AND workout_id = ? AND workout_plan_id = ? LIMIT 1",
                        arrayOf(
                            values.getAsString("exercise_id"),
                            values.getAsString("workout_id"),
                            values.getAsString("set_id"),
                        ),
                    )
                val exercisesData = ContentValues()

                exercises.use {
                    if (exercises.moveToNext()) {
                        // Any failure reading the row is swallowed, leaving exercisesData empty so
                        // the time lookup below yields null.
                        runCatching {
                            DatabaseUtils.cursorRowToContentValues(exercises, exercisesData)
                        }
                    }
                }

                // A missing or unreadable time gives null, and every round of this set then has no
                // duration.
                val oldTime =
                    try {
                        exercisesData.getAsInteger("time")
                    } catch (e: Exception) {
                        null
                    }

                val oldReps = values.getAsString("reps")
                // Both old columns are NOT NULL, so split always has input; an empty string splits
                // into one empty element, which becomes a round with null reps or weight.
                val oldRepsSplit = oldReps.split(",")
                val oldWeight = values.getAsString("weight")
                val oldWeightSplit = oldWeight.split(",")

                val data = mutableListOf<WorkoutSetResultRoundDataDbo>()

                val reps = oldRepsSplit.iterator()
                val weight = oldWeightSplit.iterator()

                // Rounds are paired by position and stop at the shorter list; e.g. reps "10,8,6"
                // and weight "20,22.5" give two rounds, (10, 20.0) and (8, 22.5), and the third
                // rep is dropped.
                while (reps.hasNext() && weight.hasNext()) {
                    val it = reps.next()
                    val oldWeightValue = weight.next()
                    data.add(
                        WorkoutSetResultRoundDataDbo(
                            reps = it.toIntOrNull(),
                            weight = oldWeightValue.toDoubleOrNull(),
                            duration = oldTime,
                            isCompleted = true,
                        ),
                    )
                }

                // The other old columns, id included, are kept as read, so row ids survive the
                // rebuild; the three removed columns do not exist in the new table.
                values.put("round_data", adapter.toJson(data))
                values.remove("reps")
                values.remove("weight")
                values.remove("duration")

                db.insert(
                    "workout_set_result_new",
                    SQLiteDatabase.CONFLICT_NONE,
                    values,
                )
            }
        }

        // The new table replaces the old one and its workout_id index is recreated, since dropping
        // the table removed it.
        db.execSQL("DROP TABLE workout_set_result")
        db.execSQL("ALTER TABLE workout_set_result_new RENAME TO workout_set_result")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_set_result_workout_id` ON `workout_set_result` (`workout_id`)")

        // Profile
        db.execSQL("ALTER TABLE `profile` ADD COLUMN `onboarding_completed` INTEGER DEFAULT NULL")
        // Both added columns are nullable with no default value, so existing profile and
        // profile_update rows read NULL.
        db.execSQL("ALTER TABLE `profile_update` ADD COLUMN `onboarding_completed` INTEGER DEFAULT NULL")
    }
}
