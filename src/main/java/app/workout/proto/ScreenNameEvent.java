package app.workout.proto;

public final class ScreenNameEvent extends com.google.protobuf.GeneratedMessageLite<ScreenNameEvent, ScreenNameEvent.ScreenNameEventBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int SCREEN_NAME_FIELD_NUMBER = 1;
    private int bitField0_;
    private long screenName_;

    private ScreenNameEvent() {
    }

    private void setScreenName(long value) {
        this.bitField0_ |= 1;
        this.screenName_ = value;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScreenNameEvent();
            case NEW_BUILDER:
                return new ScreenNameEventBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000", new Object[]{"bitField0_", "screenName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ScreenNameEvent.class) {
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

    private static final ScreenNameEvent DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    static {
        ScreenNameEvent instance = new ScreenNameEvent();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ScreenNameEvent.class, instance);
    }

    static ScreenNameEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class ScreenNameEventBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ScreenNameEvent, ScreenNameEvent.ScreenNameEventBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private ScreenNameEventBuilder() {
            super(ScreenNameEvent.getDefaultInstance());
        }

        public ScreenNameEventBuilder setScreenName(long value) {
            copyOnWrite();
            ScreenNameEvent.setScreenNameOn((ScreenNameEvent) this.instance, value);
            return this;
        }
    }

    public static ScreenNameEventBuilder newBuilder() {
        return (ScreenNameEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static void setScreenNameOn(ScreenNameEvent message, long value) {
        message.setScreenName(value);
    }
}
