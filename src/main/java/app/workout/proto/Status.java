package app.workout.proto;

public final class Status extends com.google.protobuf.GeneratedMessageLite<Status, Status.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Status DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<Status> PARSER;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int bitField0_;
    private long status_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Status, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(Status.DEFAULT_INSTANCE);
        }

        public Builder setStatus(long value) {
            copyOnWrite();
            ((Status) this.instance).setStatus(value);
            return this;
        }
    }

    static {
        Status defaultInstance = new Status();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Status.class, defaultInstance);
    }

    private Status() {
    }

    private void setStatus(long value) {
        this.bitField0_ |= 1;
        this.status_ = value;
    }

    static Status getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    // Answers the protobuf-lite runtime's per-type requests.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Status();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000", new Object[]{"bitField0_", "status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<Status> parser = PARSER;
                if (parser == null) {
                    synchronized (Status.class) {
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
