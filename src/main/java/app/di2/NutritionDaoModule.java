/*
 * Static factory that asks DatabaseModule for the MuscleFreshnessDao backed by the given
 * ZingDatabase and throws a NullPointerException if it is null.
 */
package app.di2;

import app.workout.dao.MuscleFreshnessDao;
import coach.zing.fitness.database.ZingDatabase;

public abstract class NutritionDaoModule implements javax.inject.Provider {
    public static MuscleFreshnessDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (MuscleFreshnessDao) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideMuscleFreshnessDao(zingDatabase));
    }
}
