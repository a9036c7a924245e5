/*
 * Holds a protobuf-lite message with a graph mode enum, a graph name and an initialization latency
 * in milliseconds, built through its nested Builder. Each Builder setter copies the working
 * instance on write, then calls a private setter that stores the value and sets its presence bit
 * in bitField0_. dynamicMethod answers the library's requests for instances, builders, schema
 * info, the default instance and a lazily created parser.
 */
package app.status;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GraphSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int GRAPH_NAME_FIELD_NUMBER = 2;
    public static final int INIT_LATENCY_MS_FIELD_NUMBER = 3;
    public static final int MODE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final GraphSettings DEFAULT_INSTANCE = new GraphSettings();
    /**
     * Bit 1 marks mode and bit 4 marks initLatencyMs, so setMode followed by setInitLatencyMs(120)
     * leaves the value at 5.
     */
    private int bitField0_;
    private long initLatencyMs_;
    private int mode_;
    private String graphName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(GraphSettings.class, DEFAULT_INSTANCE);
    }

    private GraphSettings() {}

    public static GraphSettings.Builder newBuilder() {
        return (GraphSettings.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setInitLatencyMs(long initLatencyMs_) {
        // Any long is accepted, including zero and negative values; an explicit 0 still gets its
        // bit set.
        bitField0_ |= 4;
        this.initLatencyMs_ = initLatencyMs_;
    }

    private void setMode(GraphMode mode) {
        // A null mode throws NullPointerException from getNumber before bit 1 is set.
        mode_ = mode.getNumber();
        bitField0_ |= 1;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GraphSettings();
            case NEW_BUILDER:
                return new GraphSettings.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    // Lists the presence field and then the fields in field-number order, with the
                    // enum verifier right after mode_.
                    Object[] objects = {"bitField0_", "mode_", GraphMode.internalGetVerifier(), "graphName_", "initLatencyMs_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser parser = PARSER;
                    // The class lock is taken only while no parser has been published, and the
                    // re-read inside it keeps a second parser from being created.
                    if (parser == null) {
                        synchronized (GraphSettings.class) {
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
                // Always reports the message as initialized, and the SET request below is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(GraphSettings.DEFAULT_INSTANCE);
        }

        public GraphSettings.Builder setInitLatencyMs(long value) {
            // Copies the working instance if needed, so a message already built is not changed by
            // this call.
            copyOnWrite();
            ((GraphSettings) instance).setInitLatencyMs(value);
            return this;
        }

        public GraphSettings.Builder setMode(GraphMode value) {
            copyOnWrite();
            ((GraphSettings) instance).setMode(value);
            return this;
        }
    }
}
