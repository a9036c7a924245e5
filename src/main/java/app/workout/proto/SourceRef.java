package app.workout.proto;

/**
 * Wraps a single source reference id.
 */
public final class SourceRef extends
        com.google.protobuf.GeneratedMessageLite<SourceRef, SourceRef.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private SourceRef() {
    }


    private static void applySource(SourceRef instance, long value) {

        instance.bitField0_ |= 1;
        instance.source_ = value;
    }

    static SourceRef defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<SourceRef, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setSource(long value) {
            copyOnWrite();
            applySource((SourceRef) instance, value);
            return this;
        }
    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SourceRef();
            }
            case NEW_BUILDER: {
                return new SourceRef.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "source_",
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
                com.google.protobuf.Parser<SourceRef> parser = PARSER;
                if (parser == null) {
                    synchronized (SourceRef.class) {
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

    private static final SourceRef DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SourceRef();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                SourceRef.class, DEFAULT_INSTANCE);
    }

    public static SourceRef.Builder newBuilder() {
        return (SourceRef.Builder) DEFAULT_INSTANCE
                .createBuilder();
    }
    public static final int SOURCE_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<SourceRef> PARSER;
    private long source_;
    private int bitField0_;
}
