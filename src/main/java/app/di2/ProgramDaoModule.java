package app.di2;

import app.workout.dao.ChangeLogDao;
import coach.zing.fitness.database.ZingDatabase;

public abstract class ProgramDaoModule implements Wi.a_2 {
    /**
     * Supplies the ChangeLogDao that provideChangeLogDao builds from the given ZingDatabase.
     */
    public static ChangeLogDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (ChangeLogDao) Vi.c_2.d(databaseModule.provideChangeLogDao(zingDatabase));
    }
}
