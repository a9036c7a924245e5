package app.workout.proto;

public final class Source extends com.google.protobuf.GeneratedMessageLite<Source, Source.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Source DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<Source> PARSER = null;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private int bitField0_;
    private long source_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Source, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(Source.DEFAULT_INSTANCE);
        }

        public Builder setSource(long value) {
            copyOnWrite();
            ((Source) this.instance).setSource(value);
            return this;
        }
    }

    static {
        Source source = new Source();
        DEFAULT_INSTANCE = source;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Source.class, source);
    }

    private Source() {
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
                return new Source();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000", new Object[]{"bitField0_", "source_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<Source> parser = PARSER;
                if (parser == null) {
                    synchronized (Source.class) {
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
