package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BenchmarkRun extends GeneratedMessageLite<BenchmarkRun, BenchmarkRun.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  public static final int BENCHMARK_NAME_FIELD_NUMBER = 1;
  private long benchmarkName_;
  public static final int BENCHMARK_UUID_FIELD_NUMBER = 2;
  private String benchmarkUuid_ = "";
  public static final int BATTERY_LEVEL_FIELD_NUMBER = 3;
  private String batteryLevel_ = "";
  public static final int THERMAL_STATE_FIELD_NUMBER = 4;
  private long thermalState_;

  private BenchmarkRun() {
  }

  private void setBenchmarkName(long value) {
    bitField0_ |= 0x00000001;
    benchmarkName_ = value;
  }

  private void setBenchmarkUuid(
      String value) {
    value.getClass();
    bitField0_ |= 0x00000002;
    benchmarkUuid_ = value;
  }

  private void setBatteryLevel(
      String value) {
    value.getClass();
    bitField0_ |= 0x00000004;
    batteryLevel_ = value;
  }

  private void setThermalState(long value) {
    bitField0_ |= 0x00000008;
    thermalState_ = value;
  }

  static BenchmarkRun defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static BenchmarkRun.Builder newBuilder() {
    return (BenchmarkRun.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  static void applyBenchmarkName(BenchmarkRun message, long value) {
    message.setBenchmarkName(value);
  }

  static void applyBenchmarkUuid(BenchmarkRun message, String value) {
    message.setBenchmarkUuid(value);
  }

  static void applyBatteryLevel(BenchmarkRun message, String value) {
    message.setBatteryLevel(value);
  }

  static void applyThermalState(BenchmarkRun message, long value) {
    message.setThermalState(value);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<BenchmarkRun, BenchmarkRun.Builder>
      implements MessageLiteOrBuilder {
    private Builder() {
      super(BenchmarkRun.defaultInstance());
    }

    public Builder setBenchmarkName(long value) {
      copyOnWrite();
      BenchmarkRun.applyBenchmarkName((BenchmarkRun) instance, value);
      return this;
    }

    public Builder setBenchmarkUuid(String value) {
      copyOnWrite();
      BenchmarkRun.applyBenchmarkUuid((BenchmarkRun) instance, value);
      return this;
    }

    public Builder setBatteryLevel(String value) {
      copyOnWrite();
      BenchmarkRun.applyBatteryLevel((BenchmarkRun) instance, value);
      return this;
    }

    public Builder setThermalState(long value) {
      copyOnWrite();
      BenchmarkRun.applyThermalState((BenchmarkRun) instance, value);
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BenchmarkRun();
      }
      case NEW_BUILDER: {
        return new BenchmarkRun.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "benchmarkName_",
            "benchmarkUuid_",
            "batteryLevel_",
            "thermalState_",
          };
          String info = "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
              "\u1208\u0001\u0003\u1208\u0002\u0004\u1002\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (BenchmarkRun.class) {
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


  private static final BenchmarkRun DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BenchmarkRun();
  }
  static {
    GeneratedMessageLite.registerDefaultInstance(
        BenchmarkRun.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser PARSER;
}
