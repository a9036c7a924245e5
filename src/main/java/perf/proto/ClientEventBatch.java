package perf.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;

public final class ClientEventBatch
        extends GeneratedMessageLite<ClientEventBatch, ClientEventBatch.Builder>
        implements MessageLiteOrBuilder {

    private static final ClientEventBatch DEFAULT_INSTANCE;
    public static final int COMMON_FIELD_NUMBER = 1;
    private ClientInfo common_;
    public static final int CONTEXT_FIELD_NUMBER = 2;
    private ByteString context_;
    public static final int EVENTS_FIELD_NUMBER = 3;
    private Internal.ProtobufList events_;
    public static final int TELEMETRY_FIELD_NUMBER = 4;
    private TelemetryInfo telemetry_;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new ClientEventBatch();
        GeneratedMessageLite.registerDefaultInstance(ClientEventBatch.class, DEFAULT_INSTANCE);
    }

    private ClientEventBatch() {
        this.context_ = ByteString.EMPTY;
        this.events_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void addAllEventsAccessor(ClientEventBatch clientEventBatch, Iterable iterable) {
        clientEventBatch.addEvents(iterable);
    }

    static void setCommonAccessor(ClientEventBatch clientEventBatch, ClientInfo clientInfo) {
        clientEventBatch.setCommon(clientInfo);
    }

    static void setContextAccessor(ClientEventBatch clientEventBatch, ByteString byteString) {
        clientEventBatch.setContext(byteString);
    }

    static ClientEventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addEvents(Iterable iterable) {
        this.ensureEventsMutable();
        AbstractMessageLite.addAll(iterable, this.events_);
    }

    // Replaces the shared immutable list with a mutable copy before the first change.
    private void ensureEventsMutable() {
        Internal.ProtobufList events = this.events_;
        if (!events.isModifiable()) {
            this.events_ = GeneratedMessageLite.mutableCopy(events);
        }
    }

    public static Builder newBuilder() {
        return (Builder) ClientEventBatch.DEFAULT_INSTANCE.createBuilder();
    }

    private void setCommon(ClientInfo clientInfo) {
        clientInfo.getClass();
        this.common_ = clientInfo;
    }

    private void setContext(ByteString byteString) {
        byteString.getClass();
        this.context_ = byteString;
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
                Object[] objects = {"common_",
                        "context_",
                        "events_",
                        EventEnvelope.class,
                        "telemetry_"};
                return GeneratedMessageLite.newMessageInfo(
                        ClientEventBatch.DEFAULT_INSTANCE,
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\t\u0002\n\u0003" +
                            "\u001b\u0004\t",
                        objects);
            case NEW_MUTABLE_INSTANCE:
                return new ClientEventBatch();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return ClientEventBatch.DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = ClientEventBatch.PARSER;
                if (parser == null) {
                    synchronized (ClientEventBatch.class) {
                        parser = ClientEventBatch.PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(
                                            ClientEventBatch.DEFAULT_INSTANCE);
                            ClientEventBatch.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getEventsCount() {
        return this.events_.size();
    }

    public List getEventsList() {
        return this.events_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClientEventBatch, ClientEventBatch.Builder>
            implements MessageLiteOrBuilder {

        private Builder() {
            super(ClientEventBatch.getDefaultInstance());
        }

        public Builder addAllEvents(Iterable iterable) {
            this.copyOnWrite();
            ClientEventBatch.addAllEventsAccessor((ClientEventBatch) this.instance, iterable);
            return this;
        }

        public Builder setCommon(ClientInfo clientInfo) {
            this.copyOnWrite();
            ClientEventBatch.setCommonAccessor((ClientEventBatch) this.instance, clientInfo);
            return this;
        }

        public Builder setContext(ByteString byteString) {
            this.copyOnWrite();
            ClientEventBatch.setContextAccessor((ClientEventBatch) this.instance, byteString);
            return this;
        }
    }
}
