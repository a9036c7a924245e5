package app.workout.proto;

public final class ScreenElementEvent extends com.google.protobuf.GeneratedMessageLite<ScreenElementEvent, ScreenElementEvent.ScreenElementEventBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int SCREEN_FIELD_NUMBER = 1;
    private int bitField0_;
    private long screen_;
    public static final int ELEMENT_FIELD_NUMBER = 2;
    private long element_;

    private ScreenElementEvent() {
    }

    private void setScreen(long value) {
        this.bitField0_ |= 1;
        this.screen_ = value;
    }

    private void setElement(long value) {
        this.bitField0_ |= 2;
        this.element_ = value;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScreenElementEvent();
            case NEW_BUILDER:
                return new ScreenElementEventBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                    "\u1002\u0001", new Object[]{"bitField0_", "screen_", "element_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ScreenElementEvent.class) {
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

    private static final ScreenElementEvent DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    static {
        ScreenElementEvent instance = new ScreenElementEvent();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ScreenElementEvent.class, instance);
    }

    static ScreenElementEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class ScreenElementEventBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ScreenElementEvent, ScreenElementEvent.ScreenElementEventBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private ScreenElementEventBuilder() {
            super(ScreenElementEvent.getDefaultInstance());
        }

        public ScreenElementEventBuilder setScreen(long value) {
            copyOnWrite();
            ScreenElementEvent.setScreenOn((ScreenElementEvent) this.instance, value);
            return this;
        }

        public ScreenElementEventBuilder setElement(long value) {
            copyOnWrite();
            ScreenElementEvent.setElementOn((ScreenElementEvent) this.instance, value);
            return this;
        }
    }

    public static ScreenElementEventBuilder newBuilder() {
        return (ScreenElementEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static void setScreenOn(ScreenElementEvent message, long value) {
        message.setScreen(value);
    }

    static void setElementOn(ScreenElementEvent message, long value) {
        message.setElement(value);
    }
}
