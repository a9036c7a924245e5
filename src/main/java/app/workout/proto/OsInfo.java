package app.workout.proto;

public final class OsInfo extends com.google.protobuf.GeneratedMessageLite<OsInfo, OsInfo.OsInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private int bitField0_;
    public static final int OS_NAME_FIELD_NUMBER = 1;
    private String osName_ = "";

    public static final int OS_VERSION_FIELD_NUMBER = 2;
    private String osVersion_ = "";

    private void setOsName(String osName) {
        osName.getClass();

        this.osName_ = osName;
        bitField0_ |= 0x00000001;
    }

    public static OsInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class OsInfoBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
            OsInfo, OsInfoBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private OsInfoBuilder() {
            super(OsInfo.defaultInstance());
        }
        public OsInfoBuilder setOsName(String value) {
            copyOnWrite();
            assignOsName(instance, value);
            return this;
        }
        public OsInfoBuilder setOsVersion(String value) {
            copyOnWrite();
            assignOsVersion(instance, value);
            return this;
        }
    }

    static void assignOsName(
            OsInfo instance,
            String value) {
        instance.setOsName(value);
    }
    static void assignOsVersion(
            OsInfo instance,
            String value) {
        instance.setOsVersion(value);
    }

    static OsInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static OsInfoBuilder newBuilder() {
        return (OsInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE : {
                return new OsInfo();
            }
            case NEW_BUILDER : {
                return new OsInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "osName_",
                        "osVersion_",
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
                com.google.protobuf.Parser<OsInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (OsInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<OsInfo>(DEFAULT_INSTANCE);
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


    public String getOsName() {
        return osName_;
    }

    public String getOsVersion() {
        return osVersion_;
    }

    public boolean hasOsName() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public boolean hasOsVersion() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    private void setOsVersion(String osVersion) {
        osVersion.getClass();
        bitField0_ |= 0x00000002;
        osVersion_ = osVersion;
    }

    private static final OsInfo DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<OsInfo> PARSER;

    private OsInfo() {}

    static {
        OsInfo defaultInstance = new OsInfo();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                OsInfo.class, defaultInstance);
    }
}
