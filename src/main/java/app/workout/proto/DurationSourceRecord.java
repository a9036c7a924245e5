package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DurationSourceRecord extends GeneratedMessageLite<
        DurationSourceRecord, DurationSourceRecord.DurationSourceRecordBuilder> implements MessageLiteOrBuilder {
    private DurationSourceRecord() {
    }

    private int bitField0_;
    public static final int DURATION_FIELD_NUMBER = 1;
    private long duration_;
    private void setDuration(long value) {
        bitField0_ |= 0x00000001;
        duration_ = value;
    }

    public static final int SOURCE_FIELD_NUMBER = 2;
    private long source_;
    private void setSource(long value) {
        bitField0_ |= 0x00000002;
        source_ = value;
    }

    static DurationSourceRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DurationSourceRecordBuilder newBuilder() {
        return (DurationSourceRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DurationSourceRecord();
            }
            case NEW_BUILDER: {
                return new DurationSourceRecord.DurationSourceRecordBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "duration_",
                    "source_",
                };
                String info =
                    "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                        "\u1002\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<DurationSourceRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (DurationSourceRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<DurationSourceRecord>(DEFAULT_INSTANCE);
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

    private static final DurationSourceRecord DEFAULT_INSTANCE;
    static {
        DurationSourceRecord defaultInstance = new DurationSourceRecord();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            DurationSourceRecord.class, defaultInstance);
    }

    public static final class DurationSourceRecordBuilder extends
            GeneratedMessageLite.Builder<
                DurationSourceRecord, DurationSourceRecordBuilder> implements
            MessageLiteOrBuilder {
        private DurationSourceRecordBuilder() {
            super(DurationSourceRecord.getDefaultInstance());
        }
        public DurationSourceRecordBuilder setDuration(long duration) {
            copyOnWrite();
            ((DurationSourceRecord)instance).setDuration(duration);
            return this;
        }

        public DurationSourceRecordBuilder setSource(long source) {
            copyOnWrite();
            ((DurationSourceRecord)instance).setSource(source);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<DurationSourceRecord> PARSER;

}
