package app.workout.proto;

public final class GoalSource extends com.google.protobuf.GeneratedMessageLite<GoalSource, GoalSource.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final GoalSource DEFAULT_INSTANCE;
    public static final int GOAL_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<GoalSource> PARSER = null;
    public static final int SOURCE_FIELD_NUMBER = 2;
    private int bitField0_;
    private long goal_;
    private long source_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GoalSource, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(GoalSource.DEFAULT_INSTANCE);
        }

        public Builder setGoal(long value) {
            copyOnWrite();
            ((GoalSource) this.instance).setGoal(value);
            return this;
        }

        public Builder setSource(long value) {
            copyOnWrite();
            ((GoalSource) this.instance).setSource(value);
            return this;
        }
    }

    static {
        GoalSource goalSource = new GoalSource();
        DEFAULT_INSTANCE = goalSource;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(GoalSource.class, goalSource);
    }

    private GoalSource() {
    }

    private void setGoal(long value) {
        this.bitField0_ |= 1;
        this.goal_ = value;
    }

    private void setSource(long value) {
        this.bitField0_ |= 2;
        this.source_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    // Answers the protobuf-lite runtime's per-type requests.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GoalSource();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                    "\u1002\u0001", new Object[]{"bitField0_", "goal_", "source_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<GoalSource> parser = PARSER;
                if (parser == null) {
                    synchronized (GoalSource.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
}
