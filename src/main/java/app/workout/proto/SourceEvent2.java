package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Fitness level tap: where the tap came from.
 */
public final class SourceEvent2 extends GeneratedMessageLite<
        SourceEvent2, SourceEvent2.Builder> implements MessageLiteOrBuilder {
    private SourceEvent2() {
    }

    private int bitField0_;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private long source_;
    private void setSource(long value) {
        bitField0_ |= 0x00000001;
        source_ = value;
    }

    public static SourceEvent2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SourceEvent2();
            }
            case NEW_BUILDER: {
                return new Builder();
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
                com.google.protobuf.Parser<SourceEvent2> parser = PARSER;
                if (parser == null) {
                    synchronized (SourceEvent2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<SourceEvent2>(DEFAULT_INSTANCE);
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

    private static final SourceEvent2 DEFAULT_INSTANCE;
    static {
        SourceEvent2 defaultInstance = new SourceEvent2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            SourceEvent2.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                SourceEvent2, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSource(long value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }

        public long getSource() {
            return ((SourceEvent2) instance).source_;
        }
    }

    private static volatile com.google.protobuf.Parser<SourceEvent2> PARSER;
}
