package perf.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;

public final class EventEnvelope
        extends GeneratedMessageLite<EventEnvelope, EventEnvelope.Builder>
        implements MessageLiteOrBuilder {

    private static final EventEnvelope DEFAULT_INSTANCE;
    public static final int COMMON_FIELD_NUMBER = 1;
    private EventSessionInfo common_;
    public static final int HEADER_FIELD_NUMBER = 2;
    private ByteString header_;
    public static final int PAYLOAD_FIELD_NUMBER = 3;
    private ByteString payload_;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new EventEnvelope();
        GeneratedMessageLite.registerDefaultInstance(EventEnvelope.class, DEFAULT_INSTANCE);
    }

    private EventEnvelope() {
        this.header_ = ByteString.EMPTY;
        this.payload_ = ByteString.EMPTY;
    }

    static void setCommonAccessor(EventEnvelope eventEnvelope, EventSessionInfo eventSessionInfo) {
        eventEnvelope.setCommon(eventSessionInfo);
    }

    static void setHeaderAccessor(EventEnvelope eventEnvelope, ByteString byteString) {
        eventEnvelope.setHeader(byteString);
    }

    static void setPayloadAccessor(EventEnvelope eventEnvelope, ByteString byteString) {
        eventEnvelope.setPayload(byteString);
    }

    static EventEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) EventEnvelope.DEFAULT_INSTANCE.createBuilder();
    }

    public static EventEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (EventEnvelope) GeneratedMessageLite.parseFrom(EventEnvelope.DEFAULT_INSTANCE, data);
    }

    private void setCommon(EventSessionInfo eventSessionInfo) {
        eventSessionInfo.getClass();
        this.common_ = eventSessionInfo;
    }

    private void setHeader(ByteString byteString) {
        byteString.getClass();
        this.header_ = byteString;
    }

    private void setPayload(ByteString byteString) {
        byteString.getClass();
        this.payload_ = byteString;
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
                Object[] objects = {"common_", "header_", "payload_"};
                return GeneratedMessageLite.newMessageInfo(
                        EventEnvelope.DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\n\u0003" +
                            "\n",
                        objects);
            case NEW_MUTABLE_INSTANCE:
                return new EventEnvelope();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return EventEnvelope.DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = EventEnvelope.PARSER;
                if (parser == null) {
                    synchronized (EventEnvelope.class) {
                        parser = EventEnvelope.PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(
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

    public static final class Builder extends GeneratedMessageLite.Builder<EventEnvelope, EventEnvelope.Builder>
            implements MessageLiteOrBuilder {

        private Builder() {
            super(EventEnvelope.getDefaultInstance());
        }

        public Builder setCommon(EventSessionInfo value) {
            this.copyOnWrite();
            EventEnvelope.setCommonAccessor((EventEnvelope) this.instance, value);
            return this;
        }

        public Builder setHeader(ByteString value) {
            this.copyOnWrite();
            EventEnvelope.setHeaderAccessor((EventEnvelope) this.instance, value);
            return this;
        }

        public Builder setPayload(ByteString value) {
            this.copyOnWrite();
            EventEnvelope.setPayloadAccessor((EventEnvelope) this.instance, value);
            return this;
        }
    }
}
