package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Network request start: request id, method and url.
 */
public final class NetworkRequestStartProto extends GeneratedMessageLite<
        NetworkRequestStartProto, NetworkRequestStartProto.Builder> implements MessageLiteOrBuilder {
    private NetworkRequestStartProto() {
        requestId_ = "";
        url_ = "";
    }

    private int bitField0_;
    public static final int REQUEST_ID_FIELD_NUMBER = 1;
    private java.lang.String requestId_;
    private void setRequestId(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        requestId_ = value;
    }

    public static final int METHOD_FIELD_NUMBER = 2;
    private long method_;
    private void setMethod(long value) {
        bitField0_ |= 0x00000002;
        method_ = value;
    }

    public static final int URL_FIELD_NUMBER = 3;
    private java.lang.String url_;
    private void setUrl(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000004;
        url_ = value;
    }

    public static NetworkRequestStartProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NetworkRequestStartProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "requestId_",
                    "method_",
                    "url_",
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
                com.google.protobuf.Parser<NetworkRequestStartProto> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkRequestStartProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<NetworkRequestStartProto>(DEFAULT_INSTANCE);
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

    private static final NetworkRequestStartProto DEFAULT_INSTANCE;
    static {
        NetworkRequestStartProto defaultInstance = new NetworkRequestStartProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            NetworkRequestStartProto.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                NetworkRequestStartProto, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setRequestId(java.lang.String value) {
            copyOnWrite();
            instance.setRequestId(value);
            return this;
        }

        public Builder setMethod(long value) {
            copyOnWrite();
            instance.setMethod(value);
            return this;
        }

        public Builder setUrl(java.lang.String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<NetworkRequestStartProto> PARSER;
}
