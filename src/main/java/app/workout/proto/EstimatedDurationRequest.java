package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Message carrying an estimated duration.
 */
public final class EstimatedDurationRequest extends GeneratedMessageLite<
        EstimatedDurationRequest, EstimatedDurationRequest.EstimatedDurationRequestBuilder> implements MessageLiteOrBuilder {
    private EstimatedDurationRequest() {
        estimatedDuration_ = "";
    }

    private int bitField0_;
    public static final int ESTIMATED_DURATION_FIELD_NUMBER = 1;
    private String estimatedDuration_;
    private void setEstimatedDuration(String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        estimatedDuration_ = value;
    }

    static EstimatedDurationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EstimatedDurationRequestBuilder newBuilder() {
        return (EstimatedDurationRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new app.workout.proto.EstimatedDurationRequest();
            }
            case NEW_BUILDER: {
                return new EstimatedDurationRequest.EstimatedDurationRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "estimatedDuration_",
                };
                String info =
                    "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1208\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<EstimatedDurationRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (EstimatedDurationRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<EstimatedDurationRequest>(DEFAULT_INSTANCE);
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

    private static final EstimatedDurationRequest DEFAULT_INSTANCE;
    static {
        EstimatedDurationRequest defaultInstance = new EstimatedDurationRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            EstimatedDurationRequest.class, defaultInstance);
    }

    public static final class EstimatedDurationRequestBuilder extends
            GeneratedMessageLite.Builder<
                EstimatedDurationRequest, EstimatedDurationRequestBuilder> implements
            MessageLiteOrBuilder {
        private EstimatedDurationRequestBuilder() {
            super(EstimatedDurationRequest.getDefaultInstance());
        }
        public EstimatedDurationRequestBuilder setEstimatedDuration(String estimatedDuration) {
            copyOnWrite();
            ((EstimatedDurationRequest)instance).setEstimatedDuration(estimatedDuration);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<EstimatedDurationRequest> PARSER;

}
