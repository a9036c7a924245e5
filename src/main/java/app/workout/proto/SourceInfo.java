package app.workout.proto;

public final class SourceInfo extends com.google.protobuf.GeneratedMessageLite<SourceInfo, SourceInfo.SourceInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private int bitField0_;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private long source_;

    static SourceInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class SourceInfoBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    SourceInfo, SourceInfoBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private SourceInfoBuilder() {
            super(SourceInfo.defaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE : {
                return new SourceInfo();
            }
            case NEW_BUILDER : {
                return new SourceInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] fields = new Object[] {
                        "bitField0_",
                        "source_",
                };
                String defaultProto =
                        "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, defaultProto, fields);
            }
            case GET_DEFAULT_INSTANCE : {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER : {
                com.google.protobuf.Parser<SourceInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (SourceInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<SourceInfo>(DEFAULT_INSTANCE);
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

    private static final SourceInfo DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<SourceInfo> PARSER;

    private SourceInfo() {}

    static {
        SourceInfo defaultInstance = new SourceInfo();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                SourceInfo.class, defaultInstance);
    }
}
