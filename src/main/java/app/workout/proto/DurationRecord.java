package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DurationRecord extends GeneratedMessageLite<DurationRecord, DurationRecord.Builder> implements MessageLiteOrBuilder {
    public static final int ACTUAL_DURATION_SEC_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int RECOMMENDED_DURATION_SEC_FIELD_NUMBER = 1;
    private int bitField0_;
    private String recommendedDurationSec_ = "";
    private String actualDurationSec_ = "";
    private static final DurationRecord DEFAULT_INSTANCE = new DurationRecord();

    // Registers the default instance with the protobuf runtime.
    static {
        GeneratedMessageLite.registerDefaultInstance(DurationRecord.class, DEFAULT_INSTANCE);
    }

    private DurationRecord() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DurationRecord, DurationRecord.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DurationRecord.defaultInstance());
        }

        public Builder setRecommendedDurationSec(String value) {
            copyOnWrite();
            DurationRecord.applyRecommendedDurationSec((DurationRecord) this.instance, value);
            return this;
        }

        public Builder setActualDurationSec(String value) {
            copyOnWrite();
            DurationRecord.applyActualDurationSec((DurationRecord) this.instance, value);
            return this;
        }
    }

    private void setActualDurationSec(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.actualDurationSec_ = value;
    }

    private void setRecommendedDurationSec(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.recommendedDurationSec_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DurationRecord();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = {"bitField0_", "recommendedDurationSec_", "actualDurationSec_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                    "\u1208\u0001", objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DurationRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static void applyActualDurationSec(DurationRecord id, String v) {
        id.setActualDurationSec(v);
    }

    static void applyRecommendedDurationSec(DurationRecord id, String v) {
        id.setRecommendedDurationSec(v);
    }

    static DurationRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
