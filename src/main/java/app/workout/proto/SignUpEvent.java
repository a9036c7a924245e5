package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Sign-up message: sign-up method and source.
 */
public final class SignUpEvent extends
        GeneratedMessageLite<
                SignUpEvent, SignUpEvent.Builder>
        implements
        MessageLiteOrBuilder {
    private int bitField0_;
    public static final int SIGN_UP_METHOD_FIELD_NUMBER = 1;
    private long signUpMethod_;
    public static final int SOURCE_FIELD_NUMBER = 2;
    private long source_;
    private static final SignUpEvent DEFAULT_INSTANCE = new SignUpEvent();
    private static volatile Parser<SignUpEvent> PARSER;

    private SignUpEvent() {
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<SignUpEvent, SignUpEvent.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(SignUpEvent.getDefaultInstance());
        }

        public SignUpEvent.Builder setSignUpMethod(final long value) {
            copyOnWrite();
            SignUpEvent.setSignUpMethod((SignUpEvent) instance, value);
            return this;
        }

        public SignUpEvent.Builder setSource(final long value) {
            copyOnWrite();
            SignUpEvent.setSource((SignUpEvent) instance, value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke method,
            final Object arg1, final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SignUpEvent();
            }
            case NEW_BUILDER: {
                return new SignUpEvent.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] objects = new Object[] {"bitField0_",
                        "signUpMethod_",
                        "source_"};
                final String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                    "\u1002\u0001";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SignUpEvent> localParser = PARSER;
                if (null == localParser) {
                    synchronized (SignUpEvent.class) {
                        localParser = PARSER;
                        if (null == localParser) {
                            PARSER =
                                    (localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<SignUpEvent>(DEFAULT_INSTANCE));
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
        GeneratedMessageLite.registerDefaultInstance(SignUpEvent.class,
                DEFAULT_INSTANCE);
    }

    static void setSignUpMethod(SignUpEvent instance, long value) {
        instance.setSignUpMethod(value);
    }

    static void setSource(SignUpEvent instance, long value) {
        instance.setSource(value);
    }

    static SignUpEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SignUpEvent.Builder newBuilder() {
        return (SignUpEvent.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setSignUpMethod(final long value) {
        bitField0_ |= 1;
        this.signUpMethod_ = value;
    }

    private void setSource(final long value) {
        bitField0_ |= 2;
        this.source_ = value;
    }
}
