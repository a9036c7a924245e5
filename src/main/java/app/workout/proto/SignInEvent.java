package app.workout.proto;

public final class SignInEvent extends
        com.google.protobuf.GeneratedMessageLite<
                SignInEvent, SignInEvent.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private SignInEvent() {
    }

    private static volatile com.google.protobuf.Parser<SignInEvent> PARSER;
    private int bitField0_;

    public static final int SIGN_IN_METHOD_FIELD_NUMBER = 1;
    private long signInMethod_;

    // Lets the builder set the field on its instance.
    static void setSignInMethodOf(SignInEvent message, long value) {
        message.setSignInMethod(value);
    }

    private void setSignInMethod(long value) {
        bitField0_ |= 0x00000001;
        this.signInMethod_ = value;
    }

    public static final int SOURCE_FIELD_NUMBER = 2;
    private long source_;

    static void setSourceOf(SignInEvent message, long value) {
        message.setSource(value);
    }

    private void setSource(long value) {
        bitField0_ |= 0x00000002;
        this.source_ = value;
    }

    public static final int WITH_DEEP_LINK_FIELD_NUMBER = 3;
    private boolean withDeepLink_;

    static void setWithDeepLinkOf(SignInEvent message, boolean value) {
        message.setWithDeepLink(value);
    }

    private void setWithDeepLink(boolean value) {
        bitField0_ |= 0x00000004;
        this.withDeepLink_ = value;
    }

    private static final SignInEvent DEFAULT_INSTANCE;

    static {
        SignInEvent defaultInstance = new SignInEvent();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SignInEvent.class, defaultInstance);
    }

    static SignInEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    SignInEvent, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using SignInEvent.newBuilder()
        private Builder() {
            super(SignInEvent.getDefaultInstance());
        }

        public Builder setSignInMethod(long value) {
            copyOnWrite();
            SignInEvent.setSignInMethodOf(instance, value);
            return this;
        }

        public Builder setSource(long value) {
            copyOnWrite();
            SignInEvent.setSourceOf(instance, value);
            return this;
        }

        public Builder setWithDeepLink(boolean value) {
            copyOnWrite();
            SignInEvent.setWithDeepLinkOf(instance, value);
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
                return new SignInEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "signInMethod_",
                        "source_",
                        "withDeepLink_",
                };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                    "\u1002\u0001\u0003\u1007\u0002", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SignInEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (SignInEvent.class) {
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
