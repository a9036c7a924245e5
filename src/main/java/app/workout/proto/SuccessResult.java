package app.workout.proto;

public final class SuccessResult extends com.google.protobuf.GeneratedMessageLite<SuccessResult, SuccessResult.SuccessResultBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private int bitField0_;
    public static final int SUCCESS_FIELD_NUMBER = 1;
    private boolean success_;

    static void assignSuccess(
            SuccessResult instance,
            boolean value) {
        instance.setSuccess(value);
    }

    private void setSuccess(boolean success) {
        bitField0_ |= 0x00000001;
        success_ = success;
    }

    public static final class SuccessResultBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
            SuccessResult, SuccessResultBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private SuccessResultBuilder() {
            super(SuccessResult.defaultInstance());
        }

        public SuccessResultBuilder setSuccess(boolean value) {
            copyOnWrite();
            assignSuccess(instance, value);
            return this;
        }

        public boolean getSuccess() {
            return ((SuccessResult) instance).success_;
        }
    }

    static SuccessResult defaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static SuccessResultBuilder newBuilder() {
        return (SuccessResultBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE : {
                return new SuccessResult();
            }
            case NEW_BUILDER : {
                return new SuccessResultBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "success_",
                };
                String info =
                        "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE : {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER : {
                com.google.protobuf.Parser<SuccessResult> parser = PARSER;
                if (parser == null) {
                    synchronized (SuccessResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<SuccessResult>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED : {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED : {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final SuccessResult DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<SuccessResult> PARSER;

    private SuccessResult() {}

    static {
        SuccessResult defaultInstance = new SuccessResult();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                SuccessResult.class, defaultInstance);
    }
}
