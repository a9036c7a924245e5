/*
 * Schema 23 to 24: adds a nullable additional_profile_params text column to profile_update, so
 * existing rows read NULL.
 */
package coach.zing.fitness.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration23To24 extends Migration {
    public Migration23To24() {
        super(23, 24);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `profile_update`" +
                " ADD COLUMN `additional_profile_params` TEXT DEFAULT NULL"
        );
    }
}
