package app.di2;

import app.health.HealthActivityDao;
import coach.zing.fitness.database.ZingDatabase;

public abstract class MeasurementDaoModule implements Wi.a_2 {
    /**
     * Supplies the HealthActivityDao that provideHealthActivityDao builds from the given
     * ZingDatabase.
     */
    public static HealthActivityDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (HealthActivityDao) Vi.c_2.d(databaseModule.provideHealthActivityDao(zingDatabase));
    }
}
