package perf.proto;

import com.google.protobuf.Q_2;
import com.google.protobuf.Y_2;
import com.google.protobuf.w_2;

public final class ClientInfo
        extends w_2
        implements Q_2 {

    private static final ClientInfo DEFAULT_INSTANCE;
    private int bitField0_;
    public static final int INSTANCE_ID_FIELD_NUMBER = 1;
    private String instanceId_;
    public static final int BATCH_ID_FIELD_NUMBER = 2;
    private String batchId_;
    public static final int COUNTRY_CODE_FIELD_NUMBER = 3;
    private String countryCode_;
    public static final int LOCALE_FIELD_NUMBER = 4;
    private String locale_;
    public static final int UTC_OFFSET_FIELD_NUMBER = 5;
    private long utcOffset_;
    private static volatile Y_2 PARSER;

    static {
        DEFAULT_INSTANCE = new ClientInfo();
        w_2.e0(ClientInfo.class, DEFAULT_INSTANCE);
    }

    private ClientInfo() {
        this.instanceId_ = "";
        this.batchId_ = "";
        this.countryCode_ = "";
        this.locale_ = "";
    }

    static void setBatchIdAccessor(ClientInfo clientInfo, String string) {
        clientInfo.setBatchId(string);
    }

    static void setCountryCodeAccessor(ClientInfo clientInfo, String string) {
        clientInfo.setCountryCode(string);
    }

    static void setInstanceIdAccessor(ClientInfo clientInfo, String string) {
        clientInfo.setInstanceId(string);
    }

    static void setLocaleAccessor(ClientInfo clientInfo, String string) {
        clientInfo.setLocale(string);
    }

    static void setUtcOffsetAccessor(ClientInfo clientInfo, long l) {
        clientInfo.setUtcOffset(l);
    }

    static ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) ClientInfo.DEFAULT_INSTANCE.D();
    }

    public static ClientInfo parseFrom(byte[] data) {
        return (ClientInfo) w_2.c0(ClientInfo.DEFAULT_INSTANCE, data);
    }

    private void setBatchId(String string) {
        string.getClass();
        this.batchId_ = string;
    }

    private void setCountryCode(String string) {
        string.getClass();
        this.bitField0_ = 1 | this.bitField0_;
        this.countryCode_ = string;
    }

    private void setInstanceId(String string) {
        string.getClass();
        this.instanceId_ = string;
    }

    private void setLocale(String locale) {
        locale.getClass();
        this.bitField0_ = 2 | this.bitField0_;
        this.locale_ = locale;
    }

    private void setUtcOffset(long l) {
        this.bitField0_ = 4 | this.bitField0_;
        this.utcOffset_ = l;
    }

    @Override
    protected final Object G(w_2.g_2 method,
                             Object arg0,
                             Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_",
                        "instanceId_",
                        "batchId_",
                        "countryCode_",
                        "locale_",
                        "utcOffset_"};
                return w_2.Z(
                        ClientInfo.DEFAULT_INSTANCE,
                        "",
                        objects);
            case NEW_MUTABLE_INSTANCE:
                return new ClientInfo();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return ClientInfo.DEFAULT_INSTANCE;
            case GET_PARSER:
                Y_2 parser = ClientInfo.PARSER;
                if (parser == null) {
                    synchronized (ClientInfo.class) {
                        parser = ClientInfo.PARSER;
                        if (parser == null) {
                            parser =
                                    new w_2.b_2(
                                            ClientInfo.DEFAULT_INSTANCE);
                            ClientInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends w_2.a_2
            implements Q_2 {

        private Builder() {
            super(ClientInfo.getDefaultInstance());
        }

        public Builder setBatchId(String value) {
            this.y();
            ClientInfo.setBatchIdAccessor((ClientInfo) this.c, value);
            return this;
        }

        public Builder setCountryCode(String value) {
            this.y();
            ClientInfo.setCountryCodeAccessor((ClientInfo) this.c, value);
            return this;
        }

        public Builder setInstanceId(String value) {
            this.y();
            ClientInfo.setInstanceIdAccessor((ClientInfo) this.c, value);
            return this;
        }

        public Builder setLocale(String value) {
            this.y();
            ClientInfo.setLocaleAccessor((ClientInfo) this.c, value);
            return this;
        }

        public Builder setUtcOffset(long value) {
            this.y();
            ClientInfo.setUtcOffsetAccessor((ClientInfo) this.c, value);
            return this;
        }
    }
}
