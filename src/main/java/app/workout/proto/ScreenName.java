package app.workout.proto;

public final class ScreenName extends com.google.protobuf.GeneratedMessageLite<ScreenName, ScreenName.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ScreenName DEFAULT_INSTANCE;
    public static final int SCREEN_NAME_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<ScreenName> PARSER;
    private int bitField0_;
    private long screenName_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ScreenName, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(ScreenName.DEFAULT_INSTANCE);
        }

        public Builder setScreenName(long value) {
            copyOnWrite();
            ((ScreenName) this.instance).setScreenName(value);
            return this;
        }
    }

    static {
        ScreenName defaultInstance = new ScreenName();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ScreenName.class, defaultInstance);
    }

    private ScreenName() {
    }

    private void setScreenName(long value) {
        this.bitField0_ |= 1;
        this.screenName_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    // Answers the protobuf-lite runtime's per-type requests.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScreenName();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000", new Object[]{"bitField0_", "screenName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<ScreenName> parser = PARSER;
                if (parser == null) {
                    synchronized (ScreenName.class) {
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
