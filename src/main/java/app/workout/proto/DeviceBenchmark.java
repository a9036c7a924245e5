package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Device benchmark message: benchmark, fitness, battery and thermal values.
 */
public final class DeviceBenchmark extends
        GeneratedMessageLite<
                DeviceBenchmark, DeviceBenchmark.Builder>
        implements
        MessageLiteOrBuilder {
    private int bitField0_;
    public static final int BENCHMARK_NAME_FIELD_NUMBER = 1;
    private long benchmarkName_;
    public static final int BENCHMARK_UUID_FIELD_NUMBER = 2;
    private String benchmarkUuid_;
    public static final int FITNESS_AGE_FIELD_NUMBER = 3;
    private long fitnessAge_;
    public static final int FITNESS_SCORE_FIELD_NUMBER = 4;
    private long fitnessScore_;
    public static final int BATTERY_LEVEL_FIELD_NUMBER = 5;
    private String batteryLevel_;
    public static final int BATTERY_USAGE_FIELD_NUMBER = 6;
    private String batteryUsage_;
    public static final int THERMAL_STATE_FIELD_NUMBER = 7;
    private long thermalState_;
    public static final int FITNESS_LEVEL_FIELD_NUMBER = 8;
    private String fitnessLevel_;
    private static final DeviceBenchmark DEFAULT_INSTANCE = new DeviceBenchmark();
    private static volatile Parser<DeviceBenchmark> PARSER;

    private DeviceBenchmark() {
        benchmarkUuid_ = "";
        batteryLevel_ = "";
        batteryUsage_ = "";
        fitnessLevel_ = "";
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DeviceBenchmark, DeviceBenchmark.Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DeviceBenchmark.getDefaultInstance());
        }

        public DeviceBenchmark.Builder setBatteryLevel(final String value) {
            copyOnWrite();
            DeviceBenchmark.setBatteryLevel(
                    (DeviceBenchmark) instance, value);
            return this;
        }

        public DeviceBenchmark.Builder setBatteryUsage(final String value) {
            copyOnWrite();
            DeviceBenchmark.setBatteryUsage(
                    (DeviceBenchmark) instance, value);
            return this;
        }

        public DeviceBenchmark.Builder setBenchmarkName(final long value) {
            copyOnWrite();
            DeviceBenchmark.setBenchmarkName(
                    (DeviceBenchmark) instance, value);
            return this;
        }

        public DeviceBenchmark.Builder setBenchmarkUuid(final String value) {
            copyOnWrite();
            DeviceBenchmark.setBenchmarkUuid(
                    (DeviceBenchmark) instance, value);
            return this;
        }

        public DeviceBenchmark.Builder setFitnessAge(final long value) {
            copyOnWrite();
            DeviceBenchmark.setFitnessAge(
                    (DeviceBenchmark) instance, value);
            return this;
        }

        public DeviceBenchmark.Builder setFitnessLevel(final String value) {
            copyOnWrite();
            DeviceBenchmark.setFitnessLevel(
                    (DeviceBenchmark) instance, value);
            return this;
        }

        public DeviceBenchmark.Builder setFitnessScore(final long value) {
            copyOnWrite();
            DeviceBenchmark.setFitnessScore(
                    (DeviceBenchmark) instance, value);
            return this;
        }

        public DeviceBenchmark.Builder setThermalState(final long value) {
            copyOnWrite();
            DeviceBenchmark.setThermalState(
                    (DeviceBenchmark) instance, value);
            return this;
        }

        public long getBenchmarkName() {
            return ((DeviceBenchmark) instance).benchmarkName_;
        }

        public String getBenchmarkUuid() {
            return ((DeviceBenchmark) instance).benchmarkUuid_;
        }

        public long getFitnessAge() {
            return ((DeviceBenchmark) instance).fitnessAge_;
        }

        public long getFitnessScore() {
            return ((DeviceBenchmark) instance).fitnessScore_;
        }

        public String getBatteryLevel() {
            return ((DeviceBenchmark) instance).batteryLevel_;
        }

        public String getBatteryUsage() {
            return ((DeviceBenchmark) instance).batteryUsage_;
        }

        public long getThermalState() {
            return ((DeviceBenchmark) instance).thermalState_;
        }

        public String getFitnessLevel() {
            return ((DeviceBenchmark) instance).fitnessLevel_;
        }
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke method, final Object arg1,
            final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceBenchmark();
            }
            case NEW_BUILDER: {
                return new DeviceBenchmark.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] objects = new Object[] {"bitField0_",
                        "benchmarkName_",
                        "benchmarkUuid_",
                        "fitnessAge_",
                        "fitnessScore_",
                        "batteryLevel_",
                        "batteryUsage_",
                        "thermalState_",
                        "fitnessLevel_"};
                final String info = "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u1208\u0001" +
                    "\u0003\u1002\u0002\u0004\u1002\u0003\u0005\u1208\u0004\u0006\u1208\u0005\u0007\u1002" +
                    "\u0006\b\u1208\u0007";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<DeviceBenchmark> localParser = PARSER;
                if (null == localParser) {
                    synchronized (DeviceBenchmark.class) {
                        localParser = PARSER;
                        if (null == localParser) {
                            PARSER =
                                    (localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<DeviceBenchmark>(DEFAULT_INSTANCE));
                        }
                    }
                }
                return localParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                break;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceBenchmark.class,
                DEFAULT_INSTANCE);
    }

    static void setBatteryLevel(DeviceBenchmark instance, String value) {
        instance.setBatteryLevel(value);
    }

    static void setBatteryUsage(DeviceBenchmark instance, String value) {
        instance.setBatteryUsage(value);
    }

    static void setBenchmarkName(DeviceBenchmark instance, long value) {
        instance.setBenchmarkName(value);
    }

    static void setBenchmarkUuid(DeviceBenchmark instance, String value) {
        instance.setBenchmarkUuid(value);
    }

    static void setFitnessAge(DeviceBenchmark instance, long value) {
        instance.setFitnessAge(value);
    }

    static void setFitnessLevel(DeviceBenchmark instance, String value) {
        instance.setFitnessLevel(value);
    }

    static void setFitnessScore(DeviceBenchmark instance, long value) {
        instance.setFitnessScore(value);
    }

    static void setThermalState(DeviceBenchmark instance, long value) {
        instance.setThermalState(value);
    }

    static DeviceBenchmark getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceBenchmark.Builder newBuilder() {
        return (DeviceBenchmark.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setBatteryLevel(final String value) {
        value.getClass();
        bitField0_ |= 16;
        this.batteryLevel_ = value;
    }

    private void setBatteryUsage(final String value) {
        value.getClass();
        bitField0_ |= 32;
        this.batteryUsage_ = value;
    }

    private void setBenchmarkName(final long value) {
        bitField0_ |= 1;
        this.benchmarkName_ = value;
    }

    private void setBenchmarkUuid(final String value) {
        value.getClass();
        bitField0_ |= 2;
        this.benchmarkUuid_ = value;
    }

    private void setFitnessAge(final long value) {
        bitField0_ |= 4;
        this.fitnessAge_ = value;
    }

    private void setFitnessLevel(final String value) {
        value.getClass();
        bitField0_ |= 128;
        this.fitnessLevel_ = value;
    }

    private void setFitnessScore(final long value) {
        bitField0_ |= 8;
        this.fitnessScore_ = value;
    }

    private void setThermalState(final long value) {
        bitField0_ |= 64;
        this.thermalState_ = value;
    }
}
