package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FitnessTestResult extends GeneratedMessageLite<FitnessTestResult, FitnessTestResult.Builder> implements MessageLiteOrBuilder {
    public static final int AVG_SPEED_FIELD_NUMBER = 9;
    public static final int BENCHMARK_NAME_FIELD_NUMBER = 1;
    public static final int BENCHMARK_UUID_FIELD_NUMBER = 2;
    public static final int CORRECT_REPS_FIELD_NUMBER = 5;
    public static final int ENDURANCE_FIELD_NUMBER = 11;
    public static final int IS_COMPLETED_FIELD_NUMBER = 4;
    public static final int LEVEL_FIELD_NUMBER = 13;
    public static final int MAX_SPEED_FIELD_NUMBER = 10;
    public static final int MOVEMENT_QUALITY_FIELD_NUMBER = 12;
    private static volatile Parser PARSER = null;
    public static final int SCORE_FIELD_NUMBER = 7;
    public static final int SECONDS_FROM_START_FIELD_NUMBER = 8;
    public static final int TEST_NAME_FIELD_NUMBER = 3;
    public static final int TOTAL_REPS_FIELD_NUMBER = 6;
    private long benchmarkName_;
    private int bitField0_;
    private long correctReps_;
    private boolean isCompleted_;
    private long score_;
    private long testName_;
    private long totalReps_;
    private String benchmarkUuid_ = "";
    private String secondsFromStart_ = "";
    private String avgSpeed_ = "";
    private String maxSpeed_ = "";
    private String endurance_ = "";
    private String movementQuality_ = "";
    private String level_ = "";
    private static final FitnessTestResult DEFAULT_INSTANCE = new FitnessTestResult();

    // Registers the default instance with the protobuf runtime.
    static {
        GeneratedMessageLite.registerDefaultInstance(FitnessTestResult.class, DEFAULT_INSTANCE);
    }

    private FitnessTestResult() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FitnessTestResult, FitnessTestResult.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FitnessTestResult.defaultInstance());
        }

        public Builder setBenchmarkName(long value) {
            copyOnWrite();
            FitnessTestResult.applyBenchmarkName((FitnessTestResult) this.instance, value);
            return this;
        }

        public Builder setBenchmarkUuid(String value) {
            copyOnWrite();
            FitnessTestResult.applyBenchmarkUuid((FitnessTestResult) this.instance, value);
            return this;
        }

        public Builder setTestName(long value) {
            copyOnWrite();
            FitnessTestResult.applyTestName((FitnessTestResult) this.instance, value);
            return this;
        }

        public Builder setIsCompleted(boolean value) {
            copyOnWrite();
            FitnessTestResult.applyIsCompleted((FitnessTestResult) this.instance, value);
            return this;
        }

        public Builder setCorrectReps(long value) {
            copyOnWrite();
            FitnessTestResult.applyCorrectReps((FitnessTestResult) this.instance, value);
            return this;
        }

        public Builder setTotalReps(long value) {
            copyOnWrite();
            FitnessTestResult.applyTotalReps((FitnessTestResult) this.instance, value);
            return this;
        }

        public Builder setScore(long value) {
            copyOnWrite();
            FitnessTestResult.applyScore((FitnessTestResult) this.instance, value);
            return this;
        }

        public Builder setSecondsFromStart(String value) {
            copyOnWrite();
            FitnessTestResult.applySecondsFromStart((FitnessTestResult) this.instance, value);
            return this;
        }

        public Builder setAvgSpeed(String value) {
            copyOnWrite();
            FitnessTestResult.applyAvgSpeed((FitnessTestResult) this.instance, value);
            return this;
        }

        public Builder setMaxSpeed(String value) {
            copyOnWrite();
            FitnessTestResult.applyMaxSpeed((FitnessTestResult) this.instance, value);
            return this;
        }

        public Builder setEndurance(String value) {
            copyOnWrite();
            FitnessTestResult.applyEndurance((FitnessTestResult) this.instance, value);
            return this;
        }

        public Builder setMovementQuality(String value) {
            copyOnWrite();
            FitnessTestResult.applyMovementQuality((FitnessTestResult) this.instance, value);
            return this;
        }

        public Builder setLevel(String value) {
            copyOnWrite();
            FitnessTestResult.applyLevel((FitnessTestResult) this.instance, value);
            return this;
        }
    }

    private void setAvgSpeed(String value) {
        value.getClass();
        this.bitField0_ |= 256;
        this.avgSpeed_ = value;
    }

    private void setBenchmarkName(long value) {
        this.bitField0_ |= 1;
        this.benchmarkName_ = value;
    }

    private void setBenchmarkUuid(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.benchmarkUuid_ = value;
    }

    private void setCorrectReps(long value) {
        this.bitField0_ |= 16;
        this.correctReps_ = value;
    }

    private void setEndurance(String value) {
        value.getClass();
        this.bitField0_ |= 1024;
        this.endurance_ = value;
    }

    private void setIsCompleted(boolean value) {
        this.bitField0_ |= 8;
        this.isCompleted_ = value;
    }

    private void setLevel(String value) {
        value.getClass();
        this.bitField0_ |= 4096;
        this.level_ = value;
    }

    private void setMaxSpeed(String value) {
        value.getClass();
        this.bitField0_ |= 512;
        this.maxSpeed_ = value;
    }

    private void setMovementQuality(String value) {
        value.getClass();
        this.bitField0_ |= 2048;
        this.movementQuality_ = value;
    }

    private void setScore(long value) {
        this.bitField0_ |= 64;
        this.score_ = value;
    }

    private void setSecondsFromStart(String value) {
        value.getClass();
        this.bitField0_ |= 128;
        this.secondsFromStart_ = value;
    }

    private void setTestName(long value) {
        this.bitField0_ |= 4;
        this.testName_ = value;
    }

    private void setTotalReps(long value) {
        this.bitField0_ |= 32;
        this.totalReps_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FitnessTestResult();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = {"bitField0_", "benchmarkName_", "benchmarkUuid_", "testName_", "isCompleted_", "correctReps_", "totalReps_", "score_", "secondsFromStart_", "avgSpeed_", "maxSpeed_", "endurance_", "movementQuality_", "level_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0001\u0001\r\r\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u1208\u0001" +
                    "\u0003\u1002\u0002\u0004\u1007\u0003\u0005\u1002\u0004\u0006\u1002\u0005\u0007\u1002" +
                    "\u0006\b\u1208\u0007\t\u1208\b\n\u1208\t\u000b\u1208\n\f\u1208\u000b\r\u1208\f", objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FitnessTestResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static void applyAvgSpeed(FitnessTestResult id, String v) {
        id.setAvgSpeed(v);
    }

    static void applyBenchmarkName(FitnessTestResult id, long v) {
        id.setBenchmarkName(v);
    }

    static void applyBenchmarkUuid(FitnessTestResult id, String v) {
        id.setBenchmarkUuid(v);
    }

    static void applyCorrectReps(FitnessTestResult id, long v) {
        id.setCorrectReps(v);
    }

    static void applyEndurance(FitnessTestResult id, String v) {
        id.setEndurance(v);
    }

    static void applyIsCompleted(FitnessTestResult id, boolean v) {
        id.setIsCompleted(v);
    }

    static void applyLevel(FitnessTestResult id, String v) {
        id.setLevel(v);
    }

    static void applyMaxSpeed(FitnessTestResult id, String v) {
        id.setMaxSpeed(v);
    }

    static void applyMovementQuality(FitnessTestResult id, String v) {
        id.setMovementQuality(v);
    }

    static void applyScore(FitnessTestResult id, long v) {
        id.setScore(v);
    }

    static void applySecondsFromStart(FitnessTestResult id, String v) {
        id.setSecondsFromStart(v);
    }

    static void applyTestName(FitnessTestResult id, long v) {
        id.setTestName(v);
    }

    static void applyTotalReps(FitnessTestResult id, long v) {
        id.setTotalReps(v);
    }

    static FitnessTestResult defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
