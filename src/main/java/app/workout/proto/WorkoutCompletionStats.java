package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class WorkoutCompletionStats extends GeneratedMessageLite<WorkoutCompletionStats, WorkoutCompletionStats.WorkoutCompletionStatsBuilder> implements MessageLiteOrBuilder {
    private int bitField0_;
    private long completedWorkouts_;

    public static final int COMPLETED_WORKOUTS_FIELD_NUMBER = 1;

    private static final WorkoutCompletionStats DEFAULT_INSTANCE;
    private static volatile Parser<WorkoutCompletionStats> PARSER;

    private WorkoutCompletionStats() {
    }

    private void setCompletedWorkouts(long j) {
        this.bitField0_ |= 1;
        this.completedWorkouts_ = j;
    }

    static void applyCompletedWorkouts(WorkoutCompletionStats workoutCompletionStats, long j) {
        workoutCompletionStats.setCompletedWorkouts(j);
    }

    public static WorkoutCompletionStatsBuilder newBuilder() {
        return (WorkoutCompletionStatsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new WorkoutCompletionStats();
            case NEW_BUILDER:
                return new WorkoutCompletionStatsBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000", new Object[]{"bitField0_", "completedWorkouts_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Created lazily once, guarded by double-checked locking.
                Parser<WorkoutCompletionStats> parser = PARSER;
                if (parser == null) {
                    synchronized (WorkoutCompletionStats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<WorkoutCompletionStats>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        WorkoutCompletionStats workoutCompletionStats = new WorkoutCompletionStats();
        DEFAULT_INSTANCE = workoutCompletionStats;
        GeneratedMessageLite.registerDefaultInstance(WorkoutCompletionStats.class, workoutCompletionStats);
    }

    static WorkoutCompletionStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class WorkoutCompletionStatsBuilder extends GeneratedMessageLite.Builder<WorkoutCompletionStats, WorkoutCompletionStatsBuilder> implements MessageLiteOrBuilder {
        private WorkoutCompletionStatsBuilder() {
            super(WorkoutCompletionStats.getDefaultInstance());
        }

        public WorkoutCompletionStatsBuilder setCompletedWorkouts(long j) {
            copyOnWrite();
            WorkoutCompletionStats.applyCompletedWorkouts((WorkoutCompletionStats) this.instance, j);
            return this;
        }

        public long getCompletedWorkouts() {
            return ((WorkoutCompletionStats) instance).completedWorkouts_;
        }
    }
}
