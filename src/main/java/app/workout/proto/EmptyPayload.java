package app.workout.proto;

public final class EmptyPayload extends com.google.protobuf.GeneratedMessageLite<EmptyPayload, EmptyPayload.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private EmptyPayload() {
  }

  private static final EmptyPayload DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyPayload();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EmptyPayload.class, DEFAULT_INSTANCE);
  }

  static EmptyPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EmptyPayload> PARSER;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg_0,
      Object arg_1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EmptyPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<EmptyPayload> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyPayload.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<EmptyPayload>(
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
        EmptyPayload, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
