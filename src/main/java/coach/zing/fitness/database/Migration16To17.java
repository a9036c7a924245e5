/*
 * Schema 16 to 17: creates the fitness_test_results table keyed by a text id. Its score, limits,
 * fitness age, level and grade may be NULL.
 */
package coach.zing.fitness.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration16To17 extends Migration {
    public Migration16To17() {
        super(16, 17);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves an already present table untouched, with whatever columns it has,
        // instead of failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fitness_test_results` (" +
                "`id` TEXT NOT NULL," +
                " `is_completed` INTEGER NOT NULL," +
                " `timestamp` INTEGER NOT NULL," +
                " `score` INTEGER," +
                " `score_lower_limit` INTEGER," +
                " `score_upper_limit` INTEGER," +
                " `fitness_age` INTEGER," +
                " `fitness_level` REAL," +
                " `grade` TEXT," +
                " `exercises` TEXT NOT NULL," +
                " PRIMARY KEY(`id`)" +
            ")"
        );
    }
}
