package app.di2;

import app.workout.dao.MuscleFreshnessDao;
import coach.zing.fitness.database.ZingDatabase;

public abstract class NutritionDaoModule implements Wi.a_2 {
    /**
     * Supplies the MuscleFreshnessDao that provideMuscleFreshnessDao builds from the given
     * ZingDatabase.
     */
    public static MuscleFreshnessDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (MuscleFreshnessDao) Vi.c_2.d(databaseModule.provideMuscleFreshnessDao(zingDatabase));
    }
}
