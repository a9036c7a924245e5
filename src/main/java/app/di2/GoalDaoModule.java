/*
 * Static factory that obtains a FitnessTestResultDao for the given ZingDatabase from
 * DatabaseModule and throws a NullPointerException on a null result.
 */
package app.di2;

import coach.zing.fitness.database.ZingDatabase;
import json.adapter.FitnessTestResultDao;

public abstract class GoalDaoModule implements javax.inject.Provider {
    public static FitnessTestResultDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (FitnessTestResultDao) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideFitnessTestResultDao(zingDatabase));
    }
}
