package app.workout.proto;

public final class ExerciseListEvent extends com.google.protobuf.GeneratedMessageLite<ExerciseListEvent, ExerciseListEvent.ExerciseListEventBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int WORKOUT_ID_FIELD_NUMBER = 1;
    private int bitField0_;
    private String workoutId_;
    private com.google.protobuf.Internal.ProtobufList exerciseIds_;

    public static final int EXERCISE_IDS_FIELD_NUMBER = 2;

    private ExerciseListEvent() {
        this.workoutId_ = "";
        this.exerciseIds_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }

    private void addAllExerciseIds(Iterable<? extends String> values) {
        ensureExerciseIdsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.exerciseIds_);
    }

    private void setWorkoutId(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.workoutId_ = value;
    }

    private void ensureExerciseIdsMutable() {
        com.google.protobuf.Internal.ProtobufList tmp = this.exerciseIds_;
        if (!tmp.isModifiable()) {
            this.exerciseIds_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ExerciseListEvent();
            case NEW_BUILDER:
                return new ExerciseListEventBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1208\u0000\u0002" +
                    "\u021a", new Object[]{"bitField0_", "workoutId_", "exerciseIds_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ExerciseListEvent.class) {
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

    private static final ExerciseListEvent DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    static {
        ExerciseListEvent instance = new ExerciseListEvent();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ExerciseListEvent.class, instance);
    }

    static ExerciseListEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class ExerciseListEventBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ExerciseListEvent, ExerciseListEvent.ExerciseListEventBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private ExerciseListEventBuilder() {
            super(ExerciseListEvent.getDefaultInstance());
        }

        public ExerciseListEventBuilder addAllExerciseIds(Iterable<? extends String> values) {
            copyOnWrite();
            ExerciseListEvent.addAllExerciseIdsOn((ExerciseListEvent) this.instance, values);
            return this;
        }

        public ExerciseListEventBuilder setWorkoutId(String value) {
            copyOnWrite();
            ExerciseListEvent.setWorkoutIdOn((ExerciseListEvent) this.instance, value);
            return this;
        }
    }

    public static ExerciseListEventBuilder newBuilder() {
        return (ExerciseListEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static void addAllExerciseIdsOn(ExerciseListEvent message, Iterable values) {
        message.addAllExerciseIds(values);
    }

    static void setWorkoutIdOn(ExerciseListEvent message, String value) {
        message.setWorkoutId(value);
    }
}
