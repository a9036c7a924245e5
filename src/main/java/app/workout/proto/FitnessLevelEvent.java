package app.workout.proto;

public final class FitnessLevelEvent extends com.google.protobuf.GeneratedMessageLite<FitnessLevelEvent, FitnessLevelEvent.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int FITNESS_LEVEL_FIELD_NUMBER = 1;
  private long fitnessLevel_;

  public static final int SOURCE_FIELD_NUMBER = 2;
  private long source_;

  private FitnessLevelEvent() {
  }

  private static final FitnessLevelEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new FitnessLevelEvent();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(FitnessLevelEvent.class, DEFAULT_INSTANCE);
  }

  static FitnessLevelEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<FitnessLevelEvent> PARSER;

  private void setFitnessLevel(
      long value) {
      bitField0_ |= 0x00000001;
      fitnessLevel_ = value;
    }
  private void setSource(
      long value) {
      bitField0_ |= 0x00000002;
      source_ = value;
    }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg_0,
      Object arg_1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new FitnessLevelEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "fitnessLevel_",
            "source_",
          };
          String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
              "\u1002\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<FitnessLevelEvent> parser = PARSER;
        if (parser == null) {
          synchronized (FitnessLevelEvent.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<FitnessLevelEvent>(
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
        FitnessLevelEvent, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setFitnessLevel(long value) {
      copyOnWrite();
      instance.setFitnessLevel(value);
      return this;
    }

    public Builder setSource(long value) {
      copyOnWrite();
      instance.setSource(value);
      return this;
    }

    public long getFitnessLevel() {
      return ((FitnessLevelEvent) instance).fitnessLevel_;
    }

    public long getSource() {
      return ((FitnessLevelEvent) instance).source_;
    }
  }

}
