package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ExerciseWorkout extends GeneratedMessageLite<ExerciseWorkout, ExerciseWorkout.Builder> implements MessageLiteOrBuilder {
    private static final ExerciseWorkout DEFAULT_INSTANCE = new ExerciseWorkout();
    private static volatile Parser<ExerciseWorkout> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<ExerciseWorkout, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ExerciseWorkout.getDefaultInstance());
        }

        public Builder setExerciseId(String exerciseId) {
            copyOnWrite();
            ExerciseWorkout.applyExerciseId((ExerciseWorkout) this.instance, exerciseId);
            return this;
        }

        public Builder setWorkoutId(String workoutId) {
            copyOnWrite();
            ExerciseWorkout.applyWorkoutId((ExerciseWorkout) this.instance, workoutId);
            return this;
        }
    }

    private ExerciseWorkout() {
    }

    public static final int EXERCISE_ID_FIELD_NUMBER = 1;
    public static final int WORKOUT_ID_FIELD_NUMBER = 2;
    private int bitField0_;
    private String exerciseId_ = "";
    private String workoutId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ExerciseWorkout.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setExerciseId(String exerciseId) {
        exerciseId.getClass();
        this.bitField0_ |= 1;
        this.exerciseId_ = exerciseId;
    }

    private void setWorkoutId(String workoutId) {
        workoutId.getClass();
        this.bitField0_ |= 2;
        this.workoutId_ = workoutId;
    }

    static void applyExerciseId(ExerciseWorkout exerciseWorkout, String exerciseId) {
        exerciseWorkout.setExerciseId(exerciseId);
    }

    static void applyWorkoutId(ExerciseWorkout exerciseWorkout, String workoutId) {
        exerciseWorkout.setWorkoutId(workoutId);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ExerciseWorkout();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"bitField0_", "exerciseId_", "workoutId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                    "\u1208\u0001", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ExerciseWorkout> parser = PARSER;
                if (parser == null) {
                    synchronized (ExerciseWorkout.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ExerciseWorkout>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static ExerciseWorkout getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
