/*
 * Static factory that asks DatabaseModule for the ProfileDao built on the given ZingDatabase and
 * throws a NullPointerException instead of returning null.
 */
package app.di2;

import app.profile.dao.ProfileDao;
import coach.zing.fitness.database.ZingDatabase;

public abstract class ReminderDaoModule implements javax.inject.Provider {
    public static ProfileDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (ProfileDao) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideProfileDao(zingDatabase));
    }
}
