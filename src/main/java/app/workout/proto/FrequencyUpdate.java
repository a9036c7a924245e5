package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FrequencyUpdate extends GeneratedMessageLite<FrequencyUpdate, FrequencyUpdate.Builder> implements MessageLiteOrBuilder {
  private FrequencyUpdate() {}
  private int bitField0_;
  public static final int OLD_FREQUENCY_FIELD_NUMBER = 1;
  private long oldFrequency_;
  private void setOldFrequency(long value) {
    bitField0_ |= 1;
    oldFrequency_ = value;
  }

  public static final int NEW_FREQUENCY_FIELD_NUMBER = 2;
  private long newFrequency_;
  private void setNewFrequency(long value) {
    bitField0_ |= 2;
    newFrequency_ = value;
  }

  public static final int SOURCE_FIELD_NUMBER = 3;
  private long source_;
  private void setSource(long value) {
    bitField0_ |= 4;
    source_ = value;
  }

  static FrequencyUpdate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static FrequencyUpdate.Builder newBuilder() {
    return (FrequencyUpdate.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new FrequencyUpdate();
      case NEW_BUILDER:
        return new FrequencyUpdate.Builder();
      case BUILD_MESSAGE_INFO:
        // field names are resolved reflectively by the message info
        Object[] objects = {"bitField0_", "oldFrequency_", "newFrequency_", "source_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
            "\u1002\u0001\u0003\u1002\u0002", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<FrequencyUpdate> parser = PARSER;
        if (parser == null) {
          synchronized (FrequencyUpdate.class) {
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

  private static final FrequencyUpdate DEFAULT_INSTANCE;
  static {
    FrequencyUpdate newInstance = new FrequencyUpdate();
    DEFAULT_INSTANCE = newInstance;
    GeneratedMessageLite.registerDefaultInstance(FrequencyUpdate.class, newInstance);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<FrequencyUpdate, Builder>
			implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public Builder setOldFrequency(long value) {
      copyOnWrite();
      applyOldFrequency(instance, value);
      return this;
    }

    public Builder setNewFrequency(long value) {
      copyOnWrite();
      applyNewFrequency(instance, value);
      return this;
    }

    public Builder setSource(long value) {
      copyOnWrite();
      applySource(instance, value);
      return this;
    }
  }

  static void applyOldFrequency(FrequencyUpdate instance, long value) {
    instance.setOldFrequency(value);
  }
  static void applyNewFrequency(FrequencyUpdate instance, long value) {
    instance.setNewFrequency(value);
  }
  static void applySource(FrequencyUpdate instance, long value) {
    instance.setSource(value);
  }
  private static volatile Parser<FrequencyUpdate> PARSER;
}
