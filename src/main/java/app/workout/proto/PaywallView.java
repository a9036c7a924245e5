package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Paywall view message: paywall id and placement.
 */
public final class PaywallView extends
        GeneratedMessageLite<
                PaywallView, PaywallView.Builder>
        implements
        MessageLiteOrBuilder {
    private int bitField0_;
    public static final int PAYWALL_ID_FIELD_NUMBER = 1;
    private String paywallId_;
    public static final int PLACEMENT_FIELD_NUMBER = 2;
    private long placement_;
    private static final PaywallView DEFAULT_INSTANCE = new PaywallView();
    private static volatile Parser<PaywallView> PARSER;

    private PaywallView() {
        paywallId_ = "";
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<PaywallView, PaywallView.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(PaywallView.getDefaultInstance());
        }

        public PaywallView.Builder setPaywallId(final String value) {
            copyOnWrite();
            PaywallView.setPaywallId(
                    (PaywallView) instance, value);
            return this;
        }

        public PaywallView.Builder setPlacement(final long value) {
            copyOnWrite();
            PaywallView.setPlacement(
                    (PaywallView) instance, value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke method,
            final Object arg1, final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PaywallView();
            }
            case NEW_BUILDER: {
                return new PaywallView.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] objects = new Object[] {"bitField0_",
                        "paywallId_",
                        "placement_"};
                final String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                    "\u1002\u0001";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PaywallView> localParser = PARSER;
                if (null == localParser) {
                    synchronized (PaywallView.class) {
                        localParser = PARSER;
                        if (null == localParser) {
                            PARSER =
                                    (localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<PaywallView>(DEFAULT_INSTANCE));
                        }
                    }
                }
                return localParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                break;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PaywallView.class,
                DEFAULT_INSTANCE);
    }

    static void setPaywallId(PaywallView instance, String value) {
        instance.setPaywallId(value);
    }

    static void setPlacement(PaywallView instance, long value) {
        instance.setPlacement(value);
    }

    static PaywallView getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PaywallView.Builder newBuilder() {
        return (PaywallView.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setPaywallId(final String value) {
        value
                .getClass();
        bitField0_ |= 1;
        this.paywallId_ = value;
    }

    private void setPlacement(final long value) {
        bitField0_ |= 2;
        this.placement_ = value;
    }
}
