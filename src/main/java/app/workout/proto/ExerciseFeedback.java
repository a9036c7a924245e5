package app.workout.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExerciseFeedback extends GeneratedMessageLite<ExerciseFeedback, ExerciseFeedback.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  public static final int INTENSITY_FIELD_NUMBER = 1;
  private long intensity_;
  public static final int RATE_FIELD_NUMBER = 2;
  private long rate_;
  private int additionalFeedbackOptionsMemoizedSerializedSize = -1;
  public static final int ADDITIONAL_FEEDBACK_OPTIONS_FIELD_NUMBER = 3;
  private Internal.LongList
      additionalFeedbackOptions_ = GeneratedMessageLite.emptyLongList();
  public static final int COMMENT_FIELD_NUMBER = 4;
  private String comment_ = "";

  private ExerciseFeedback() {
  }

  private void setIntensity(long value) {
    bitField0_ |= 0x00000001;
    intensity_ = value;
  }

  private void setRate(long value) {
    bitField0_ |= 0x00000002;
    rate_ = value;
  }

  private void ensureAdditionalFeedbackOptionsMutable() {
    Internal.LongList tmp =
        additionalFeedbackOptions_;
    if (!tmp.isModifiable()) {
      additionalFeedbackOptions_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setComment(
      String value) {
    value.getClass();
    bitField0_ |= 0x00000004;
    comment_ = value;
  }

  static ExerciseFeedback defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ExerciseFeedback.Builder newBuilder() {
    return (ExerciseFeedback.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  static void applyIntensity(ExerciseFeedback message, long value) {
    message.setIntensity(value);
  }

  static void applyRate(ExerciseFeedback message, long value) {
    message.setRate(value);
  }

  static void applyAdditionalFeedbackOptions(
      ExerciseFeedback message, Iterable value) {
    message.addAllAdditionalFeedbackOptions(value);
  }

  private void addAllAdditionalFeedbackOptions(
      Iterable values) {
    ensureAdditionalFeedbackOptionsMutable();
    AbstractMessageLite.addAll(values, additionalFeedbackOptions_);
  }

  static void applyComment(ExerciseFeedback message, String value) {
    message.setComment(value);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<ExerciseFeedback, ExerciseFeedback.Builder>
      implements MessageLiteOrBuilder {
    private Builder() {
      super(ExerciseFeedback.defaultInstance());
    }

    public Builder setIntensity(long value) {
      copyOnWrite();
      ExerciseFeedback.applyIntensity((ExerciseFeedback) instance, value);
      return this;
    }

    public Builder setRate(long value) {
      copyOnWrite();
      ExerciseFeedback.applyRate((ExerciseFeedback) instance, value);
      return this;
    }

    public Builder addAllAdditionalFeedbackOptions(
        Iterable value) {
      copyOnWrite();
      ExerciseFeedback.applyAdditionalFeedbackOptions((ExerciseFeedback) instance, value);
      return this;
    }

    public Builder setComment(String value) {
      copyOnWrite();
      ExerciseFeedback.applyComment((ExerciseFeedback) instance, value);
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ExerciseFeedback();
      }
      case NEW_BUILDER: {
        return new ExerciseFeedback.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "intensity_",
            "rate_",
            "additionalFeedbackOptions_",
            "comment_",
          };
          String info = "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u1002\u0000\u0002" +
              "\u1002\u0001\u0003%\u0004\u1208\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (ExerciseFeedback.class) {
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


  private static final ExerciseFeedback DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ExerciseFeedback();
  }
  static {
    GeneratedMessageLite.registerDefaultInstance(
        ExerciseFeedback.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser PARSER;
}
