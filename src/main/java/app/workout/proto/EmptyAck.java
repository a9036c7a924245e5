package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmptyAck extends GeneratedMessageLite<EmptyAck, EmptyAck.Builder> implements MessageLiteOrBuilder {
  private EmptyAck() {}

  static EmptyAck getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EmptyAck();
      case NEW_BUILDER:
        return new EmptyAck.Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<EmptyAck> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyAck.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default: break;
    }
    throw new UnsupportedOperationException();
  }

  private static final EmptyAck DEFAULT_INSTANCE;
  static {
    EmptyAck newInstance = new EmptyAck();
    DEFAULT_INSTANCE = newInstance;
    GeneratedMessageLite.registerDefaultInstance(EmptyAck.class, newInstance);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<EmptyAck, Builder>
			implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile Parser<EmptyAck> PARSER;
}
