package app.workout.proto;

public final class WorkoutRestStartMessage extends
    com.google.protobuf.GeneratedMessageLite<
        WorkoutRestStartMessage, WorkoutRestStartMessage.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private WorkoutRestStartMessage() {
    recommendedDurationSec_ = "";
  }
  private int bitField0_;
  public static final int RECOMMENDED_DURATION_SEC_FIELD_NUMBER = 1;
  private String recommendedDurationSec_;
  private void setRecommendedDurationSec(
      String value) {
    value.getClass();
    bitField0_ |= 0x00000001;
    recommendedDurationSec_ = value;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        WorkoutRestStartMessage, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setRecommendedDurationSec(
        String value) {
      copyOnWrite();
      instance.setRecommendedDurationSec(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new WorkoutRestStartMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names are looked up reflectively by the runtime.
          Object[] objects = new Object[] {
            "bitField0_",
            "recommendedDurationSec_",
          };
          String info =
              "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1208\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<WorkoutRestStartMessage> parser = PARSER;
        if (parser == null) {
          synchronized (WorkoutRestStartMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<WorkoutRestStartMessage>(
                      DEFAULT_INSTANCE);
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
  private static final WorkoutRestStartMessage DEFAULT_INSTANCE;
  static {
    WorkoutRestStartMessage defaultInstance = new WorkoutRestStartMessage();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      WorkoutRestStartMessage.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<WorkoutRestStartMessage> PARSER;

}
