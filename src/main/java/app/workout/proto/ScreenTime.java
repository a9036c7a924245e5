package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ScreenTime extends GeneratedMessageLite<ScreenTime, ScreenTime.Builder> implements MessageLiteOrBuilder {
  private ScreenTime() {}
  private int bitField0_;
  public static final int SCREEN_FIELD_NUMBER = 1;
  private long screen_;
  private void setScreen(long value) {
    bitField0_ |= 1;
    screen_ = value;
  }

  public static final int SECONDS_FIELD_NUMBER = 2;
  private String seconds_ = "";
  private void setSeconds(String value) {
    value.getClass();
    bitField0_ |= 2;
    seconds_ = value;
  }

  static ScreenTime getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ScreenTime.Builder newBuilder() {
    return (ScreenTime.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ScreenTime();
      case NEW_BUILDER:
        return new ScreenTime.Builder();
      case BUILD_MESSAGE_INFO:
        // field names are resolved reflectively by the message info
        Object[] objects = {"bitField0_", "screen_", "seconds_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
            "\u1208\u0001", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<ScreenTime> parser = PARSER;
        if (parser == null) {
          synchronized (ScreenTime.class) {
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

  private static final ScreenTime DEFAULT_INSTANCE;
  static {
    ScreenTime newInstance = new ScreenTime();
    DEFAULT_INSTANCE = newInstance;
    GeneratedMessageLite.registerDefaultInstance(ScreenTime.class, newInstance);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<ScreenTime, Builder>
			implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public Builder setScreen(long value) {
      copyOnWrite();
      applyScreen(instance, value);
      return this;
    }

    public Builder setSeconds(String value) {
      copyOnWrite();
      applySeconds(instance, value);
      return this;
    }

    public long getScreen() {
      return ((ScreenTime) instance).screen_;
    }

    public String getSeconds() {
      return ((ScreenTime) instance).seconds_;
    }
  }

  static void applyScreen(ScreenTime instance, long value) {
    instance.setScreen(value);
  }
  static void applySeconds(ScreenTime instance, String value) {
    instance.setSeconds(value);
  }
  private static volatile Parser<ScreenTime> PARSER;
}
