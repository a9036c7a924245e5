/*
 * Static factory that obtains a ChangeLogDao for the given ZingDatabase from DatabaseModule and
 * throws a NullPointerException on a null result.
 */
package app.di2;

import app.workout.dao.ChangeLogDao;
import coach.zing.fitness.database.ZingDatabase;

public abstract class ProgramDaoModule implements javax.inject.Provider {
    public static ChangeLogDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (ChangeLogDao) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideChangeLogDao(zingDatabase));
    }
}
