package app.workout.proto;

public final class UserInfo extends com.google.protobuf.GeneratedMessageLite<UserInfo, UserInfo.UserInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private int bitField0_;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private String userId_ = "";

    public static UserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static UserInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getUserId() {
        return userId_;
    }

    public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    private void setUserId(String userId) {
        userId.getClass();
        bitField0_ |= 0x00000001;
        userId_ = userId;
    }

    public static final class UserInfoBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
            UserInfo, UserInfoBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private UserInfoBuilder() {
            super(UserInfo.defaultInstance());
        }
        public UserInfoBuilder setUserId(String value) {
            copyOnWrite();
            assignUserId(instance, value);
            return this;
        }
    }

    static void assignUserId(
            UserInfo instance,
            String value) {
        instance.setUserId(value);
    }

    public static UserInfoBuilder newBuilder() {
        return (UserInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE : {
                return new UserInfo();
            }
            case NEW_BUILDER : {
                return new UserInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "userId_",
                };
                String info =
                        "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1208\u0000";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE : {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER : {
                com.google.protobuf.Parser<UserInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (UserInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<UserInfo>(DEFAULT_INSTANCE);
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


    private static final UserInfo DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<UserInfo> PARSER;

    private UserInfo() {}

    static {
        UserInfo defaultInstance = new UserInfo();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                UserInfo.class, defaultInstance);
    }
}
