package app.workout.proto;

public final class DeviceInfo extends com.google.protobuf.GeneratedMessageLite<DeviceInfo, DeviceInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int DEVICE_BRAND_FIELD_NUMBER = 1;
    public static final int DEVICE_CARRIER_FIELD_NUMBER = 3;
    public static final int DEVICE_MODEL_FIELD_NUMBER = 2;
    private static final DeviceInfo DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<DeviceInfo> PARSER;
    private int bitField0_;
    private String deviceBrand_ = "";
    private String deviceCarrier_ = "";
    private String deviceModel_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DeviceInfo, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DeviceInfo.DEFAULT_INSTANCE);
        }

        public Builder setDeviceBrand(String value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setDeviceBrand(value);
            return this;
        }

        public Builder setDeviceCarrier(String value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setDeviceCarrier(value);
            return this;
        }

        public Builder setDeviceModel(String value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setDeviceModel(value);
            return this;
        }
    }

    static {
        DeviceInfo defaultInstance = new DeviceInfo();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, defaultInstance);
    }

    private DeviceInfo() {
    }

    private void setDeviceBrand(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.deviceBrand_ = value;
    }

    private void setDeviceCarrier(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.deviceCarrier_ = value;
    }

    private void setDeviceModel(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.deviceModel_ = value;
    }

    public static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    // Answers the protobuf-lite runtime's per-type requests.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                    "\u1208\u0001\u0003\u1208\u0002", new Object[]{"bitField0_", "deviceBrand_", "deviceModel_", "deviceCarrier_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<DeviceInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getDeviceBrand() {
        return this.deviceBrand_;
    }

    public String getDeviceCarrier() {
        return this.deviceCarrier_;
    }

    public String getDeviceModel() {
        return this.deviceModel_;
    }

    public boolean hasDeviceBrand() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasDeviceCarrier() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasDeviceModel() {
        return (this.bitField0_ & 2) != 0;
    }
}
