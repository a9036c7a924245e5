package app.workout.proto;

public final class PlanSource extends com.google.protobuf.GeneratedMessageLite<PlanSource, PlanSource.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final PlanSource DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<PlanSource> PARSER = null;
    public static final int PLAN_FIELD_NUMBER = 2;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private int bitField0_;
    private long plan_;
    private long source_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PlanSource, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(PlanSource.DEFAULT_INSTANCE);
        }

        public Builder setPlan(long value) {
            copyOnWrite();
            ((PlanSource) this.instance).setPlan(value);
            return this;
        }

        public Builder setSource(long value) {
            copyOnWrite();
            ((PlanSource) this.instance).setSource(value);
            return this;
        }
    }

    static {
        PlanSource planSource = new PlanSource();
        DEFAULT_INSTANCE = planSource;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PlanSource.class, planSource);
    }

    private PlanSource() {
    }

    private void setPlan(long value) {
        this.bitField0_ |= 2;
        this.plan_ = value;
    }

    private void setSource(long value) {
        this.bitField0_ |= 1;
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
                return new PlanSource();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                    "\u1002\u0001", new Object[]{"bitField0_", "source_", "plan_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<PlanSource> parser = PARSER;
                if (parser == null) {
                    synchronized (PlanSource.class) {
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
