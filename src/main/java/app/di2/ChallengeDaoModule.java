/*
 * Static factory that asks DatabaseModule for the WorkoutDataStore backed by the given
 * ZingDatabase and throws a NullPointerException on a null result.
 */
package app.di2;

import app.workout.dao.WorkoutDataStore;
import coach.zing.fitness.database.ZingDatabase;

public abstract class ChallengeDaoModule implements javax.inject.Provider {
    public static WorkoutDataStore provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (WorkoutDataStore) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideWorkoutDataStore(zingDatabase));
    }
}
