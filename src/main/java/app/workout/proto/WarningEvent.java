package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class WarningEvent
    extends GeneratedMessageLite<WarningEvent, WarningEvent.WarningEventBuilder>
    implements com.google.protobuf.MessageLiteOrBuilder {

  public static final int RESULT_FIELD_NUMBER = 3;

  public static final int SOURCE_FIELD_NUMBER = 2;

  public static final int WARNING_TYPE_FIELD_NUMBER = 1;

  private static volatile com.google.protobuf.Parser PARSER;

  private static final WarningEvent DEFAULT_INSTANCE;

  private int bitField0_;

  private long result_;

  private long source_;

  private long warningType_;

  private WarningEvent() {
    super();
  }

  static void applyResult(WarningEvent instance, long value) {
    instance.setResult(value);
  }

  static void applySource(WarningEvent instance, long value) {
    instance.setSource(value);
  }

  static void applyWarningType(WarningEvent instance, long value) {
    instance.setWarningType(value);
  }

  static WarningEvent defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static WarningEvent.WarningEventBuilder newBuilder() {
    return (WarningEvent.WarningEventBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private void setResult(long value) {
    bitField0_ |= 4;
    result_ = value;
  }

  private void setSource(long value) {
    bitField0_ |= 2;
    source_ = value;
  }

  private void setWarningType(long value) {
    bitField0_ |= 1;
    warningType_ = value;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new WarningEvent();
      case NEW_BUILDER:
        return new WarningEvent.WarningEventBuilder();
      case BUILD_MESSAGE_INFO:
        {
          // Field names are resolved reflectively by the message schema.
          Object[] objects = {
            "bitField0_",
            "warningType_",
            "source_",
            "result_"
          };
          String info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
              "\u1002\u0001\u0003\u1002\u0002";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              info,
              objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<WarningEvent> parser = PARSER;
          if (parser == null) {
            synchronized (WarningEvent.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<WarningEvent>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  static {
    DEFAULT_INSTANCE = new WarningEvent();
    GeneratedMessageLite.registerDefaultInstance(WarningEvent.class, DEFAULT_INSTANCE);
  }

  public static final class WarningEventBuilder extends GeneratedMessageLite.Builder<WarningEvent, WarningEvent.WarningEventBuilder>
      implements com.google.protobuf.MessageLiteOrBuilder {

    private WarningEventBuilder() {
      super(WarningEvent.defaultInstance());
    }

    public WarningEvent.WarningEventBuilder setResult(long value) {
      copyOnWrite();
      applyResult((WarningEvent) instance, value);
      return this;
    }

    public WarningEvent.WarningEventBuilder setSource(long value) {
      copyOnWrite();
      applySource((WarningEvent) instance, value);
      return this;
    }

    public WarningEvent.WarningEventBuilder setWarningType(long value) {
      copyOnWrite();
      applyWarningType((WarningEvent) instance, value);
      return this;
    }
  }
}
