package app.di2;

import app.workout.dao.WorkoutSyncDataSource;
import coach.zing.fitness.database.ZingDatabase;

public abstract class ExerciseDaoModule implements Wi.a_2 {
    /**
     * Supplies the WorkoutSyncDataSource that provideWorkoutSyncDataSource builds from the given
     * ZingDatabase instance.
     */
    public static WorkoutSyncDataSource provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (WorkoutSyncDataSource) Vi.c_2.d(databaseModule.provideWorkoutSyncDataSource(zingDatabase));
    }
}
