/*
 * Schema 21 to 22: adds nullable duration to exercise_changes and nullable exercise_description to
 * exercise_templates, so existing rows read NULL in both.
 */
package coach.zing.fitness.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration21To22 extends Migration {
    public Migration21To22() {
        super(21, 22);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `exercise_changes`" +
                " ADD COLUMN `duration` INTEGER DEFAULT NULL"
        );

        db.execSQL("ALTER TABLE `exercise_templates`" +
                " ADD COLUMN `exercise_description` TEXT DEFAULT NULL"
        );
    }
}
