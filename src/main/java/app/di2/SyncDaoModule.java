/*
 * Static factory that asks DatabaseModule for the ExerciseSessionDao backed by the given
 * ZingDatabase and throws a NullPointerException if it is null.
 */
package app.di2;

import app.workout.dao.ExerciseSessionDao;
import coach.zing.fitness.database.ZingDatabase;

public abstract class SyncDaoModule implements javax.inject.Provider {
    public static ExerciseSessionDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (ExerciseSessionDao) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideExerciseSessionDao(zingDatabase));
    }
}
