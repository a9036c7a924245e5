package app.workout.proto;

public final class DurationReport extends com.google.protobuf.GeneratedMessageLite<DurationReport, DurationReport.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int ESTIMATED_DURATION_FIELD_NUMBER = 1;
  private String estimatedDuration_;

  public static final int ACTUAL_DURATION_FIELD_NUMBER = 2;
  private String actualDuration_;

  private DurationReport() {
    estimatedDuration_ = "";
    actualDuration_ = "";
  }

  private static final DurationReport DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DurationReport();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DurationReport.class, DEFAULT_INSTANCE);
  }

  static DurationReport getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DurationReport> PARSER;

  private void setActualDuration(
      String value) {
    Class<?> valueClass = value.getClass();

    bitField0_ |= 0x00000002;
    actualDuration_ = value;
  }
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
        return new DurationReport();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "estimatedDuration_",
            "actualDuration_",
          };
          String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
              "\u1208\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<DurationReport> parser = PARSER;
        if (parser == null) {
          synchronized (DurationReport.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<DurationReport>(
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
        DurationReport, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setActualDuration(
        String value) {
      copyOnWrite();
      instance.setActualDuration(value);
      return this;
    }

    public Builder setEstimatedDuration(
        String value) {
      copyOnWrite();
      instance.setEstimatedDuration(value);
      return this;
    }
  }

}
