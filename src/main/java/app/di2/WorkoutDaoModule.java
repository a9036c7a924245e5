/*
 * Static factory that obtains a DailyActivityScoreDao for the given ZingDatabase from
 * DatabaseModule and throws a NullPointerException instead of returning null.
 */
package app.di2;

import coach.zing.fitness.database.ZingDatabase;
import data.activityscore.DailyActivityScoreDao;

public abstract class WorkoutDaoModule implements javax.inject.Provider {
    public static DailyActivityScoreDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (DailyActivityScoreDao) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideDailyActivityScoreDao(zingDatabase));
    }
}
