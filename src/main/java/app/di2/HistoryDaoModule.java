/*
 * Static factory that asks DatabaseModule for the ProgressRepository backed by the given
 * ZingDatabase and throws a NullPointerException if it is null.
 */
package app.di2;

import app.workout.dao.ProgressRepository;
import coach.zing.fitness.database.ZingDatabase;

public abstract class HistoryDaoModule implements javax.inject.Provider {
    public static ProgressRepository provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (ProgressRepository) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideProgressRepository(zingDatabase));
    }
}
