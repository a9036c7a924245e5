package app.di2;

import app.workout.dao.WorkoutRecordSource;
import coach.zing.fitness.database.ZingDatabase;

public abstract class AchievementDaoModule implements Wi.a_2 {
    /**
     * Supplies the WorkoutRecordSource that provideWorkoutRecordSource builds from the given
     * ZingDatabase instance.
     */
    public static WorkoutRecordSource provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (WorkoutRecordSource) Vi.c_2.d(databaseModule.provideWorkoutRecordSource(zingDatabase));
    }
}
