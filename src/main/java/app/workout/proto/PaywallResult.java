package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

//----------------------------------------------------------------------
// Paywall Result
//----------------------------------------------------------------------

public final class PaywallResult extends GeneratedMessageLite<
        PaywallResult, PaywallResult.PaywallResultBuilder> implements MessageLiteOrBuilder {
    private PaywallResult() {
        paywallId_ = "";
        errorMessage_ = "";
    }

    private int bitField0_;
    public static final int PAYWALL_ID_FIELD_NUMBER = 1;
    private String paywallId_;
    private void setPaywallId(String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        paywallId_ = value;
    }

    public static final int PLACEMENT_FIELD_NUMBER = 2;
    private long placement_;
    private void setPlacement(long value) {
        bitField0_ |= 0x00000002;
        placement_ = value;
    }

    public static final int ERROR_MESSAGE_FIELD_NUMBER = 3;
    private String errorMessage_;
    private void setErrorMessage(String value) {
        value.getClass();
        bitField0_ |= 0x00000004;
        errorMessage_ = value;
    }

    static PaywallResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PaywallResultBuilder newBuilder() {
        return (PaywallResultBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PaywallResult();
            }
            case NEW_BUILDER: {
                return new PaywallResult.PaywallResultBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "paywallId_",
                    "placement_",
                    "errorMessage_",
                };
                String info =
                    "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                        "\u1002\u0001\u0003\u1208\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PaywallResult> parser = PARSER;
                if (parser == null) {
                    synchronized (PaywallResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<PaywallResult>(DEFAULT_INSTANCE);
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

    private static final PaywallResult DEFAULT_INSTANCE;
    static {
        PaywallResult defaultInstance = new PaywallResult();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            PaywallResult.class, defaultInstance);
    }

    public static final class PaywallResultBuilder extends
            GeneratedMessageLite.Builder<
                PaywallResult, PaywallResultBuilder> implements
            MessageLiteOrBuilder {
        private PaywallResultBuilder() {
            super(PaywallResult.getDefaultInstance());
        }
        public PaywallResultBuilder setPaywallId(String paywallId) {
            copyOnWrite();
            ((PaywallResult)instance).setPaywallId(paywallId);
            return this;
        }

        public PaywallResultBuilder setPlacement(long placement) {
            copyOnWrite();
            ((PaywallResult)instance).setPlacement(placement);
            return this;
        }

        public PaywallResultBuilder setErrorMessage(String errorMessage) {
            copyOnWrite();
            ((PaywallResult)instance).setErrorMessage(errorMessage);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<PaywallResult> PARSER;

}
