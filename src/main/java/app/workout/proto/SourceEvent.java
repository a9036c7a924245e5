package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message carrying a source value.
 */
public final class SourceEvent extends GeneratedMessageLite<
        SourceEvent, SourceEvent.SourceEventBuilder> implements MessageLiteOrBuilder {
    private SourceEvent() {
    }

    private int bitField0_;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private long source_;
    private void setSource(long value) {
        bitField0_ |= 0x00000001;
        source_ = value;
    }

    static SourceEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SourceEventBuilder newBuilder() {
        return (SourceEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SourceEvent();
            }
            case NEW_BUILDER: {
                return new SourceEvent.SourceEventBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "source_",
                };
                String info =
                    "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SourceEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (SourceEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<SourceEvent>(DEFAULT_INSTANCE);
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

    private static final SourceEvent DEFAULT_INSTANCE;
    static {
        SourceEvent defaultInstance = new SourceEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            SourceEvent.class, defaultInstance);
    }

    public static final class SourceEventBuilder extends
            GeneratedMessageLite.Builder<
                SourceEvent, SourceEventBuilder> implements
            MessageLiteOrBuilder {
        private SourceEventBuilder() {
            super(SourceEvent.getDefaultInstance());
        }
        public SourceEventBuilder setSource(long value) {
            copyOnWrite();
            applySource(instance, value);
            return this;
        }

        public long getSource() {
            return ((SourceEvent) instance).source_;
        }
    }

    static void applySource(SourceEvent instance, long value) {
        instance.setSource(value);
    }
    private static volatile Parser<SourceEvent> PARSER;

}
