package app.workout.proto;

public final class PermissionGrantEvent extends com.google.protobuf.GeneratedMessageLite<PermissionGrantEvent, PermissionGrantEvent.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int TYPE_FIELD_NUMBER = 1;
  private long type_;

  public static final int GRANTED_FIELD_NUMBER = 2;
  private boolean granted_;

  public static final int SOURCE_FIELD_NUMBER = 3;
  private long source_;

  private PermissionGrantEvent() {
  }

  private static final PermissionGrantEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PermissionGrantEvent();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PermissionGrantEvent.class, DEFAULT_INSTANCE);
  }

  static PermissionGrantEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PermissionGrantEvent> PARSER;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg_0,
      Object arg_1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PermissionGrantEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "type_",
            "granted_",
            "source_",
          };
          String info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
              "\u1007\u0001\u0003\u1002\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PermissionGrantEvent> parser = PARSER;
        if (parser == null) {
          synchronized (PermissionGrantEvent.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<PermissionGrantEvent>(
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
        PermissionGrantEvent, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
