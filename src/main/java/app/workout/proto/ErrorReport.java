package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ErrorReport extends GeneratedMessageLite<ErrorReport, ErrorReport.Builder> implements MessageLiteOrBuilder {
  private ErrorReport() {}
  private int bitField0_;
  public static final int ERROR_FIELD_NUMBER = 1;
  private String error_ = "";
  private void setError(String value) {
    value.getClass();
    bitField0_ |= 1;
    error_ = value;
  }

  static ErrorReport getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ErrorReport.Builder newBuilder() {
    return (ErrorReport.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ErrorReport();
      case NEW_BUILDER:
        return new ErrorReport.Builder();
      case BUILD_MESSAGE_INFO:
        // field names are resolved reflectively by the message info
        Object[] objects = {"bitField0_", "error_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1208\u0000", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<ErrorReport> parser = PARSER;
        if (parser == null) {
          synchronized (ErrorReport.class) {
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

  private static final ErrorReport DEFAULT_INSTANCE;
  static {
    ErrorReport newInstance = new ErrorReport();
    DEFAULT_INSTANCE = newInstance;
    GeneratedMessageLite.registerDefaultInstance(ErrorReport.class, newInstance);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<ErrorReport, Builder>
			implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public Builder setError(String value) {
      copyOnWrite();
      applyError(instance, value);
      return this;
    }
  }

  static void applyError(ErrorReport instance, String value) {
    instance.setError(value);
  }
  private static volatile Parser<ErrorReport> PARSER;
}
