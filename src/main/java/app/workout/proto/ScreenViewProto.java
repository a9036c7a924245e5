package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Screen view: screen and source.
 */
public final class ScreenViewProto extends GeneratedMessageLite<
        ScreenViewProto, ScreenViewProto.Builder> implements MessageLiteOrBuilder {
    private ScreenViewProto() {
    }

    private int bitField0_;
    public static final int SCREEN_FIELD_NUMBER = 1;
    private long screen_;
    private void setScreen(long value) {
        bitField0_ |= 0x00000001;
        screen_ = value;
    }

    public static final int SOURCE_FIELD_NUMBER = 2;
    private long source_;
    private void setSource(long value) {
        bitField0_ |= 0x00000002;
        source_ = value;
    }

    public static ScreenViewProto getDefaultInstance() {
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
                return new ScreenViewProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "screen_",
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
                com.google.protobuf.Parser<ScreenViewProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ScreenViewProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<ScreenViewProto>(DEFAULT_INSTANCE);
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

    private static final ScreenViewProto DEFAULT_INSTANCE;
    static {
        ScreenViewProto defaultInstance = new ScreenViewProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            ScreenViewProto.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                ScreenViewProto, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setScreen(long value) {
            copyOnWrite();
            instance.setScreen(value);
            return this;
        }

        public Builder setSource(long value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<ScreenViewProto> PARSER;
}
