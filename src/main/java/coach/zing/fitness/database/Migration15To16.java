/*
 * Schema 15 to 16: adds a nullable image_storage_consent column to profile_update, so existing
 * rows read NULL.
 */
package coach.zing.fitness.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration15To16 extends Migration {
    public Migration15To16() {
        super(15, 16);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `profile_update`" +
                " ADD COLUMN `image_storage_consent` INTEGER DEFAULT NULL"
        );
    }
}
