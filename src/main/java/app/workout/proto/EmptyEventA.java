package app.workout.proto;

public final class EmptyEventA extends
        com.google.protobuf.GeneratedMessageLite<EmptyEventA, EmptyEventA.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private EmptyEventA() {
    }

    static EmptyEventA defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<EmptyEventA, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyEventA();
            }
            case NEW_BUILDER: {
                return new EmptyEventA.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = null;
                String info =
                        "\u0000\u0000";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo
                        (DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<EmptyEventA> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyEventA.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<EmptyEventA>(DEFAULT_INSTANCE);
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

    private static final EmptyEventA DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EmptyEventA();

        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                EmptyEventA.class, DEFAULT_INSTANCE);
    }

    public static EmptyEventA.Builder newBuilder() {
        return (EmptyEventA.Builder) DEFAULT_INSTANCE
                .createBuilder();
    }
    private static volatile com.google.protobuf.Parser<EmptyEventA> PARSER;
}
