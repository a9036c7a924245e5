package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FitnessBenchmark extends GeneratedMessageLite<FitnessBenchmark, FitnessBenchmark.Builder> implements MessageLiteOrBuilder {
    private static final FitnessBenchmark DEFAULT_INSTANCE = new FitnessBenchmark();
    private static volatile Parser<FitnessBenchmark> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<FitnessBenchmark, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FitnessBenchmark.getDefaultInstance());
        }

        public Builder setBenchmarkName(long benchmarkName) {
            copyOnWrite();
            FitnessBenchmark.applyBenchmarkName((FitnessBenchmark) this.instance, benchmarkName);
            return this;
        }

        public Builder setBenchmarkUuid(String uuid) {
            copyOnWrite();
            FitnessBenchmark.applyBenchmarkUuid((FitnessBenchmark) this.instance, uuid);
            return this;
        }

        public Builder setFitnessAge(long fitnessAge) {
            copyOnWrite();
            FitnessBenchmark.applyFitnessAge((FitnessBenchmark) this.instance, fitnessAge);
            return this;
        }

        public Builder setFitnessLevel(String fitnessLevel) {
            copyOnWrite();
            FitnessBenchmark.applyFitnessLevel((FitnessBenchmark) this.instance, fitnessLevel);
            return this;
        }

        public Builder setFitnessScore(long fitnessScore) {
            copyOnWrite();
            FitnessBenchmark.applyFitnessScore((FitnessBenchmark) this.instance, fitnessScore);
            return this;
        }

        public Builder setPushUpsAvgSpeed(String pushUpsAvgSpeed) {
            copyOnWrite();
            FitnessBenchmark.applyPushUpsAvgSpeed((FitnessBenchmark) this.instance, pushUpsAvgSpeed);
            return this;
        }

        public Builder setPushUpsLevel(String pushUpsLevel) {
            copyOnWrite();
            FitnessBenchmark.applyPushUpsLevel((FitnessBenchmark) this.instance, pushUpsLevel);
            return this;
        }

        public Builder setPushUpsMovementQuality(String pushUpsMovementQuality) {
            copyOnWrite();
            FitnessBenchmark.applyPushUpsMovementQuality((FitnessBenchmark) this.instance, pushUpsMovementQuality);
            return this;
        }

        public Builder setPushUpsTotalReps(long pushUpsTotalReps) {
            copyOnWrite();
            FitnessBenchmark.applyPushUpsTotalReps((FitnessBenchmark) this.instance, pushUpsTotalReps);
            return this;
        }

        public Builder setSprintAvgSpeed(String sprintAvgSpeed) {
            copyOnWrite();
            FitnessBenchmark.applySprintAvgSpeed((FitnessBenchmark) this.instance, sprintAvgSpeed);
            return this;
        }

        public Builder setSprintLevel(String sprintLevel) {
            copyOnWrite();
            FitnessBenchmark.applySprintLevel((FitnessBenchmark) this.instance, sprintLevel);
            return this;
        }

        public Builder setSprintMovementQuality(String sprintMovementQuality) {
            copyOnWrite();
            FitnessBenchmark.applySprintMovementQuality((FitnessBenchmark) this.instance, sprintMovementQuality);
            return this;
        }

        public Builder setSprintTotalReps(long sprintTotalReps) {
            copyOnWrite();
            FitnessBenchmark.applySprintTotalReps((FitnessBenchmark) this.instance, sprintTotalReps);
            return this;
        }

        public Builder setSquadsAvgSpeed(String squadsAvgSpeed) {
            copyOnWrite();
            FitnessBenchmark.applySquadsAvgSpeed((FitnessBenchmark) this.instance, squadsAvgSpeed);
            return this;
        }

        public Builder setSquadsLevel(String squadsLevel) {
            copyOnWrite();
            FitnessBenchmark.applySquadsLevel((FitnessBenchmark) this.instance, squadsLevel);
            return this;
        }

        public Builder setSquadsMovementQuality(String squadsMovementQuality) {
            copyOnWrite();
            FitnessBenchmark.applySquadsMovementQuality((FitnessBenchmark) this.instance, squadsMovementQuality);
            return this;
        }

        public Builder setSquadsTotalReps(long squadsTotalReps) {
            copyOnWrite();
            FitnessBenchmark.applySquadsTotalReps((FitnessBenchmark) this.instance, squadsTotalReps);
            return this;
        }
    }

    private FitnessBenchmark() {
    }

    public static final int BENCHMARK_NAME_FIELD_NUMBER = 1;
    public static final int BENCHMARK_UUID_FIELD_NUMBER = 2;
    public static final int FITNESS_AGE_FIELD_NUMBER = 6;
    public static final int FITNESS_LEVEL_FIELD_NUMBER = 14;
    public static final int FITNESS_SCORE_FIELD_NUMBER = 7;
    public static final int PUSH_UPS_AVG_SPEED_FIELD_NUMBER = 10;
    public static final int PUSH_UPS_LEVEL_FIELD_NUMBER = 13;
    public static final int PUSH_UPS_MOVEMENT_QUALITY_FIELD_NUMBER = 17;
    public static final int PUSH_UPS_TOTAL_REPS_FIELD_NUMBER = 5;
    public static final int SPRINT_AVG_SPEED_FIELD_NUMBER = 9;
    public static final int SPRINT_LEVEL_FIELD_NUMBER = 12;
    public static final int SPRINT_MOVEMENT_QUALITY_FIELD_NUMBER = 16;
    public static final int SPRINT_TOTAL_REPS_FIELD_NUMBER = 4;
    public static final int SQUADS_AVG_SPEED_FIELD_NUMBER = 8;
    public static final int SQUADS_LEVEL_FIELD_NUMBER = 11;
    public static final int SQUADS_MOVEMENT_QUALITY_FIELD_NUMBER = 15;
    public static final int SQUADS_TOTAL_REPS_FIELD_NUMBER = 3;
    private long benchmarkName_;
    private int bitField0_;
    private long fitnessAge_;
    private long fitnessScore_;
    private long pushUpsTotalReps_;
    private long sprintTotalReps_;
    private long squadsTotalReps_;
    private String benchmarkUuid_ = "";
    private String squadsAvgSpeed_ = "";
    private String sprintAvgSpeed_ = "";
    private String pushUpsAvgSpeed_ = "";
    private String squadsLevel_ = "";
    private String sprintLevel_ = "";
    private String pushUpsLevel_ = "";
    private String fitnessLevel_ = "";
    private String squadsMovementQuality_ = "";
    private String sprintMovementQuality_ = "";
    private String pushUpsMovementQuality_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(FitnessBenchmark.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setBenchmarkName(long benchmarkName) {
        this.bitField0_ |= 1;
        this.benchmarkName_ = benchmarkName;
    }

    private void setBenchmarkUuid(String uuid) {
        uuid.getClass();
        this.bitField0_ |= 2;
        this.benchmarkUuid_ = uuid;
    }

    private void setFitnessAge(long fitnessAge) {
        this.bitField0_ |= 32;
        this.fitnessAge_ = fitnessAge;
    }

    private void setFitnessLevel(String fitnessLevel) {
        fitnessLevel.getClass();
        this.bitField0_ |= 8192;
        this.fitnessLevel_ = fitnessLevel;
    }

    private void setFitnessScore(long fitnessScore) {
        this.bitField0_ |= 64;
        this.fitnessScore_ = fitnessScore;
    }

    private void setPushUpsAvgSpeed(String pushUpsAvgSpeed) {
        pushUpsAvgSpeed.getClass();
        this.bitField0_ |= 512;
        this.pushUpsAvgSpeed_ = pushUpsAvgSpeed;
    }

    private void setPushUpsLevel(String pushUpsLevel) {
        pushUpsLevel.getClass();
        this.bitField0_ |= 4096;
        this.pushUpsLevel_ = pushUpsLevel;
    }

    private void setPushUpsMovementQuality(String pushUpsMovementQuality) {
        pushUpsMovementQuality.getClass();
        this.bitField0_ |= 65536;
        this.pushUpsMovementQuality_ = pushUpsMovementQuality;
    }

    private void setPushUpsTotalReps(long pushUpsTotalReps) {
        this.bitField0_ |= 16;
        this.pushUpsTotalReps_ = pushUpsTotalReps;
    }

    private void setSprintAvgSpeed(String sprintAvgSpeed) {
        sprintAvgSpeed.getClass();
        this.bitField0_ |= 256;
        this.sprintAvgSpeed_ = sprintAvgSpeed;
    }

    private void setSprintLevel(String sprintLevel) {
        sprintLevel.getClass();
        this.bitField0_ |= 2048;
        this.sprintLevel_ = sprintLevel;
    }

    private void setSprintMovementQuality(String sprintMovementQuality) {
        sprintMovementQuality.getClass();
        this.bitField0_ |= 32768;
        this.sprintMovementQuality_ = sprintMovementQuality;
    }

    private void setSprintTotalReps(long sprintTotalReps) {
        this.bitField0_ |= 8;
        this.sprintTotalReps_ = sprintTotalReps;
    }

    private void setSquadsAvgSpeed(String squadsAvgSpeed) {
        squadsAvgSpeed.getClass();
        this.bitField0_ |= 128;
        this.squadsAvgSpeed_ = squadsAvgSpeed;
    }

    private void setSquadsLevel(String squadsLevel) {
        squadsLevel.getClass();
        this.bitField0_ |= 1024;
        this.squadsLevel_ = squadsLevel;
    }

    private void setSquadsMovementQuality(String squadsMovementQuality) {
        squadsMovementQuality.getClass();
        this.bitField0_ |= 16384;
        this.squadsMovementQuality_ = squadsMovementQuality;
    }

    private void setSquadsTotalReps(long squadsTotalReps) {
        this.bitField0_ |= 4;
        this.squadsTotalReps_ = squadsTotalReps;
    }

    static void applyBenchmarkName(FitnessBenchmark fitnessBenchmark, long benchmarkName) {
        fitnessBenchmark.setBenchmarkName(benchmarkName);
    }

    static void applyBenchmarkUuid(FitnessBenchmark fitnessBenchmark, String uuid) {
        fitnessBenchmark.setBenchmarkUuid(uuid);
    }

    static void applyFitnessAge(FitnessBenchmark fitnessBenchmark, long fitnessAge) {
        fitnessBenchmark.setFitnessAge(fitnessAge);
    }

    static void applyFitnessLevel(FitnessBenchmark fitnessBenchmark, String fitnessLevel) {
        fitnessBenchmark.setFitnessLevel(fitnessLevel);
    }

    static void applyFitnessScore(FitnessBenchmark fitnessBenchmark, long fitnessScore) {
        fitnessBenchmark.setFitnessScore(fitnessScore);
    }

    static void applyPushUpsAvgSpeed(FitnessBenchmark fitnessBenchmark, String pushUpsAvgSpeed) {
        fitnessBenchmark.setPushUpsAvgSpeed(pushUpsAvgSpeed);
    }

    static void applyPushUpsLevel(FitnessBenchmark fitnessBenchmark, String pushUpsLevel) {
        fitnessBenchmark.setPushUpsLevel(pushUpsLevel);
    }

    static void applyPushUpsMovementQuality(FitnessBenchmark fitnessBenchmark, String pushUpsMovementQuality) {
        fitnessBenchmark.setPushUpsMovementQuality(pushUpsMovementQuality);
    }

    static void applyPushUpsTotalReps(FitnessBenchmark fitnessBenchmark, long pushUpsTotalReps) {
        fitnessBenchmark.setPushUpsTotalReps(pushUpsTotalReps);
    }

    static void applySprintAvgSpeed(FitnessBenchmark fitnessBenchmark, String sprintAvgSpeed) {
        fitnessBenchmark.setSprintAvgSpeed(sprintAvgSpeed);
    }

    static void applySprintLevel(FitnessBenchmark fitnessBenchmark, String sprintLevel) {
        fitnessBenchmark.setSprintLevel(sprintLevel);
    }

    static void applySprintMovementQuality(FitnessBenchmark fitnessBenchmark, String sprintMovementQuality) {
        fitnessBenchmark.setSprintMovementQuality(sprintMovementQuality);
    }

    static void applySprintTotalReps(FitnessBenchmark fitnessBenchmark, long sprintTotalReps) {
        fitnessBenchmark.setSprintTotalReps(sprintTotalReps);
    }

    static void applySquadsAvgSpeed(FitnessBenchmark fitnessBenchmark, String squadsAvgSpeed) {
        fitnessBenchmark.setSquadsAvgSpeed(squadsAvgSpeed);
    }

    static void applySquadsLevel(FitnessBenchmark fitnessBenchmark, String squadsLevel) {
        fitnessBenchmark.setSquadsLevel(squadsLevel);
    }

    static void applySquadsMovementQuality(FitnessBenchmark fitnessBenchmark, String squadsMovementQuality) {
        fitnessBenchmark.setSquadsMovementQuality(squadsMovementQuality);
    }

    static void applySquadsTotalReps(FitnessBenchmark fitnessBenchmark, long squadsTotalReps) {
        fitnessBenchmark.setSquadsTotalReps(squadsTotalReps);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FitnessBenchmark();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"bitField0_", "benchmarkName_", "benchmarkUuid_", "squadsTotalReps_", "sprintTotalReps_", "pushUpsTotalReps_", "fitnessAge_", "fitnessScore_", "squadsAvgSpeed_", "sprintAvgSpeed_", "pushUpsAvgSpeed_", "squadsLevel_", "sprintLevel_", "pushUpsLevel_", "fitnessLevel_", "squadsMovementQuality_", "sprintMovementQuality_", "pushUpsMovementQuality_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0011\u0000\u0001\u0001\u0011\u0011\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                    "\u1208\u0001\u0003\u1002\u0002\u0004\u1002\u0003\u0005\u1002\u0004\u0006\u1002\u0005" +
                    "\u0007\u1002\u0006\b\u1208\u0007\t\u1208\b\n\u1208\t\u000b\u1208\n\f\u1208\u000b" +
                    "\r\u1208\f\u000e\u1208\r\u000f\u1208\u000e\u0010\u1208\u000f\u0011\u1208\u0010", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<FitnessBenchmark> parser = PARSER;
                if (parser == null) {
                    synchronized (FitnessBenchmark.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<FitnessBenchmark>(DEFAULT_INSTANCE);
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

    static FitnessBenchmark getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
