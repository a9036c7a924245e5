package app.di2;

import coach.zing.fitness.database.ZingDatabase;
import json.adapter.FitnessTestResultDao;

public abstract class GoalDaoModule implements Wi.a_2 {
    /**
     * Supplies the FitnessTestResultDao that provideFitnessTestResultDao builds from the given
     * ZingDatabase.
     */
    public static FitnessTestResultDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (FitnessTestResultDao) Vi.c_2.d(databaseModule.provideFitnessTestResultDao(zingDatabase));
    }
}
