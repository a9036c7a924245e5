package app.workout.proto;

public final class SuccessMessage extends
        com.google.protobuf.GeneratedMessageLite<
                SuccessMessage, SuccessMessage.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private SuccessMessage() {
    }

    private static volatile com.google.protobuf.Parser<SuccessMessage> PARSER;
    private int bitField0_;

    public static final int SUCCESS_FIELD_NUMBER = 1;
    private boolean success_;

    // Lets the builder set the field on its instance.
    static void setSuccessOf(SuccessMessage message, boolean value) {
        message.setSuccess(value);
    }

    private void setSuccess(boolean value) {
        bitField0_ |= 0x00000001;
        this.success_ = value;
    }

    private static final SuccessMessage DEFAULT_INSTANCE;

    static {
        SuccessMessage defaultInstance = new SuccessMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SuccessMessage.class, defaultInstance);
    }

    static SuccessMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder
            <SuccessMessage, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using SuccessMessage.newBuilder()
        private Builder() {
            super(SuccessMessage.getDefaultInstance());
        }

        /**
         * <code>bool success = 1;</code>
         *
         * @param value The success to set.
         * @return This builder for chaining.
         */
        public SuccessMessage.Builder setSuccess(boolean value) {
            copyOnWrite();
            SuccessMessage.setSuccessOf(instance, value);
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
                return new SuccessMessage();
            }
            case NEW_BUILDER: {
                return new SuccessMessage.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                "bitField0_",
                "success_",
        };
                String info =
                        "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SuccessMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (SuccessMessage.class) {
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
