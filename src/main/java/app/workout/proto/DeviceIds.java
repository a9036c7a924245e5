package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class DeviceIds
    extends GeneratedMessageLite<DeviceIds, DeviceIds.DeviceIdsBuilder>
    implements com.google.protobuf.MessageLiteOrBuilder {

  public static final int GAID_FIELD_NUMBER = 3;

  public static final int IDFA_FIELD_NUMBER = 1;

  public static final int IDFV_FIELD_NUMBER = 2;

  private static volatile com.google.protobuf.Parser PARSER;

  private static final DeviceIds DEFAULT_INSTANCE;

  private int bitField0_;

  private String gaid_;

  private String idfa_;

  private String idfv_;

  private DeviceIds() {
    super();
    gaid_ = "";
    idfa_ = "";
    idfv_ = "";
  }

  static void applyGaid(DeviceIds instance, String value) {
    instance.setGaid(value);
  }

  static void applyIdfa(DeviceIds instance, String value) {
    instance.setIdfa(value);
  }

  static void applyIdfv(DeviceIds instance, String value) {
    instance.setIdfv(value);
  }

  static DeviceIds defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DeviceIds getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DeviceIds.DeviceIdsBuilder newBuilder() {
    return (DeviceIds.DeviceIdsBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private void setGaid(String value) {
    value.getClass();
    bitField0_ |= 4;
    gaid_ = value;
  }

  private void setIdfa(String value) {
    value.getClass();
    bitField0_ |= 1;
    idfa_ = value;
  }

  private void setIdfv(String value) {
    value.getClass();
    bitField0_ |= 2;
    idfv_ = value;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new DeviceIds();
      case NEW_BUILDER:
        return new DeviceIds.DeviceIdsBuilder();
      case BUILD_MESSAGE_INFO:
        {
          // Field names are resolved reflectively by the message schema.
          Object[] objects = {
            "bitField0_",
            "idfa_",
            "idfv_",
            "gaid_"
          };
          String info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
              "\u1208\u0001\u0003\u1208\u0002";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              info,
              objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<DeviceIds> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceIds.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<DeviceIds>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  public String getGaid() {
    return gaid_;
  }

  public String getIdfa() {
    return idfa_;
  }

  public String getIdfv() {
    return idfv_;
  }

  public boolean hasGaid() {
    return (bitField0_ & 4) != 0;
  }

  public boolean hasIdfa() {
    return (bitField0_ & 1) != 0;
  }

  public boolean hasIdfv() {
    return (bitField0_ & 2) != 0;
  }

  static {
    DEFAULT_INSTANCE = new DeviceIds();
    GeneratedMessageLite.registerDefaultInstance(DeviceIds.class, DEFAULT_INSTANCE);
  }

  public static final class DeviceIdsBuilder extends GeneratedMessageLite.Builder<DeviceIds, DeviceIds.DeviceIdsBuilder>
      implements com.google.protobuf.MessageLiteOrBuilder {

    private DeviceIdsBuilder() {
      super(DeviceIds.defaultInstance());
    }

    public DeviceIds.DeviceIdsBuilder setGaid(String value) {
      copyOnWrite();
      applyGaid((DeviceIds) instance, value);
      return this;
    }

    public DeviceIds.DeviceIdsBuilder setIdfa(String value) {
      copyOnWrite();
      applyIdfa((DeviceIds) instance, value);
      return this;
    }

    public DeviceIds.DeviceIdsBuilder setIdfv(String value) {
      copyOnWrite();
      applyIdfv((DeviceIds) instance, value);
      return this;
    }
  }
}
