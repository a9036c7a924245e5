package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Paywall-shown message: the paywall id and the code of where it was shown.
 */
public final class IapPaywallShown extends
        GeneratedMessageLite<IapPaywallShown, IapPaywallShown.Builder> implements
        MessageLiteOrBuilder {
    private IapPaywallShown() {
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<IapPaywallShown, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setPaywallId(String value) {
            copyOnWrite();
            applyPaywallId((IapPaywallShown) instance, value);
            return this;
        }

        public Builder setPlacement(long value) {
            copyOnWrite();
            applyPlacement((IapPaywallShown) instance, value);
            return this;
        }
    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IapPaywallShown();
            }
            case NEW_BUILDER: {
                return new IapPaywallShown.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "paywallId_",
                        "placement_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                        "\u1002\u0001";
                return GeneratedMessageLite.newMessageInfo
                        (DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<IapPaywallShown> parser = PARSER;
                if (parser == null) {
                    synchronized (IapPaywallShown.class) {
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

    private static final IapPaywallShown DEFAULT_INSTANCE;
    public static final int PAYWALL_ID_FIELD_NUMBER = 1;
    public static final int PLACEMENT_FIELD_NUMBER = 2;

    static {
        DEFAULT_INSTANCE = new IapPaywallShown();
        GeneratedMessageLite.registerDefaultInstance(
                IapPaywallShown.class, DEFAULT_INSTANCE);
    }

    public static IapPaywallShown.Builder newBuilder() {
        return (IapPaywallShown.Builder) DEFAULT_INSTANCE
                .createBuilder();
    }

    private static volatile Parser<IapPaywallShown> PARSER;
    private String paywallId_ = "";
    private long placement_;
    private int bitField0_;

    private static void applyPaywallId(IapPaywallShown instance, String value) {
        value.getClass();
        instance.bitField0_ |= 1;
        instance.paywallId_ = value;
    }

    private static void applyPlacement(IapPaywallShown instance, long value) {
        instance.bitField0_ |= 2;
        instance.placement_ = value;
    }
}
