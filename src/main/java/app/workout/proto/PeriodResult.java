package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PeriodResult extends GeneratedMessageLite<PeriodResult, PeriodResult.Builder> implements MessageLiteOrBuilder {
    public static final int CALENDAR_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    public static final int PERIOD_FIELD_NUMBER = 2;
    public static final int RESULT_FIELD_NUMBER = 3;
    private static final PeriodResult DEFAULT_INSTANCE;
    private int bitField0_;
    private long calendarType_;
    private long period_;
    private long result_;

    private PeriodResult() {
    }

    private void setCalendarType(long value) {
        this.bitField0_ |= 1;
        this.calendarType_ = value;
    }

    private void setPeriod(long value) {
        this.bitField0_ |= 2;
        this.period_ = value;
    }

    private void setResult(long value) {
        this.bitField0_ |= 4;
        this.result_ = value;
    }

    static PeriodResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static void builderSetCalendarType(PeriodResult instance, long value) {
        instance.setCalendarType(value);
    }

    static void builderSetPeriod(PeriodResult instance, long value) {
        instance.setPeriod(value);
    }

    static void builderSetResult(PeriodResult instance, long value) {
        instance.setResult(value);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PeriodResult();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "calendarType_", "period_", "result_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                    "\u1002\u0001\u0003\u1002\u0002", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser tmp = PARSER;
                if (tmp == null) {
                    synchronized (PeriodResult.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            tmp = PARSER;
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
        PeriodResult defaultInstance = new PeriodResult();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PeriodResult.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PeriodResult, PeriodResult.Builder> implements MessageLiteOrBuilder {

        public Builder setCalendarType(long value) {
            copyOnWrite();
            PeriodResult.builderSetCalendarType((PeriodResult) this.instance, value);
            return this;
        }

        public Builder setPeriod(long value) {
            copyOnWrite();
            PeriodResult.builderSetPeriod((PeriodResult) this.instance, value);
            return this;
        }

        public Builder setResult(long value) {
            copyOnWrite();
            PeriodResult.builderSetResult((PeriodResult) this.instance, value);
            return this;
        }

        private Builder() {
            super(PeriodResult.getDefaultInstance());
        }

        public long getCalendarType() {
            return ((PeriodResult) instance).calendarType_;
        }

        public long getPeriod() {
            return ((PeriodResult) instance).period_;
        }

        public long getResult() {
            return ((PeriodResult) instance).result_;
        }
    }
}
