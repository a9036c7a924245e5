package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SuccessResponse extends GeneratedMessageLite<SuccessResponse, SuccessResponse.Builder> implements MessageLiteOrBuilder {
  private SuccessResponse() {}
  private int bitField0_;
  public static final int SUCCESS_FIELD_NUMBER = 1;
  private boolean success_;
  private void setSuccess(boolean value) {
    bitField0_ |= 1;
    success_ = value;
  }

  static SuccessResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SuccessResponse.Builder newBuilder() {
    return (SuccessResponse.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new SuccessResponse();
      case NEW_BUILDER:
        return new SuccessResponse.Builder();
      case BUILD_MESSAGE_INFO:
        // field names are resolved reflectively by the message info
        Object[] objects = {"bitField0_", "success_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<SuccessResponse> parser = PARSER;
        if (parser == null) {
          synchronized (SuccessResponse.class) {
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

  private static final SuccessResponse DEFAULT_INSTANCE;
  static {
    SuccessResponse newInstance = new SuccessResponse();
    DEFAULT_INSTANCE = newInstance;
    GeneratedMessageLite.registerDefaultInstance(SuccessResponse.class, newInstance);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<SuccessResponse, Builder>
			implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public Builder setSuccess(boolean value) {
      copyOnWrite();
      applySuccess(instance, value);
      return this;
    }
  }

  static void applySuccess(SuccessResponse instance, boolean value) {
    instance.setSuccess(value);
  }
  private static volatile Parser<SuccessResponse> PARSER;
}
