/*
 * Static factory that asks DatabaseModule for the WorkoutSyncDataSource built on the given
 * ZingDatabase and throws a NullPointerException if that call returns null.
 */
package app.di2;

import app.workout.dao.WorkoutSyncDataSource;
import coach.zing.fitness.database.ZingDatabase;

public abstract class ExerciseDaoModule implements javax.inject.Provider {
    public static WorkoutSyncDataSource provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (WorkoutSyncDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideWorkoutSyncDataSource(zingDatabase));
    }
}
