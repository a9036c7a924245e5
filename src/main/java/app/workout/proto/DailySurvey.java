package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DailySurvey extends GeneratedMessageLite<DailySurvey, DailySurvey.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  public static final int SURVEY_DAY_FIELD_NUMBER = 1;
  private long surveyDay_;

  private DailySurvey() {
  }

  private void setSurveyDay(long value) {
    bitField0_ |= 0x00000001;
    surveyDay_ = value;
  }

  static DailySurvey defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DailySurvey.Builder newBuilder() {
    return (DailySurvey.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  static void applySurveyDay(DailySurvey message, long value) {
    message.setSurveyDay(value);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<DailySurvey, DailySurvey.Builder>
      implements MessageLiteOrBuilder {
    private Builder() {
      super(DailySurvey.defaultInstance());
    }

    public Builder setSurveyDay(long value) {
      copyOnWrite();
      DailySurvey.applySurveyDay((DailySurvey) instance, value);
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DailySurvey();
      }
      case NEW_BUILDER: {
        return new DailySurvey.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "surveyDay_",
          };
          String info = "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (DailySurvey.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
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


  private static final DailySurvey DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DailySurvey();
  }
  static {
    GeneratedMessageLite.registerDefaultInstance(
        DailySurvey.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser PARSER;
}
