package app.di2;

import app.profile.dao.ProfileDao;
import coach.zing.fitness.database.ZingDatabase;

public abstract class ReminderDaoModule implements Wi.a_2 {
    /**
     * Supplies the ProfileDao that provideProfileDao builds from the given ZingDatabase.
     */
    public static ProfileDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (ProfileDao) Vi.c_2.d(databaseModule.provideProfileDao(zingDatabase));
    }
}
