package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Message carrying an estimated duration.
 */
public final class EstimatedDurationResponse extends GeneratedMessageLite<
        EstimatedDurationResponse, EstimatedDurationResponse.EstimatedDurationResponseBuilder> implements MessageLiteOrBuilder {
    private EstimatedDurationResponse() {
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

    static EstimatedDurationResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EstimatedDurationResponseBuilder newBuilder() {
        return (EstimatedDurationResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new app.workout.proto.EstimatedDurationResponse();
            }
            case NEW_BUILDER: {
                return new EstimatedDurationResponse.EstimatedDurationResponseBuilder();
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
                com.google.protobuf.Parser<EstimatedDurationResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (EstimatedDurationResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<EstimatedDurationResponse>(DEFAULT_INSTANCE);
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

    private static final EstimatedDurationResponse DEFAULT_INSTANCE;
    static {
        EstimatedDurationResponse defaultInstance = new EstimatedDurationResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            EstimatedDurationResponse.class, defaultInstance);
    }

    public static final class EstimatedDurationResponseBuilder extends
            GeneratedMessageLite.Builder<
                EstimatedDurationResponse, EstimatedDurationResponseBuilder> implements
            MessageLiteOrBuilder {
        private EstimatedDurationResponseBuilder() {
            super(EstimatedDurationResponse.getDefaultInstance());
        }
        public EstimatedDurationResponseBuilder setEstimatedDuration(String estimatedDuration) {
            copyOnWrite();
            ((EstimatedDurationResponse)instance).setEstimatedDuration(estimatedDuration);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<EstimatedDurationResponse> PARSER;

}
