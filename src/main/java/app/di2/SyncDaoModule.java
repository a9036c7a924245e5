package app.di2;

import app.workout.dao.ExerciseSessionDao;
import coach.zing.fitness.database.ZingDatabase;

public abstract class SyncDaoModule implements Wi.a_2 {
    /**
     * Supplies the ExerciseSessionDao that provideExerciseSessionDao builds from the given
     * ZingDatabase.
     */
    public static ExerciseSessionDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (ExerciseSessionDao) Vi.c_2.d(databaseModule.provideExerciseSessionDao(zingDatabase));
    }
}
