package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProcessResult extends GeneratedMessageLite<ProcessResult, ProcessResult.Builder> implements MessageLiteOrBuilder {
  private ProcessResult() {}
  private int bitField0_;
  public static final int STATUS_FIELD_NUMBER = 1;
  private long status_;

  public static final int SOURCE_FIELD_NUMBER = 2;
  private long source_;

  public static final int FILENAME_FIELD_NUMBER = 3;
  private String filename_ = "";

  public static final int DURATION_FIELD_NUMBER = 4;
  private String duration_ = "";

  static ProcessResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ProcessResult();
      case NEW_BUILDER:
        return new ProcessResult.Builder();
      case BUILD_MESSAGE_INFO:
        // field names are resolved reflectively by the message info
        Object[] objects = {"bitField0_", "status_", "source_", "filename_", "duration_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
            "\u1002\u0001\u0003\u1208\u0002\u0004\u1208\u0003", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<ProcessResult> parser = PARSER;
        if (parser == null) {
          synchronized (ProcessResult.class) {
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

  private static final ProcessResult DEFAULT_INSTANCE;
  static {
    ProcessResult newInstance = new ProcessResult();
    DEFAULT_INSTANCE = newInstance;
    GeneratedMessageLite.registerDefaultInstance(ProcessResult.class, newInstance);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<ProcessResult, Builder>
			implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile Parser<ProcessResult> PARSER;
}
