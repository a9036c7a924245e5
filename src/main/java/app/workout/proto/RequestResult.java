package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RequestResult extends GeneratedMessageLite<RequestResult, RequestResult.Builder> implements MessageLiteOrBuilder {
    public static final int ELAPSED_SECONDS_FIELD_NUMBER = 4;
    public static final int ERROR_DESCRIPTION_FIELD_NUMBER = 6;
    public static final int METHOD_FIELD_NUMBER = 7;
    private static volatile Parser PARSER;
    public static final int REQUEST_ID_FIELD_NUMBER = 1;
    public static final int STATUS_CODE_FIELD_NUMBER = 3;
    public static final int SUCCESS_FIELD_NUMBER = 2;
    public static final int URL_FIELD_NUMBER = 5;
    private static final RequestResult DEFAULT_INSTANCE;
    private int bitField0_;
    private long method_;
    private long statusCode_;
    private boolean success_;
    private String elapsedSeconds_;
    private String errorDescription_;
    private String requestId_;
    private String url_;

    private RequestResult() {
        this.requestId_ = "";
        this.elapsedSeconds_ = "";
        this.url_ = "";
        this.errorDescription_ = "";
    }


    private void setElapsedSeconds(String value) {
        value.getClass();
        this.bitField0_ |= 8;
        this.elapsedSeconds_ = value;
    }

    private void setErrorDescription(String value) {
        value.getClass();
        this.bitField0_ |= 32;
        this.errorDescription_ = value;
    }

    private void setMethod(long value) {
        this.bitField0_ |= 64;
        this.method_ = value;
    }

    private void setRequestId(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.requestId_ = value;
    }

    private void setStatusCode(long value) {
        this.bitField0_ |= 4;
        this.statusCode_ = value;
    }

    private void setSuccess(boolean value) {
        this.bitField0_ |= 2;
        this.success_ = value;
    }

    private void setUrl(String value) {
        value.getClass();
        this.bitField0_ |= 16;
        this.url_ = value;
    }

    static void builderSetRequestId(RequestResult instance, String value) {
        instance.setRequestId(value);
    }

    static void builderSetSuccess(RequestResult instance, boolean value) {
        instance.setSuccess(value);
    }

    static void builderSetStatusCode(RequestResult instance, long value) {
        instance.setStatusCode(value);
    }

    static void builderSetElapsedSeconds(RequestResult instance, String value) {
        instance.setElapsedSeconds(value);
    }

    static void builderSetUrl(RequestResult instance, String value) {
        instance.setUrl(value);
    }

    static void builderSetErrorDescription(RequestResult instance, String value) {
        instance.setErrorDescription(value);
    }

    static void builderSetMethod(RequestResult instance, long value) {
        instance.setMethod(value);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RequestResult();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "requestId_", "success_", "statusCode_", "elapsedSeconds_", "url_", "errorDescription_", "method_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                    "\u1007\u0001\u0003\u1002\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1208\u0005" +
                    "\u0007\u1002\u0006", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser tmp = PARSER;
                if (tmp == null) {
                    synchronized (RequestResult.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        RequestResult defaultInstance = new RequestResult();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RequestResult.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RequestResult, RequestResult.Builder> implements MessageLiteOrBuilder {

        public Builder setRequestId(String value) {
            copyOnWrite();
            RequestResult.builderSetRequestId((RequestResult) this.instance, value);
            return this;
        }

        public Builder setSuccess(boolean value) {
            copyOnWrite();
            RequestResult.builderSetSuccess((RequestResult) this.instance, value);
            return this;
        }

        public Builder setStatusCode(long value) {
            copyOnWrite();
            RequestResult.builderSetStatusCode((RequestResult) this.instance, value);
            return this;
        }

        public Builder setElapsedSeconds(String value) {
            copyOnWrite();
            RequestResult.builderSetElapsedSeconds((RequestResult) this.instance, value);
            return this;
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            RequestResult.builderSetUrl((RequestResult) this.instance, value);
            return this;
        }

        public Builder setErrorDescription(String value) {
            copyOnWrite();
            RequestResult.builderSetErrorDescription((RequestResult) this.instance, value);
            return this;
        }

        public Builder setMethod(long value) {
            copyOnWrite();
            RequestResult.builderSetMethod((RequestResult) this.instance, value);
            return this;
        }

        private Builder() {
            super(RequestResult.getDefaultInstance());
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static RequestResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
