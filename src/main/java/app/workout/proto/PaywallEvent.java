package app.workout.proto;

public final class PaywallEvent extends com.google.protobuf.GeneratedMessageLite<PaywallEvent, PaywallEvent.PaywallEventBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int PAYWALL_ID_FIELD_NUMBER = 1;
    private int bitField0_;
    private String paywallId_;
    public static final int PLACEMENT_FIELD_NUMBER = 2;
    private long placement_;
    public static final int PRODUCT_ID_FIELD_NUMBER = 3;
    private String productId_;
    public static final int ORDER_ID_FIELD_NUMBER = 4;
    private String orderId_;
    public static final int OFFER_ID_FIELD_NUMBER = 5;
    private String offerId_;

    private PaywallEvent() {
        this.paywallId_ = "";
        this.productId_ = "";
        this.orderId_ = "";
        this.offerId_ = "";
    }

    private void setPaywallId(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.paywallId_ = value;
    }

    private void setPlacement(long value) {
        this.bitField0_ |= 2;
        this.placement_ = value;
    }

    private void setProductId(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.productId_ = value;
    }

    private void setOrderId(String value) {
        value.getClass();
        this.bitField0_ |= 8;
        this.orderId_ = value;
    }

    private void setOfferId(String value) {
        value.getClass();
        this.bitField0_ |= 16;
        this.offerId_ = value;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PaywallEvent();
            case NEW_BUILDER:
                return new PaywallEventBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                    "\u1002\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004", new Object[]{"bitField0_", "paywallId_", "placement_", "productId_", "orderId_", "offerId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PaywallEvent.class) {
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

    private static final PaywallEvent DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    static {
        PaywallEvent instance = new PaywallEvent();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PaywallEvent.class, instance);
    }

    static PaywallEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class PaywallEventBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<PaywallEvent, PaywallEventBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private PaywallEventBuilder() {
            super(PaywallEvent.getDefaultInstance());
        }

        public PaywallEventBuilder setPaywallId(String value) {
            copyOnWrite();
            PaywallEvent.setPaywallIdOn((PaywallEvent) this.instance, value);
            return this;
        }

        public PaywallEventBuilder setPlacement(long value) {
            copyOnWrite();
            PaywallEvent.setPlacementOn((PaywallEvent) this.instance, value);
            return this;
        }

        public PaywallEventBuilder setProductId(String value) {
            copyOnWrite();
            PaywallEvent.setProductIdOn((PaywallEvent) this.instance, value);
            return this;
        }

        public PaywallEventBuilder setOrderId(String value) {
            copyOnWrite();
            PaywallEvent.setOrderIdOn((PaywallEvent) this.instance, value);
            return this;
        }

        public PaywallEventBuilder setOfferId(String value) {
            copyOnWrite();
            PaywallEvent.setOfferIdOn((PaywallEvent) this.instance, value);
            return this;
        }
    }

    public static PaywallEventBuilder newBuilder() {
        return (PaywallEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static void setPaywallIdOn(PaywallEvent message, String value) {
        message.setPaywallId(value);
    }

    static void setPlacementOn(PaywallEvent message, long value) {
        message.setPlacement(value);
    }

    static void setProductIdOn(PaywallEvent message, String value) {
        message.setProductId(value);
    }

    static void setOrderIdOn(PaywallEvent message, String value) {
        message.setOrderId(value);
    }

    static void setOfferIdOn(PaywallEvent message, String value) {
        message.setOfferId(value);
    }
}
