package perf.proto;

import com.google.protobuf.Q_2;
import com.google.protobuf.Y_2;
import com.google.protobuf.w_2;

public final class EventEnvelope
        extends w_2
        implements Q_2 {

    private static final EventEnvelope DEFAULT_INSTANCE;
    public static final int COMMON_FIELD_NUMBER = 1;
    private EventSessionInfo common_;
    public static final int HEADER_FIELD_NUMBER = 2;
    private com.google.protobuf.i_2 header_;
    public static final int PAYLOAD_FIELD_NUMBER = 3;
    private com.google.protobuf.i_2 payload_;
    private static volatile Y_2 PARSER;

    static {
        DEFAULT_INSTANCE = new EventEnvelope();
        w_2.e0(EventEnvelope.class, DEFAULT_INSTANCE);
    }

    private EventEnvelope() {
        this.header_ = com.google.protobuf.i_2.c;
        this.payload_ = com.google.protobuf.i_2.c;
    }

    static void setCommonAccessor(EventEnvelope eventEnvelope, EventSessionInfo eventSessionInfo) {
        eventEnvelope.setCommon(eventSessionInfo);
    }

    static void setHeaderAccessor(EventEnvelope eventEnvelope, com.google.protobuf.i_2 byteString) {
        eventEnvelope.setHeader(byteString);
    }

    static void setPayloadAccessor(EventEnvelope eventEnvelope, com.google.protobuf.i_2 byteString) {
        eventEnvelope.setPayload(byteString);
    }

    static EventEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) EventEnvelope.DEFAULT_INSTANCE.D();
    }

    public static EventEnvelope parseFrom(byte[] data) {
        return (EventEnvelope) w_2.c0(EventEnvelope.DEFAULT_INSTANCE, data);
    }

    private void setCommon(EventSessionInfo eventSessionInfo) {
        eventSessionInfo.getClass();
        this.common_ = eventSessionInfo;
    }

    private void setHeader(com.google.protobuf.i_2 byteString) {
        byteString.getClass();
        this.header_ = byteString;
    }

    private void setPayload(com.google.protobuf.i_2 byteString) {
        byteString.getClass();
        this.payload_ = byteString;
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
                Object[] objects = {"common_", "header_", "payload_"};
                return w_2.Z(
                        EventEnvelope.DEFAULT_INSTANCE,
                        "",
                        objects);
            case NEW_MUTABLE_INSTANCE:
                return new EventEnvelope();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return EventEnvelope.DEFAULT_INSTANCE;
            case GET_PARSER:
                Y_2 parser = EventEnvelope.PARSER;
                if (parser == null) {
                    synchronized (EventEnvelope.class) {
                        parser = EventEnvelope.PARSER;
                        if (parser == null) {
                            parser =
                                    new w_2.b_2(
                                            EventEnvelope.DEFAULT_INSTANCE);
                            EventEnvelope.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public EventSessionInfo getCommon() {
        EventSessionInfo info = this.common_;
        return info == null ? EventSessionInfo.getDefaultInstance() : info;
    }

    public static final class Builder extends w_2.a_2
            implements Q_2 {

        private Builder() {
            super(EventEnvelope.getDefaultInstance());
        }

        public Builder setCommon(EventSessionInfo value) {
            this.y();
            EventEnvelope.setCommonAccessor((EventEnvelope) this.c, value);
            return this;
        }

        public Builder setHeader(com.google.protobuf.i_2 value) {
            this.y();
            EventEnvelope.setHeaderAccessor((EventEnvelope) this.c, value);
            return this;
        }

        public Builder setPayload(com.google.protobuf.i_2 value) {
            this.y();
            EventEnvelope.setPayloadAccessor((EventEnvelope) this.c, value);
            return this;
        }
    }
}
