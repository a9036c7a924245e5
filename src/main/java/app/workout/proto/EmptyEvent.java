package app.workout.proto;

public final class EmptyEvent extends com.google.protobuf.GeneratedMessageLite<EmptyEvent, EmptyEvent.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private EmptyEvent() {
  }

  private static final EmptyEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyEvent();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EmptyEvent.class, DEFAULT_INSTANCE);
  }

  static EmptyEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EmptyEvent> PARSER;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg_0,
      Object arg_1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EmptyEvent();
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
        com.google.protobuf.Parser<EmptyEvent> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyEvent.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<EmptyEvent>(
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
        EmptyEvent, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
