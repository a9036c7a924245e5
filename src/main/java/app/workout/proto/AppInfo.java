package app.workout.proto;

/**
 * App info message
 */
public final class AppInfo extends
        com.google.protobuf.GeneratedMessageLite<AppInfo, AppInfo.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private AppInfo() {
    }

    static AppInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<AppInfo, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Application identifier
         * </pre>
         * <p>
         * <code>string app_id = 1;</code>
         *
         * @param value The appId to set.
         * @return This builder for chaining.
         */
        public Builder setAppId(String value) {
            copyOnWrite();
            applyAppId((AppInfo) instance, value);
            return this;
        }

        /**
         * <pre>
         * Application version
         * </pre>
         * <p>
         * <code>string app_version = 2;</code>
         *
         * @param value The appVersion to set.
         * @return This builder for chaining.
         */
        public Builder setAppVersion(String value) {
            copyOnWrite();
            applyAppVersion((AppInfo) instance, value);
            return this;
        }

        /**
         * <pre>
         * Platform information
         * </pre>
         * <p>
         * <code>string app_platform = 3;</code>
         *
         * @param value The appPlatform to set.
         * @return This builder for chaining.
         */
        public Builder setAppPlatform(String value) {
            copyOnWrite();
            applyAppPlatform((AppInfo) instance, value);
            return this;
        }
    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppInfo();
            }
            case NEW_BUILDER: {
                return new AppInfo.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "appId_",
                        "appVersion_",
                        "appPlatform_",
                };
                String info =
                        "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                            "\u1208\u0001\u0003\u1208\u0002";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo
                        (DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AppInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (AppInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static final AppInfo DEFAULT_INSTANCE;
    public static final int APP_ID_FIELD_NUMBER = 1;
    public static final int APP_VERSION_FIELD_NUMBER = 2;
    public static final int APP_PLATFORM_FIELD_NUMBER = 3;

    static {
        DEFAULT_INSTANCE = new AppInfo();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                AppInfo.class, DEFAULT_INSTANCE);
    }

    public static AppInfo.Builder newBuilder() {
        return (AppInfo.Builder) DEFAULT_INSTANCE
                .createBuilder();
    }
    private static volatile com.google.protobuf.Parser<AppInfo> PARSER;
    private int bitField0_;
    private String appId_ = "";
    private String appVersion_ = "";
    private String appPlatform_ = "";

    /**
     * <pre>
     * Application identifier
     * </pre>
     * <p>
     * <code>string app_id = 1;</code>
     */
    private static void applyAppId(AppInfo instance, String value) {
        value.getClass();
        instance.bitField0_ |= 1;
        instance.appId_ = value;
    }

    /**
     * <pre>
     * Application identifier
     * </pre>
     * <p>
     * <code>string app_id = 1;</code>
     */
    public String getAppId() {
        return appId_;
    }

    /**
     * <pre>
     * Application identifier
     * </pre>
     * <p>
     * <code>string app_id = 1;</code>
     */
    public boolean hasAppId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * <pre>
     * Application version
     * </pre>
     * <p>
     * <code>string app_version = 2;</code>
     */
    private static void applyAppVersion(AppInfo instance, String value) {
        value.getClass();
        instance.bitField0_ |= 2;
        instance.appVersion_ = value;
    }

    /**
     * <pre>
     * Application version
     * </pre>
     * <p>
     * <code>string app_version = 2;</code>
     */
    public String getAppVersion() {
        return appVersion_;
    }

    /**
     * <pre>
     * Application version
     * </pre>
     * <p>
     * <code>string app_version = 2;</code>
     */
    public boolean hasAppVersion() {
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * <pre>
     * Platform information
     * </pre>
     * <p>
     * <code>string app_platform = 3;</code>
     */
    private static void applyAppPlatform(AppInfo instance, String value) {
        value.getClass();
        instance.bitField0_ |= 4;
        instance.appPlatform_ = value;
    }

    /**
     * <pre>
     * Platform information
     * </pre>
     * <p>
     * <code>string app_platform = 3;</code>
     */
    public String getAppPlatform() {
        return appPlatform_;
    }

    /**
     * <pre>
     * Platform information
     * </pre>
     * <p>
     * <code>string app_platform = 3;</code>
     */
    public boolean hasAppPlatform() {
        return (bitField0_ & 0x00000004) != 0;
    }
}
