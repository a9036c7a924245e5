package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmptyRequest extends GeneratedMessageLite<EmptyRequest, EmptyRequest.Builder> implements MessageLiteOrBuilder {
  private EmptyRequest() {}

  static EmptyRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EmptyRequest.Builder newBuilder() {
    return (EmptyRequest.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EmptyRequest();
      case NEW_BUILDER:
        return new EmptyRequest.Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<EmptyRequest> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyRequest.class) {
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

  private static final EmptyRequest DEFAULT_INSTANCE;
  static {
    EmptyRequest newInstance = new EmptyRequest();
    DEFAULT_INSTANCE = newInstance;
    GeneratedMessageLite.registerDefaultInstance(EmptyRequest.class, newInstance);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<EmptyRequest, Builder>
			implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile Parser<EmptyRequest> PARSER;
}
