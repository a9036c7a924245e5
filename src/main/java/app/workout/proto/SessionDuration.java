package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Session duration message: duration and source.
 */
public final class SessionDuration extends
        GeneratedMessageLite<
                SessionDuration, SessionDuration.Builder>
        implements
        MessageLiteOrBuilder {
    private int bitField0_;
    public static final int DURATION_FIELD_NUMBER = 1;
    private long duration_;
    public static final int SOURCE_FIELD_NUMBER = 2;
    private long source_;
    private static final SessionDuration DEFAULT_INSTANCE = new SessionDuration();
    private static volatile Parser<SessionDuration> PARSER;

    private SessionDuration() {
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SessionDuration, SessionDuration.Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(SessionDuration.getDefaultInstance());
        }

        public SessionDuration.Builder setDuration(final long value) {
            copyOnWrite();
            SessionDuration.setDuration(
                    (SessionDuration) instance, value);
            return this;
        }

        public SessionDuration.Builder setSource(final long value) {
            copyOnWrite();
            SessionDuration.setSource(
                    (SessionDuration) instance, value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke method, final Object arg1,
            final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SessionDuration();
            }
            case NEW_BUILDER: {
                return new SessionDuration.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] objects = new Object[] {"bitField0_",
                        "duration_",
                        "source_"};
                final String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                    "\u1002\u0001";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SessionDuration> localParser = PARSER;
                if (null == localParser) {
                    synchronized (SessionDuration.class) {
                        localParser = PARSER;
                        if (null == localParser) {
                            PARSER =
                                    (localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<SessionDuration>(DEFAULT_INSTANCE));
                        }
                    }
                }
                return localParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                break;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SessionDuration.class,
                DEFAULT_INSTANCE);
    }

    static void setDuration(SessionDuration instance, long value) {
        instance.setDuration(value);
    }

    static void setSource(SessionDuration instance, long value) {
        instance.setSource(value);
    }

    static SessionDuration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionDuration.Builder newBuilder() {
        return (SessionDuration.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setDuration(final long value) {
        bitField0_ |= 1;
        this.duration_ = value;
    }

    private void setSource(final long value) {
        bitField0_ |= 2;
        this.source_ = value;
    }
}
