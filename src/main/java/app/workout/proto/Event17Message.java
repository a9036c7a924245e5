package app.workout.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Event payload 17: carries no fields.
 */
public final class Event17Message extends
        GeneratedMessageLite<Event17Message, Event17Message.Builder> implements
        MessageLiteOrBuilder {
    private Event17Message() {
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Event17Message, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Event17Message();
            }
            case NEW_BUILDER: {
                return new Event17Message.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = null;
                String info = "\u0000\u0000";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Event17Message> parser = PARSER;
                if (parser == null) {
                    synchronized (Event17Message.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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

    private static final Event17Message DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Event17Message();
        GeneratedMessageLite.registerDefaultInstance(Event17Message.class, DEFAULT_INSTANCE);
    }

    public static Event17Message.Builder newBuilder() {
        return (Event17Message.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private static volatile Parser<Event17Message> PARSER;
}
