package app.workout.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Event payload 21: carries no fields.
 */
public final class Event21Message extends
        GeneratedMessageLite<Event21Message, Event21Message.Builder> implements
        MessageLiteOrBuilder {
    private Event21Message() {
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Event21Message, Builder> implements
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
                return new Event21Message();
            }
            case NEW_BUILDER: {
                return new Event21Message.Builder();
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
                Parser<Event21Message> parser = PARSER;
                if (parser == null) {
                    synchronized (Event21Message.class) {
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

    private static final Event21Message DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Event21Message();
        GeneratedMessageLite.registerDefaultInstance(Event21Message.class, DEFAULT_INSTANCE);
    }

    public static Event21Message.Builder newBuilder() {
        return (Event21Message.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private static volatile Parser<Event21Message> PARSER;
}
