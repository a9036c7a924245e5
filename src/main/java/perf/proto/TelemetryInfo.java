package perf.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class TelemetryInfo
        extends GeneratedMessageLite<TelemetryInfo, TelemetryInfo.Builder>
        implements MessageLiteOrBuilder {

    private static final TelemetryInfo DEFAULT_INSTANCE;
    private int bitField0_;
    public static final int EVENTS_DROPPED_FIELD_NUMBER = 1;
    private long eventsDropped_;
    public static final int PREV_CONNECTION_SPEED_FIELD_NUMBER = 2;
    private String prevConnectionSpeed_;
    public static final int PREV_REQUEST_TIME_FIELD_NUMBER = 3;
    private long prevRequestTime_;
    public static final int EVENTS_REPORTING_SPEED_FIELD_NUMBER = 4;
    private String eventsReportingSpeed_;
    public static final int SERIALIZATION_ERRORS_FIELD_NUMBER = 5;
    private Internal.ProtobufList serializationErrors_;
    public static final int STORAGE_ERRORS_FIELD_NUMBER = 6;
    private Internal.ProtobufList storageErrors_;
    public static final int STORAGE_USED_FIELD_NUMBER = 7;
    private String storageUsed_;
    public static final int TRIGGER_TYPE_FIELD_NUMBER = 8;
    private String triggerType_;
    public static final int TIME_SINCE_LAST_BATCH_FIELD_NUMBER = 9;
    private long timeSinceLastBatch_;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new TelemetryInfo();
        GeneratedMessageLite.registerDefaultInstance(TelemetryInfo.class, DEFAULT_INSTANCE);
    }

    private TelemetryInfo() {
        this.prevConnectionSpeed_ = "";
        this.eventsReportingSpeed_ = "";
        this.serializationErrors_ = GeneratedMessageLite.emptyProtobufList();
        this.storageErrors_ = GeneratedMessageLite.emptyProtobufList();
        this.storageUsed_ = "";
        this.triggerType_ = "";
    }

    static TelemetryInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                             Object arg0,
                             Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_",
                        "eventsDropped_",
                        "prevConnectionSpeed_",
                        "prevRequestTime_",
                        "eventsReportingSpeed_",
                        "serializationErrors_",
                        "storageErrors_",
                        "storageUsed_",
                        "triggerType_",
                        "timeSinceLastBatch_"};
                return GeneratedMessageLite.newMessageInfo(
                        TelemetryInfo.DEFAULT_INSTANCE,
                        "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0002\u0000\u0001\u1002\u0000\u0002\u1208\u0001" +
                            "\u0003\u1002\u0002\u0004\u1208\u0003\u0005\u021a\u0006\u021a\u0007\u1208\u0004\b" +
                            "\u1208\u0005\t\u1002\u0006",
                        objects);
            case NEW_MUTABLE_INSTANCE:
                return new TelemetryInfo();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return TelemetryInfo.DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = TelemetryInfo.PARSER;
                if (parser == null) {
                    synchronized (TelemetryInfo.class) {
                        parser = TelemetryInfo.PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(
                                            TelemetryInfo.DEFAULT_INSTANCE);
                            TelemetryInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TelemetryInfo, TelemetryInfo.Builder>
            implements MessageLiteOrBuilder {

        private Builder() {
            super(TelemetryInfo.getDefaultInstance());
        }
    }
}
