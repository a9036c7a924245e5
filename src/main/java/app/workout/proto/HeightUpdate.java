package app.workout.proto;

public final class HeightUpdate extends
    com.google.protobuf.GeneratedMessageLite<
        HeightUpdate, HeightUpdate.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private HeightUpdate() {
  }
  private int bitField0_;
  public static final int SOURCE_FIELD_NUMBER = 1;
  private long source_ = 0L;
  private void setSource(long value) {
    bitField0_ |= 0x00000001;
    source_ = value;
  }

  public static final int HEIGHT_RANGE_FIELD_NUMBER = 2;
  private long heightRange_ = 0L;
  private void setHeightRange(long value) {
    bitField0_ |= 0x00000002;
    heightRange_ = value;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        HeightUpdate, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setSource(long value) {
      copyOnWrite();
      instance.setSource(value);
      return this;
    }
    public Builder setHeightRange(long value) {
      copyOnWrite();
      instance.setHeightRange(value);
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
        return new HeightUpdate();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names are looked up reflectively by the runtime.
          Object[] objects = new Object[] {
            "bitField0_",
            "source_",
            "heightRange_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                  "\u1002\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<HeightUpdate> parser = PARSER;
        if (parser == null) {
          synchronized (HeightUpdate.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<HeightUpdate>(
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
  private static final HeightUpdate DEFAULT_INSTANCE;
  static {
    HeightUpdate defaultInstance = new HeightUpdate();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      HeightUpdate.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<HeightUpdate> PARSER;

}
