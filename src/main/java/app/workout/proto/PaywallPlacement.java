package app.workout.proto;

public final class PaywallPlacement extends
        com.google.protobuf.GeneratedMessageLite<
                PaywallPlacement, PaywallPlacement.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private PaywallPlacement() {
        paywallId_ = "";
    }

    private static volatile com.google.protobuf.Parser<PaywallPlacement> PARSER;
    private int bitField0_;

    public static final int PAYWALL_ID_FIELD_NUMBER = 1;
    private String paywallId_;

    // Lets the builder set the field on its instance.
    static void setPaywallIdOf(PaywallPlacement message, String value) {
        message.setPaywallId(value);
    }

    private void setPaywallId(String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        this.paywallId_ = value;
    }

    public static final int PLACEMENT_FIELD_NUMBER = 2;
    private long placement_;

    static void setPlacementOf(PaywallPlacement message, long value) {
        message.setPlacement(value);
    }

    private void setPlacement(long value) {
        bitField0_ |= 0x00000002;
        this.placement_ = value;
    }

    public static final int RESTORED_FIELD_NUMBER = 3;
    private boolean restored_;

    static void setRestoredOf(PaywallPlacement message, boolean value) {
        message.setRestored(value);
    }

    private void setRestored(boolean value) {
        bitField0_ |= 0x00000004;
        this.restored_ = value;
    }

    private static final PaywallPlacement DEFAULT_INSTANCE;

    static {
        PaywallPlacement defaultInstance = new PaywallPlacement();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PaywallPlacement.class, defaultInstance);
    }

    static PaywallPlacement getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PaywallPlacement, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using PaywallPlacement.newBuilder()
        private Builder() {
            super(PaywallPlacement.getDefaultInstance());
        }

        public Builder setPaywallId(String value) {
            copyOnWrite();
            PaywallPlacement.setPaywallIdOf(instance, value);
            return this;
        }

        public Builder setPlacement(long value) {
            copyOnWrite();
            PaywallPlacement.setPlacementOf(instance, value);
            return this;
        }

        public Builder setRestored(boolean value) {
            copyOnWrite();
            PaywallPlacement.setRestoredOf(instance, value);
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
                return new PaywallPlacement();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                "bitField0_",
                "paywallId_",
                "placement_",
                "restored_",
        };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                    "\u1002\u0001\u0003\u1007\u0002", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PaywallPlacement> parser = PARSER;
                if (parser == null) {
                    synchronized (PaywallPlacement.class) {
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
