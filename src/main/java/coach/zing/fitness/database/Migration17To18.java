/*
 * Schema 17 to 18: adds calisthenics flag columns to profile, workout, profile_update,
 * workout_result and exercise_templates.
 */
package coach.zing.fitness.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration17To18 extends Migration {
    public Migration17To18() {
        super(17, 18);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // SQLite stores FALSE as integer 0. A NOT NULL column needs this default so that ALTER
        // TABLE can fill the rows that already exist.
        db.execSQL("ALTER TABLE `profile`" +
                " ADD COLUMN `is_calisthenics_enabled` INTEGER NOT NULL DEFAULT false"
        );

        db.execSQL("ALTER TABLE `workout`" +
                " ADD COLUMN `workout_data_is_calisthenics` INTEGER NOT NULL DEFAULT false"
        );

        // Nullable, unlike the profile column, so existing profile_update rows get NULL.
        db.execSQL("ALTER TABLE `profile_update`" +
                " ADD COLUMN `is_calisthenics_enabled` INTEGER DEFAULT NULL"
        );

        db.execSQL("ALTER TABLE `workout_result`" +
                " ADD COLUMN `data_is_calisthenics` INTEGER NOT NULL DEFAULT false"
        );

        // Nullable but defaulted, so existing rows read 0 while NULL can still be written later.
        db.execSQL("ALTER TABLE `exercise_templates`" +
                " ADD COLUMN `is_calisthenics` INTEGER DEFAULT false"
        );
    }
}
