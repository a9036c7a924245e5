package app.di2;

import coach.zing.fitness.database.ZingDatabase;
import data.activityscore.DailyActivityScoreDao;

public abstract class WorkoutDaoModule implements Wi.a_2 {
    /**
     * Supplies the DailyActivityScoreDao that provideDailyActivityScoreDao builds from the given
     * ZingDatabase instance.
     */
    public static DailyActivityScoreDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (DailyActivityScoreDao) Vi.c_2.d(databaseModule.provideDailyActivityScoreDao(zingDatabase));
    }
}
