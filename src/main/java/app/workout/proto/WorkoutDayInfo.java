package app.workout.proto;

public final class WorkoutDayInfo extends
        com.google.protobuf.GeneratedMessageLite<WorkoutDayInfo, WorkoutDayInfo.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private WorkoutDayInfo() {
    }


    private static void applyWorkoutDayType(WorkoutDayInfo instance, long value) {

        instance.bitField0_ |= 1;
        instance.workoutDayType_ = value;
    }

    static WorkoutDayInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WorkoutDayInfo.Builder newBuilder() {
        return (WorkoutDayInfo.Builder) DEFAULT_INSTANCE
                .createBuilder();
    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new WorkoutDayInfo();
            }
            case NEW_BUILDER: {
                return new WorkoutDayInfo.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "workoutDayType_",
                };
                String info =
                        "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo
                        (DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<WorkoutDayInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (WorkoutDayInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static final WorkoutDayInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new WorkoutDayInfo();

        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                WorkoutDayInfo.class, DEFAULT_INSTANCE);
    }

    public static final int WORKOUT_DAY_TYPE_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<WorkoutDayInfo> PARSER;
    private int bitField0_;
    private long workoutDayType_;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<WorkoutDayInfo, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setWorkoutDayType(long value) {
            copyOnWrite();
            applyWorkoutDayType((WorkoutDayInfo) instance, value);
            return this;
        }
    }
}
