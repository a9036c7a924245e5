/*
 * Defines an extendable protobuf-lite message with no fields of its own, so its schema info passes
 * no field array. dynamicMethod serves new instances, builders, the shared default instance and a
 * lazily created parser. Unlike the field-carrying messages, it keeps an initialization result
 * that the library can set and read back.
 */
package app.status;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmptyMessage extends GeneratedMessageLite.ExtendableMessage implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    /**
     * Starts at 2 and is overwritten by the first SET request with either 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE);
    }

    private EmptyMessage() {}

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyMessage();
            case NEW_BUILDER:
                return new EmptyMessage.Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser parser = PARSER;
                    // The class lock is taken only while no parser has been published; the second
                    // read inside it stops two threads from each creating one.
                    if (parser == null) {
                        synchronized (EmptyMessage.class) {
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
                // Returns whatever the last SET stored, or the starting value if no SET has
                // happened yet.
                return memoizedIsInitialized;
            case SET_MEMOIZED_IS_INITIALIZED:
                // A null arg0 records 0 and any other value records 1.
                memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder implements MessageLiteOrBuilder {
        private Builder() {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }

        @Override
        public GeneratedMessageLite m() {
            return super.G_3();
        }
    }
}
