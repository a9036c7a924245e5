package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SourceRequest extends GeneratedMessageLite<SourceRequest, SourceRequest.Builder> implements MessageLiteOrBuilder {
  private SourceRequest() {}
  private int bitField0_;
  public static final int SOURCE_FIELD_NUMBER = 1;
  private long source_;
  private void setSource(long value) {
    bitField0_ |= 1;
    source_ = value;
  }

  static SourceRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SourceRequest.Builder newBuilder() {
    return (SourceRequest.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new SourceRequest();
      case NEW_BUILDER:
        return new SourceRequest.Builder();
      case BUILD_MESSAGE_INFO:
        // field names are resolved reflectively by the message info
        Object[] objects = {"bitField0_", "source_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<SourceRequest> parser = PARSER;
        if (parser == null) {
          synchronized (SourceRequest.class) {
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

  private static final SourceRequest DEFAULT_INSTANCE;
  static {
    SourceRequest newInstance = new SourceRequest();
    DEFAULT_INSTANCE = newInstance;
    GeneratedMessageLite.registerDefaultInstance(SourceRequest.class, newInstance);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<SourceRequest, Builder>
			implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public Builder setSource(long value) {
      copyOnWrite();
      applySource(instance, value);
      return this;
    }
  }

  static void applySource(SourceRequest instance, long value) {
    instance.setSource(value);
  }
  private static volatile Parser<SourceRequest> PARSER;
}
