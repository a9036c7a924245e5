package app.workout.proto;

public final class EnvironmentSource extends
        com.google.protobuf.GeneratedMessageLite<
                EnvironmentSource, EnvironmentSource.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {

    private EnvironmentSource() {
    }

    private static volatile com.google.protobuf.Parser<EnvironmentSource> PARSER;
    private int bitField0_;

    public static final int ENVIRONMENT_FIELD_NUMBER = 1;
    private long environment_;

    // Lets the builder set the field on its instance.
    static void setEnvironmentOf(EnvironmentSource message, long value) {
        message.setEnvironment(value);
    }

    private void setEnvironment(long value) {
        bitField0_ |= 0x00000001;
        this.environment_ = value;
    }

    public static final int SOURCE_FIELD_NUMBER = 2;
    private long source_;

    static void setSourceOf(EnvironmentSource message, long value) {
        message.setSource(value);
    }

    private void setSource(long value) {
        bitField0_ |= 0x00000002;
        this.source_ = value;
    }

    private static final EnvironmentSource DEFAULT_INSTANCE;

    static {
        EnvironmentSource defaultInstance = new EnvironmentSource();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EnvironmentSource.class, defaultInstance);
    }

    static EnvironmentSource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    EnvironmentSource, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using EnvironmentSource.newBuilder()
        private Builder() {
            super(EnvironmentSource.getDefaultInstance());
        }

        public EnvironmentSource.Builder setEnvironment(long value) {
            copyOnWrite();
            EnvironmentSource.setEnvironmentOf(instance, value);
            return this;
        }

        public EnvironmentSource.Builder setSource(long value) {
            copyOnWrite();
            EnvironmentSource.setSourceOf(instance, value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EnvironmentSource();
            }
            case NEW_BUILDER: {
                return new EnvironmentSource.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                "bitField0_",
                "environment_",
                "source_",
        };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                            "\u1002\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<EnvironmentSource> parser = PARSER;
                if (parser == null) {
                    synchronized (EnvironmentSource.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

}
