package app.workout.proto;

public final class WorkoutSessionEvent extends com.google.protobuf.GeneratedMessageLite<WorkoutSessionEvent, WorkoutSessionEvent.WorkoutSessionBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ACTUAL_DURATION_FIELD_NUMBER = 1;
    private int bitField0_;
    private String actualDuration_;
    private com.google.protobuf.Internal.IntList loggedReps_;

    public static final int LOGGED_REPS_FIELD_NUMBER = 2;
    private int loggedRepsMemoizedSerializedSize = -1;
    private com.google.protobuf.Internal.ProtobufList loggedWeights_;

    public static final int LOGGED_WEIGHTS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList exerciseIds_;

    public static final int EXERCISE_IDS_FIELD_NUMBER = 4;
    private String estimatedDuration_;

    public static final int ESTIMATED_DURATION_FIELD_NUMBER = 5;
    private String workoutId_;
    public static final int WORKOUT_ID_FIELD_NUMBER = 6;

    private WorkoutSessionEvent() {
        this.actualDuration_ = "";
        this.loggedReps_ = com.google.protobuf.GeneratedMessageLite.emptyIntList();
        this.loggedWeights_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
        this.exerciseIds_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
        this.estimatedDuration_ = "";
        this.workoutId_ = "";
    }

    private void addAllLoggedReps(Iterable<? extends Integer> values) {
        ensureLoggedRepsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.loggedReps_);
    }

    private void addAllLoggedWeights(Iterable values) {
        ensureLoggedWeightsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.loggedWeights_);
    }

    private void addAllExerciseIds(Iterable<? extends String> values) {
        ensureExerciseIdsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.exerciseIds_);
    }

    private void setActualDuration(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.actualDuration_ = value;
    }

    private void ensureLoggedRepsMutable() {
        com.google.protobuf.Internal.IntList tmp = this.loggedReps_;
        if (!tmp.isModifiable()) {
            this.loggedReps_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensureLoggedWeightsMutable() {
        com.google.protobuf.Internal.ProtobufList tmp = this.loggedWeights_;
        if (!tmp.isModifiable()) {
            this.loggedWeights_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensureExerciseIdsMutable() {
        com.google.protobuf.Internal.ProtobufList tmp = this.exerciseIds_;
        if (!tmp.isModifiable()) {
            this.exerciseIds_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setEstimatedDuration(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.estimatedDuration_ = value;
    }

    private void setWorkoutId(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.workoutId_ = value;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new WorkoutSessionEvent();
            case NEW_BUILDER:
                return new WorkoutSessionBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0003\u0000\u0001\u1208\u0000\u0002" +
                    "\'\u0003\u021a\u0004\u021a\u0005\u1208\u0001\u0006\u1208\u0002", new Object[]{"bitField0_", "actualDuration_", "loggedReps_", "loggedWeights_", "exerciseIds_", "estimatedDuration_", "workoutId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WorkoutSessionEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    private static final WorkoutSessionEvent DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    static {
        WorkoutSessionEvent instance = new WorkoutSessionEvent();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(WorkoutSessionEvent.class, instance);
    }

    static WorkoutSessionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class WorkoutSessionBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<WorkoutSessionEvent, WorkoutSessionEvent.WorkoutSessionBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private WorkoutSessionBuilder() {
            super(WorkoutSessionEvent.getDefaultInstance());
        }

        public WorkoutSessionBuilder addAllLoggedReps(Iterable<? extends Integer> values) {
            copyOnWrite();
            WorkoutSessionEvent.addAllLoggedRepsTo((WorkoutSessionEvent) this.instance, values);
            return this;
        }

        public WorkoutSessionBuilder addAllLoggedWeights(Iterable values) {
            copyOnWrite();
            WorkoutSessionEvent.addAllLoggedWeightsTo((WorkoutSessionEvent) this.instance, values);
            return this;
        }

        public WorkoutSessionBuilder addAllExerciseIds(Iterable<? extends String> values) {
            copyOnWrite();
            WorkoutSessionEvent.addAllExerciseIdsTo((WorkoutSessionEvent) this.instance, values);
            return this;
        }

        public WorkoutSessionBuilder setActualDuration(String value) {
            copyOnWrite();
            WorkoutSessionEvent.setActualDurationOn((WorkoutSessionEvent) this.instance, value);
            return this;
        }

        public WorkoutSessionBuilder setEstimatedDuration(String value) {
            copyOnWrite();
            WorkoutSessionEvent.setEstimatedDurationOn((WorkoutSessionEvent) this.instance, value);
            return this;
        }

        public WorkoutSessionBuilder setWorkoutId(String value) {
            copyOnWrite();
            WorkoutSessionEvent.setWorkoutIdOn((WorkoutSessionEvent) this.instance, value);
            return this;
        }
    }

    public static WorkoutSessionBuilder newBuilder() {
        return (WorkoutSessionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static void addAllLoggedRepsTo(WorkoutSessionEvent message, Iterable values) {
        message.addAllLoggedReps(values);
    }

    static void addAllLoggedWeightsTo(WorkoutSessionEvent message, Iterable values) {
        message.addAllLoggedWeights(values);
    }

    static void addAllExerciseIdsTo(WorkoutSessionEvent message, Iterable values) {
        message.addAllExerciseIds(values);
    }

    static void setActualDurationOn(WorkoutSessionEvent message, String value) {
        message.setActualDuration(value);
    }

    static void setEstimatedDurationOn(WorkoutSessionEvent message, String value) {
        message.setEstimatedDuration(value);
    }

    static void setWorkoutIdOn(WorkoutSessionEvent message, String value) {
        message.setWorkoutId(value);
    }
}
