package app.workout.proto;

public final class ExerciseSetLog extends com.google.protobuf.GeneratedMessageLite<ExerciseSetLog, app.workout.proto.ExerciseSetLog.ExerciseSetLogBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private int bitField0_;
    public static final int SUCCESS_FIELD_NUMBER = 1;
    private boolean success_;
    public static final int ACTUAL_DURATION_FIELD_NUMBER = 2;
    private  java.lang.String actualDuration_ = "";
    public static final int LOGGED_REPS_FIELD_NUMBER = 3;
    private long loggedReps_;
    public static final int LOGGED_WEIGHT_FIELD_NUMBER = 4;
    private  java.lang.String loggedWeight_ = "";
    public static final int RECOMMENDED_REPS_FIELD_NUMBER = 5;
    private long recommendedReps_;
    public static final int RECOMMENDED_WEIGHTS_FIELD_NUMBER = 6;
    private  java.lang.String recommendedWeights_ = "";
    public static final int WORKOUT_ID_FIELD_NUMBER = 7;
    private  java.lang.String workoutId_ = "";
    public static final int EXERCISE_ID_FIELD_NUMBER = 8;
    private  java.lang.String exerciseId_ = "";

    private ExerciseSetLog() {
    }
    static ExerciseSetLog getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.workout.proto.ExerciseSetLog.ExerciseSetLogBuilder newBuilder() {
        return (app.workout.proto.ExerciseSetLog.ExerciseSetLogBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static final class ExerciseSetLogBuilder extends  com.google.protobuf.GeneratedMessageLite.Builder<ExerciseSetLog,app.workout.proto.ExerciseSetLog.ExerciseSetLogBuilder> implements com.google.protobuf.MessageLiteOrBuilder{
  private ExerciseSetLogBuilder() {
        super(DEFAULT_INSTANCE);
        }

        public ExerciseSetLogBuilder setSuccess(boolean value){
            copyOnWrite();
            ((ExerciseSetLog)instance).setSuccess(value);
            return this;
        }
        public ExerciseSetLogBuilder setActualDuration(java.lang.String value){
            copyOnWrite();
            ((ExerciseSetLog)instance).setActualDuration(value);
            return this;
        }
        public ExerciseSetLogBuilder setLoggedReps(long value){
            copyOnWrite();
            ((ExerciseSetLog)instance).setLoggedReps(value);
            return this;
        }
        public ExerciseSetLogBuilder setLoggedWeight(java.lang.String value){
            copyOnWrite();
            ((ExerciseSetLog)instance).setLoggedWeight(value);
            return this;
        }
        public ExerciseSetLogBuilder setRecommendedReps(long value){
            copyOnWrite();
            ((ExerciseSetLog)instance).setRecommendedReps(value);
            return this;
        }
        public ExerciseSetLogBuilder setRecommendedWeights(java.lang.String value){
            copyOnWrite();
            ((ExerciseSetLog)instance).setRecommendedWeights(value);
            return this;
        }
        public ExerciseSetLogBuilder setWorkoutId(java.lang.String value){
            copyOnWrite();
            ((ExerciseSetLog)instance).setWorkoutId(value);
            return this;
        }
        public ExerciseSetLogBuilder setExerciseId(java.lang.String value){
            copyOnWrite();
            ((ExerciseSetLog)instance).setExerciseId(value);
            return this;
        }
    }

    private void setSuccess(boolean value) {
        bitField0_ |= 1;
        success_ = value;
    }
    private void setActualDuration(java.lang.String value) {
                    value.getClass();
                        bitField0_ |= 2;
            actualDuration_ = value;
    }
    private void setLoggedReps(long value) {
        bitField0_ |= 4;
        loggedReps_ = value;
    }
    private void setLoggedWeight(java.lang.String value) {
                    value.getClass();
                        bitField0_ |= 8;
            loggedWeight_ = value;
    }
    private void setRecommendedReps(long value) {
        bitField0_ |= 16;
        recommendedReps_ = value;
    }
    private void setRecommendedWeights(java.lang.String value) {
                    value.getClass();
                        bitField0_ |= 32;
            recommendedWeights_ = value;
    }
    private void setWorkoutId(java.lang.String value) {
                    value.getClass();
                        bitField0_ |= 64;
            workoutId_ = value;
    }
    private void setExerciseId(java.lang.String value) {
                    value.getClass();
                        bitField0_ |= 128;
            exerciseId_ = value;
    }






            @java.lang.Override
            protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ExerciseSetLog();
                    }
                    case NEW_BUILDER: {
                        return new ExerciseSetLogBuilder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "success_",
            "actualDuration_",
            "loggedReps_",
            "loggedWeight_",
            "recommendedReps_",
            "recommendedWeights_",
            "workoutId_",
            "exerciseId_",
        };
                        java.lang.String info = "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u1007\u0000\u0002\u1208\u0001" +
                            "\u0003\u1002\u0002\u0004\u1208\u0003\u0005\u1002\u0004\u0006\u1208\u0005\u0007\u1208" +
                            "\u0006\b\u1208\u0007";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<ExerciseSetLog> parser = PARSER;
                        if (parser == null) {
                            synchronized (ExerciseSetLog.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                        new DefaultInstanceBasedParser<ExerciseSetLog>(
                                            DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                }
                throw new UnsupportedOperationException();
            }


                private static final ExerciseSetLog DEFAULT_INSTANCE;
                static {
                    DEFAULT_INSTANCE = new ExerciseSetLog();
                    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                        ExerciseSetLog.class, DEFAULT_INSTANCE);
                }

            private static volatile com.google.protobuf.Parser<ExerciseSetLog> PARSER;
        }
