package app.workout.proto;

public final class SettingUpdateEvent extends com.google.protobuf.GeneratedMessageLite<SettingUpdateEvent, SettingUpdateEvent.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int PREVIOUS_FIELD_NUMBER = 1;
  private String previous_;

  public static final int UPDATED_FIELD_NUMBER = 2;
  private String updated_;

  public static final int TRIGGERED_BY_FIELD_NUMBER = 3;
  private String triggeredBy_;

  private SettingUpdateEvent() {
    previous_ = "";
    updated_ = "";
    triggeredBy_ = "";
  }

  private static final SettingUpdateEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SettingUpdateEvent();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SettingUpdateEvent.class, DEFAULT_INSTANCE);
  }

  static SettingUpdateEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SettingUpdateEvent> PARSER;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg_0,
      Object arg_1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SettingUpdateEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "previous_",
            "updated_",
            "triggeredBy_",
          };
          String info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
              "\u1208\u0001\u0003\u1208\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SettingUpdateEvent> parser = PARSER;
        if (parser == null) {
          synchronized (SettingUpdateEvent.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<SettingUpdateEvent>(
                          DEFAULT_INSTANCE);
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

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        SettingUpdateEvent, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
