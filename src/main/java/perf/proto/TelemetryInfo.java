package perf.proto;

import com.google.protobuf.Q_2;
import com.google.protobuf.Y_2;
import com.google.protobuf.w_2;
import com.google.protobuf.y_2;

public final class TelemetryInfo
        extends w_2
        implements Q_2 {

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
    private y_2.i_2 serializationErrors_;
    public static final int STORAGE_ERRORS_FIELD_NUMBER = 6;
    private y_2.i_2 storageErrors_;
    public static final int STORAGE_USED_FIELD_NUMBER = 7;
    private String storageUsed_;
    public static final int TRIGGER_TYPE_FIELD_NUMBER = 8;
    private String triggerType_;
    public static final int TIME_SINCE_LAST_BATCH_FIELD_NUMBER = 9;
    private long timeSinceLastBatch_;
    private static volatile Y_2 PARSER;

    static {
        DEFAULT_INSTANCE = new TelemetryInfo();
        w_2.e0(TelemetryInfo.class, DEFAULT_INSTANCE);
    }

    private TelemetryInfo() {
        this.prevConnectionSpeed_ = "";
        this.eventsReportingSpeed_ = "";
        this.serializationErrors_ = w_2.J();
        this.storageErrors_ = w_2.J();
        this.storageUsed_ = "";
        this.triggerType_ = "";
    }

    static TelemetryInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object G(w_2.g_2 method,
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
                return w_2.Z(
                        TelemetryInfo.DEFAULT_INSTANCE,
                        "",
                        objects);
            case NEW_MUTABLE_INSTANCE:
                return new TelemetryInfo();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return TelemetryInfo.DEFAULT_INSTANCE;
            case GET_PARSER:
                Y_2 parser = TelemetryInfo.PARSER;
                if (parser == null) {
                    synchronized (TelemetryInfo.class) {
                        parser = TelemetryInfo.PARSER;
                        if (parser == null) {
                            parser =
                                    new w_2.b_2(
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

    public static final class Builder extends w_2.a_2
            implements Q_2 {

        private Builder() {
            super(TelemetryInfo.getDefaultInstance());
        }
    }
}
