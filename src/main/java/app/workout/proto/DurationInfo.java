package app.workout.proto;

public final class DurationInfo extends com.google.protobuf.GeneratedMessageLite<DurationInfo, DurationInfo.DurationInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private int bitField0_;
    public static final int ACTUAL_DURATION_SEC_FIELD_NUMBER = 1;
    private String actualDurationSec_ = "";

    public static final int RECOMMENDED_DURATION_SEC_FIELD_NUMBER = 2;
    private String recommendedDurationSec_ = "";

    private void setActualDurationSec(String actualDurationSec) {
        actualDurationSec.getClass();

        this.actualDurationSec_ = actualDurationSec;
        bitField0_ |= 0x00000001;
    }

    private void setRecommendedDurationSec(String recommendedDurationSec) {
        recommendedDurationSec.getClass();
        bitField0_ |= 0x00000002;
        recommendedDurationSec_ = recommendedDurationSec;
    }

    public static final class DurationInfoBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
            DurationInfo, DurationInfoBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private DurationInfoBuilder() {
            super(DurationInfo.defaultInstance());
        }
        public DurationInfoBuilder setActualDurationSec(String value) {
            copyOnWrite();
            assignActualDurationSec(instance, value);
            return this;
        }
        public DurationInfoBuilder setRecommendedDurationSec(String value) {
            copyOnWrite();
            assignRecommendedDurationSec(instance, value);
            return this;
        }

        public String getActualDurationSec() {
            return ((DurationInfo) instance).actualDurationSec_;
        }

        public String getRecommendedDurationSec() {
            return ((DurationInfo) instance).recommendedDurationSec_;
        }
    }

    static DurationInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static DurationInfoBuilder newBuilder() {
        return (DurationInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE : {
                return new DurationInfo();
            }
            case NEW_BUILDER : {
                return new DurationInfo.DurationInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "actualDurationSec_",
                        "recommendedDurationSec_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                            "\u1208\u0001";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE : {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER : {
                com.google.protobuf.Parser<DurationInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (DurationInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<DurationInfo>(DEFAULT_INSTANCE);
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

    static void assignActualDurationSec(
            DurationInfo instance,
            String value) {
        instance.setActualDurationSec(value);
    }
    static void assignRecommendedDurationSec(
            DurationInfo instance,
            String value) {
        instance.setRecommendedDurationSec(value);
    }


    private static final DurationInfo DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<DurationInfo> PARSER;

    private DurationInfo() {}

    static {
        DurationInfo defaultInstance = new DurationInfo();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                DurationInfo.class, defaultInstance);
    }
}
