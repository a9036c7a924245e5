package app.workout.proto;

public final class HeightRangeInfo extends com.google.protobuf.GeneratedMessageLite<HeightRangeInfo, HeightRangeInfo.HeightRangeInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private int bitField0_;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private long source_;

    public static final int HEIGHT_RANGE_FIELD_NUMBER = 2;
    private String heightRange_ = "";

    private void setSource(long source) {
        bitField0_ |= 0x00000001;
        source_ = source;
    }

    private void setHeightRange(String heightRange) {
        heightRange.getClass();
        bitField0_ |= 0x00000002;
        heightRange_ = heightRange;
    }

    public static final class HeightRangeInfoBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
            HeightRangeInfo, HeightRangeInfoBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private HeightRangeInfoBuilder() {
            super(HeightRangeInfo.defaultInstance());
        }
        public HeightRangeInfoBuilder setSource(long value) {
            copyOnWrite();
            assignSource(instance, value);
            return this;
        }
        public HeightRangeInfoBuilder setHeightRange(String value) {
            copyOnWrite();
            assignHeightRange(instance, value);
            return this;
        }
    }

    static void assignSource(
            HeightRangeInfo instance,
            long value) {
        instance.setSource(value);
    }
    static void assignHeightRange(
            HeightRangeInfo instance,
            String value) {
        instance.setHeightRange(value);
    }

    static HeightRangeInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static HeightRangeInfoBuilder newBuilder() {
        return (HeightRangeInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE : {
                return new HeightRangeInfo();
            }
            case NEW_BUILDER : {
                return new HeightRangeInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "source_",
                        "heightRange_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                            "\u1208\u0001";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE : {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER : {
                com.google.protobuf.Parser<HeightRangeInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (HeightRangeInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<HeightRangeInfo>(DEFAULT_INSTANCE);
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

    private static final HeightRangeInfo DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<HeightRangeInfo> PARSER;

    private HeightRangeInfo() {}

    static {
        HeightRangeInfo defaultInstance = new HeightRangeInfo();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                HeightRangeInfo.class, defaultInstance);
    }
}
