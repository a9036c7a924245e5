package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Purchase-started message: the paywall id, the code of where it was shown, the product and the offer.
 */
public final class IapPurchaseStarted extends
        GeneratedMessageLite<IapPurchaseStarted, IapPurchaseStarted.Builder> implements
        MessageLiteOrBuilder {
    private IapPurchaseStarted() {
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<IapPurchaseStarted, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setPaywallId(String value) {
            copyOnWrite();
            applyPaywallId((IapPurchaseStarted) instance, value);
            return this;
        }

        public Builder setPlacement(long value) {
            copyOnWrite();
            applyPlacement((IapPurchaseStarted) instance, value);
            return this;
        }

        public Builder setProductId(String value) {
            copyOnWrite();
            applyProductId((IapPurchaseStarted) instance, value);
            return this;
        }

        public Builder setOfferId(String value) {
            copyOnWrite();
            applyOfferId((IapPurchaseStarted) instance, value);
            return this;
        }
    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IapPurchaseStarted();
            }
            case NEW_BUILDER: {
                return new IapPurchaseStarted.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "paywallId_",
                        "placement_",
                        "productId_",
                        "offerId_",
                };
                String info =
                        "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                        "\u1002\u0001\u0003\u1208\u0002\u0004\u1208\u0003";
                return GeneratedMessageLite.newMessageInfo
                        (DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<IapPurchaseStarted> parser = PARSER;
                if (parser == null) {
                    synchronized (IapPurchaseStarted.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static final IapPurchaseStarted DEFAULT_INSTANCE;
    public static final int PAYWALL_ID_FIELD_NUMBER = 1;
    public static final int PLACEMENT_FIELD_NUMBER = 2;
    public static final int PRODUCT_ID_FIELD_NUMBER = 3;
    public static final int OFFER_ID_FIELD_NUMBER = 4;

    static {
        DEFAULT_INSTANCE = new IapPurchaseStarted();
        GeneratedMessageLite.registerDefaultInstance(
                IapPurchaseStarted.class, DEFAULT_INSTANCE);
    }

    public static IapPurchaseStarted.Builder newBuilder() {
        return (IapPurchaseStarted.Builder) DEFAULT_INSTANCE
                .createBuilder();
    }

    private static volatile Parser<IapPurchaseStarted> PARSER;
    private String paywallId_ = "";
    private long placement_;
    private String productId_ = "";
    private String offerId_ = "";
    private int bitField0_;

    private static void applyPaywallId(IapPurchaseStarted instance, String value) {
        value.getClass();
        instance.bitField0_ |= 1;
        instance.paywallId_ = value;
    }

    private static void applyPlacement(IapPurchaseStarted instance, long value) {
        instance.bitField0_ |= 2;
        instance.placement_ = value;
    }

    private static void applyProductId(IapPurchaseStarted instance, String value) {
        value.getClass();
        instance.bitField0_ |= 4;
        instance.productId_ = value;
    }

    private static void applyOfferId(IapPurchaseStarted instance, String value) {
        value.getClass();
        instance.bitField0_ |= 8;
        instance.offerId_ = value;
    }
}
