package app.workout.proto;

public final class EstimatedDurationEvent extends com.google.protobuf.GeneratedMessageLite<EstimatedDurationEvent, EstimatedDurationEvent.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int ESTIMATED_DURATION_FIELD_NUMBER = 1;
  private String estimatedDuration_;

  private EstimatedDurationEvent() {
    estimatedDuration_ = "";
  }

  private static final EstimatedDurationEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EstimatedDurationEvent();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EstimatedDurationEvent.class, DEFAULT_INSTANCE);
  }

  static EstimatedDurationEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EstimatedDurationEvent> PARSER;

  private void setEstimatedDuration(
      String value) {
    Class<?> valueClass = value.getClass();

    bitField0_ |= 0x00000001;
    estimatedDuration_ = value;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg_0,
      Object arg_1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EstimatedDurationEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "estimatedDuration_",
          };
          String info = "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1208\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<EstimatedDurationEvent> parser = PARSER;
        if (parser == null) {
          synchronized (EstimatedDurationEvent.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<EstimatedDurationEvent>(
                          DEFAULT_INSTANCE);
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

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        EstimatedDurationEvent, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setEstimatedDuration(
        String value) {
      copyOnWrite();
      instance.setEstimatedDuration(value);
      return this;
    }
  }

}
