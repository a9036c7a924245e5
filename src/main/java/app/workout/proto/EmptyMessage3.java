package app.workout.proto;

public final class EmptyMessage3 extends com.google.protobuf.GeneratedMessageLite<EmptyMessage3, EmptyMessage3.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final EmptyMessage3 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<EmptyMessage3> PARSER;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EmptyMessage3, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(EmptyMessage3.DEFAULT_INSTANCE);
        }
    }

    static {
        EmptyMessage3 emptyMessage3 = new EmptyMessage3();
        DEFAULT_INSTANCE = emptyMessage3;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EmptyMessage3.class, emptyMessage3);
    }

    private EmptyMessage3() {
    }

    // Answers the protobuf-lite runtime's per-type requests.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyMessage3();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<EmptyMessage3> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage3.class) {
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
