package perf.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ClientInfo
        extends GeneratedMessageLite<ClientInfo, ClientInfo.Builder>
        implements MessageLiteOrBuilder {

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
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new ClientInfo();
        GeneratedMessageLite.registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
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
        return (Builder) ClientInfo.DEFAULT_INSTANCE.createBuilder();
    }

    public static ClientInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ClientInfo) GeneratedMessageLite.parseFrom(ClientInfo.DEFAULT_INSTANCE, data);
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
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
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
                return GeneratedMessageLite.newMessageInfo(
                        ClientInfo.DEFAULT_INSTANCE,
                        "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                            "\u0003\u1208\u0000\u0004\u1208\u0001\u0005\u1002\u0002",
                        objects);
            case NEW_MUTABLE_INSTANCE:
                return new ClientInfo();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return ClientInfo.DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = ClientInfo.PARSER;
                if (parser == null) {
                    synchronized (ClientInfo.class) {
                        parser = ClientInfo.PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(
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

    public static final class Builder extends GeneratedMessageLite.Builder<ClientInfo, ClientInfo.Builder>
            implements MessageLiteOrBuilder {

        private Builder() {
            super(ClientInfo.getDefaultInstance());
        }

        public Builder setBatchId(String value) {
            this.copyOnWrite();
            ClientInfo.setBatchIdAccessor((ClientInfo) this.instance, value);
            return this;
        }

        public Builder setCountryCode(String value) {
            this.copyOnWrite();
            ClientInfo.setCountryCodeAccessor((ClientInfo) this.instance, value);
            return this;
        }

        public Builder setInstanceId(String value) {
            this.copyOnWrite();
            ClientInfo.setInstanceIdAccessor((ClientInfo) this.instance, value);
            return this;
        }

        public Builder setLocale(String value) {
            this.copyOnWrite();
            ClientInfo.setLocaleAccessor((ClientInfo) this.instance, value);
            return this;
        }

        public Builder setUtcOffset(long value) {
            this.copyOnWrite();
            ClientInfo.setUtcOffsetAccessor((ClientInfo) this.instance, value);
            return this;
        }
    }
}
