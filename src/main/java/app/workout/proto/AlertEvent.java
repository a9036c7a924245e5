package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Alert message: alert result, error type and source.
 */
public final class AlertEvent extends
        GeneratedMessageLite<
                AlertEvent, AlertEvent.Builder>
        implements
        MessageLiteOrBuilder {
    private int bitField0_;
    public static final int ALERT_RESULT_FIELD_NUMBER = 1;
    private long alertResult_;
    public static final int ERROR_TYPE_FIELD_NUMBER = 2;
    private long errorType_;
    public static final int SOURCE_FIELD_NUMBER = 3;
    private long source_;
    private static final AlertEvent DEFAULT_INSTANCE = new AlertEvent();
    private static volatile Parser<AlertEvent> PARSER;

    private AlertEvent() {
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AlertEvent, AlertEvent.Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(AlertEvent.getDefaultInstance());
        }

        public AlertEvent.Builder setAlertResult(final long value) {
            copyOnWrite();
            AlertEvent.setAlertResult(
                    (AlertEvent) instance, value);
            return this;
        }

        public AlertEvent.Builder setErrorType(final long value) {
            copyOnWrite();
            AlertEvent.setErrorType((AlertEvent) instance, value);
            return this;
        }

        public AlertEvent.Builder setSource(final long value) {
            copyOnWrite();
            AlertEvent.setSource((AlertEvent) instance, value);
            return this;
        }

        public long getAlertResult() {
            return ((AlertEvent) instance).alertResult_;
        }

        public long getErrorType() {
            return ((AlertEvent) instance).errorType_;
        }

        public long getSource() {
            return ((AlertEvent) instance).source_;
        }
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke method, final Object arg1,
            final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AlertEvent();
            }
            case NEW_BUILDER: {
                return new AlertEvent.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] objects = new Object[] {"bitField0_",
                        "alertResult_",
                        "errorType_",
                        "source_"};
                final String info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                    "\u1002\u0001\u0003\u1002\u0002";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AlertEvent> localParser = PARSER;
                if (null == localParser) {
                    synchronized (AlertEvent.class) {
                        localParser = PARSER;
                        if (null == localParser) {
                            PARSER =
                                    (localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<AlertEvent>(DEFAULT_INSTANCE));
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
        GeneratedMessageLite.registerDefaultInstance(AlertEvent.class,
                DEFAULT_INSTANCE);
    }

    static void setAlertResult(AlertEvent instance, long value) {
        instance.setAlertResult(value);
    }

    static void setErrorType(AlertEvent instance, long value) {
        instance.setErrorType(value);
    }

    static void setSource(AlertEvent instance, long value) {
        instance.setSource(value);
    }

    static AlertEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AlertEvent.Builder newBuilder() {
        return (AlertEvent.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setAlertResult(final long value) {
        bitField0_ |= 1;
        this.alertResult_ = value;
    }

    private void setErrorType(final long value) {
        bitField0_ |= 2;
        this.errorType_ = value;
    }

    private void setSource(final long value) {
        bitField0_ |= 4;
        this.source_ = value;
    }
}
