/*
 * Static factory that obtains a HealthActivityDao for the given ZingDatabase from DatabaseModule
 * and throws a NullPointerException instead of returning null.
 */
package app.di2;

import app.health.HealthActivityDao;
import coach.zing.fitness.database.ZingDatabase;

public abstract class MeasurementDaoModule implements javax.inject.Provider {
    public static HealthActivityDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (HealthActivityDao) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideHealthActivityDao(zingDatabase));
    }
}
