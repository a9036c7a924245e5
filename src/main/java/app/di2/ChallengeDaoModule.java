package app.di2;

import app.workout.dao.WorkoutDataStore;
import coach.zing.fitness.database.ZingDatabase;

public abstract class ChallengeDaoModule implements Wi.a_2 {
    /**
     * Supplies the WorkoutDataStore that provideWorkoutDataStore builds from the given
     * ZingDatabase.
     */
    public static WorkoutDataStore provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (WorkoutDataStore) Vi.c_2.d(databaseModule.provideWorkoutDataStore(zingDatabase));
    }
}
