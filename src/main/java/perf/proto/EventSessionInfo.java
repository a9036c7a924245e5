package perf.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class EventSessionInfo
        extends GeneratedMessageLite<EventSessionInfo, EventSessionInfo.Builder>
        implements MessageLiteOrBuilder {

    private static final EventSessionInfo DEFAULT_INSTANCE;

    public static final int EVENT_TS_FIELD_NUMBER = 1;
    private int bitField0_;
    private long eventTs_;
    public static final int SESSION_ID_FIELD_NUMBER = 2;
    private long sessionId_;
    public static final int SESSION_EVENT_SEQ_NUM_FIELD_NUMBER = 3;
    private long sessionEventSeqNum_;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new EventSessionInfo();
        GeneratedMessageLite.registerDefaultInstance(EventSessionInfo.class, DEFAULT_INSTANCE);
    }

    private EventSessionInfo() {
    }

    static void setEventTsAccessor(EventSessionInfo eventSessionInfo, long l) {
        eventSessionInfo.setEventTs(l);
    }

    static void setSessionIdAccessor(EventSessionInfo eventSessionInfo, long l) {
        eventSessionInfo.setSessionId(l);
    }

    static EventSessionInfo defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static EventSessionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) EventSessionInfo.DEFAULT_INSTANCE.createBuilder();
    }

    private void setEventTs(long l) {
        this.eventTs_ = l;
    }

    private void setSessionId(long l) {
        this.bitField0_ = 1 | this.bitField0_;
        this.sessionId_ = l;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
                             Object arg0,
                             Object arg1) {
        switch (methodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "eventTs_", "sessionId_", "sessionEventSeqNum_"};
                return GeneratedMessageLite.newMessageInfo(
                        EventSessionInfo.DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u1002" +
                            "\u0000\u0003\u0002",
                        objects);
            case NEW_MUTABLE_INSTANCE:
                return new EventSessionInfo();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return EventSessionInfo.DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = EventSessionInfo.PARSER;
                if (parser == null) {
                    synchronized (EventSessionInfo.class) {
                        parser = EventSessionInfo.PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(
                                            EventSessionInfo.DEFAULT_INSTANCE);
                            EventSessionInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getSessionId() {
        return this.sessionId_;
    }


    public static final class Builder
            extends GeneratedMessageLite.Builder<EventSessionInfo, EventSessionInfo.Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(EventSessionInfo.defaultInstanceForBuilder());
        }

        public Builder setEventTs(long l) {
            this.copyOnWrite();
            EventSessionInfo.setEventTsAccessor(
                    (EventSessionInfo) this.instance,
                    l);
            return this;
        }

        public Builder setSessionId(long l) {
            this.copyOnWrite();
            EventSessionInfo.setSessionIdAccessor(
                    (EventSessionInfo) this.instance,
                    l);
            return this;
        }
    }
}
