/*
 * Static factory that asks DatabaseModule for a WorkoutRecordSource built on the given
 * ZingDatabase and throws a NullPointerException instead of returning null.
 */
package app.di2;

import app.workout.dao.WorkoutRecordSource;
import coach.zing.fitness.database.ZingDatabase;

public abstract class AchievementDaoModule implements javax.inject.Provider {
    public static WorkoutRecordSource provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (WorkoutRecordSource) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideWorkoutRecordSource(zingDatabase));
    }
}
