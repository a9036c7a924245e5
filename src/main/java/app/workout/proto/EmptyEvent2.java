package app.workout.proto;

public final class EmptyEvent2 extends com.google.protobuf.GeneratedMessageLite<EmptyEvent2, EmptyEvent2.EmptyEventBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private EmptyEvent2() {
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyEvent2();
            case NEW_BUILDER:
                return new EmptyEventBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[]) null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyEvent2.class) {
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

    private static final EmptyEvent2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    static {
        EmptyEvent2 instance = new EmptyEvent2();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EmptyEvent2.class, instance);
    }

    static EmptyEvent2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class EmptyEventBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<EmptyEvent2, EmptyEvent2.EmptyEventBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private EmptyEventBuilder() {
            super(EmptyEvent2.getDefaultInstance());
        }
    }
}
