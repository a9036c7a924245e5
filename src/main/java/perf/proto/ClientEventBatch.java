package perf.proto;

import com.google.protobuf.Q_2;
import com.google.protobuf.Y_2;
import com.google.protobuf.w_2;
import com.google.protobuf.y_2;

import java.util.List;

public final class ClientEventBatch
        extends w_2
        implements Q_2 {

    private static final ClientEventBatch DEFAULT_INSTANCE;
    public static final int COMMON_FIELD_NUMBER = 1;
    private ClientInfo common_;
    public static final int CONTEXT_FIELD_NUMBER = 2;
    private com.google.protobuf.i_2 context_;
    public static final int EVENTS_FIELD_NUMBER = 3;
    private y_2.i_2 events_;
    public static final int TELEMETRY_FIELD_NUMBER = 4;
    private TelemetryInfo telemetry_;
    private static volatile Y_2 PARSER;

    static {
        DEFAULT_INSTANCE = new ClientEventBatch();
        w_2.e0(ClientEventBatch.class, DEFAULT_INSTANCE);
    }

    private ClientEventBatch() {
        this.context_ = com.google.protobuf.i_2.c;
        this.events_ = w_2.J();
    }

    static void addAllEventsAccessor(ClientEventBatch clientEventBatch, Iterable iterable) {
        clientEventBatch.addEvents(iterable);
    }

    static void setCommonAccessor(ClientEventBatch clientEventBatch, ClientInfo clientInfo) {
        clientEventBatch.setCommon(clientInfo);
    }

    static void setContextAccessor(ClientEventBatch clientEventBatch, com.google.protobuf.i_2 byteString) {
        clientEventBatch.setContext(byteString);
    }

    static ClientEventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addEvents(Iterable iterable) {
        this.ensureEventsMutable();
        com.google.protobuf.a_2.p(iterable, this.events_);
    }

    // Replaces the shared immutable list with a mutable copy before the first change.
    private void ensureEventsMutable() {
        y_2.i_2 events = this.events_;
        if (!events.q()) {
            this.events_ = w_2.X(events);
        }
    }

    public static Builder newBuilder() {
        return (Builder) ClientEventBatch.DEFAULT_INSTANCE.D();
    }

    private void setCommon(ClientInfo clientInfo) {
        clientInfo.getClass();
        this.common_ = clientInfo;
    }

    private void setContext(com.google.protobuf.i_2 byteString) {
        byteString.getClass();
        this.context_ = byteString;
    }

    @Override
    protected final Object G(w_2.g_2 methodToInvoke,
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
                return w_2.Z(
                        ClientEventBatch.DEFAULT_INSTANCE,
                        "",
                        objects);
            case NEW_MUTABLE_INSTANCE:
                return new ClientEventBatch();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return ClientEventBatch.DEFAULT_INSTANCE;
            case GET_PARSER:
                Y_2 parser = ClientEventBatch.PARSER;
                if (parser == null) {
                    synchronized (ClientEventBatch.class) {
                        parser = ClientEventBatch.PARSER;
                        if (parser == null) {
                            parser =
                                    new w_2.b_2(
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

    public static final class Builder extends w_2.a_2
            implements Q_2 {

        private Builder() {
            super(ClientEventBatch.getDefaultInstance());
        }

        public Builder addAllEvents(Iterable iterable) {
            this.y();
            ClientEventBatch.addAllEventsAccessor((ClientEventBatch) this.c, iterable);
            return this;
        }

        public Builder setCommon(ClientInfo clientInfo) {
            this.y();
            ClientEventBatch.setCommonAccessor((ClientEventBatch) this.c, clientInfo);
            return this;
        }

        public Builder setContext(com.google.protobuf.i_2 byteString) {
            this.y();
            ClientEventBatch.setContextAccessor((ClientEventBatch) this.c, byteString);
            return this;
        }
    }
}
