package app.workout.proto;

public final class WorkoutSummary extends com.google.protobuf.GeneratedMessageLite<WorkoutSummary, WorkoutSummary.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private WorkoutSummary() {
        actualDuration_ = "";
        completenessLevel_ = "";
        madeExercisesPercentCooldownPart_ = "";
        madeExercisePercentMainPart_ = "";
        madeExercisesPercentWarmupPart_ = "";
        estimatedDuration_ = "";
        workoutId_ = "";
    }

    private void setActualDuration(String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        actualDuration_ = value;
    }

    private void setCompletenessLevel(String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        completenessLevel_ = value;
    }

    private void setEstimatedDuration(String value) {
        value.getClass();
        bitField0_ |= 0x00000080;
        estimatedDuration_ = value;
    }

    private void setIsSaved(boolean value) {
        bitField0_ |= 0x00000400;
        isSaved_ = value;
    }

    private void setMadeExercisePercentMainPart(String value) {
        value.getClass();
        bitField0_ |= 0x00000008;
        madeExercisePercentMainPart_ = value;
    }

    private void setMadeExercisesPercentCooldownPart(String value) {
        value.getClass();
        bitField0_ |= 0x00000004;
        madeExercisesPercentCooldownPart_ = value;
    }

    private void setMadeExercisesPercentWarmupPart(String value) {
        value.getClass();
        bitField0_ |= 0x00000010;
        madeExercisesPercentWarmupPart_ = value;
    }

    private void setSuccess(boolean value) {
        bitField0_ |= 0x00000020;
        success_ = value;
    }

    private void setSuccessMain50(boolean value) {
        bitField0_ |= 0x00000100;
        successMain50_ = value;
    }

    private void setWorkoutId(String value) {
        value.getClass();
        bitField0_ |= 0x00000200;
        workoutId_ = value;
    }

    private void setWorkoutNumber(long value) {
        bitField0_ |= 0x00000040;
        workoutNumber_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<WorkoutSummary, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setActualDuration(String value) {
            copyOnWrite();
            WorkoutSummary.setActualDuration(
                    (WorkoutSummary) instance, value);
            return this;
        }

        public Builder setCompletenessLevel(String value) {
            copyOnWrite();
            WorkoutSummary.setCompletenessLevel(
                    (WorkoutSummary) instance, value);
            return this;
        }

        public Builder setEstimatedDuration(String value) {
            copyOnWrite();
            WorkoutSummary.setEstimatedDuration(
                    (WorkoutSummary) instance, value);
            return this;
        }

        public Builder setIsSaved(boolean value) {
            copyOnWrite();
            WorkoutSummary.setIsSaved(
                    (WorkoutSummary) instance, value);
            return this;
        }

        public Builder setMadeExercisePercentMainPart(String value) {
            copyOnWrite();
            WorkoutSummary.setMadeExercisePercentMainPart(
                    (WorkoutSummary) instance, value);
            return this;
        }

        public Builder setMadeExercisesPercentCooldownPart(String value) {
            copyOnWrite();
            WorkoutSummary.setMadeExercisesPercentCooldownPart(
                    (WorkoutSummary) instance, value);
            return this;
        }

        public Builder setMadeExercisesPercentWarmupPart(String value) {
            copyOnWrite();
            WorkoutSummary.setMadeExercisesPercentWarmupPart(
                    (WorkoutSummary) instance, value);
            return this;
        }

        public Builder setSuccess(boolean value) {
            copyOnWrite();
            WorkoutSummary.setSuccess(
                    (WorkoutSummary) instance, value);
            return this;
        }

        public Builder setSuccessMain50(boolean value) {
            copyOnWrite();
            WorkoutSummary.setSuccessMain50(
                    (WorkoutSummary) instance, value);
            return this;
        }

        public Builder setWorkoutId(String value) {
            copyOnWrite();
            WorkoutSummary.setWorkoutId(
                    (WorkoutSummary) instance, value);
            return this;
        }

        public Builder setWorkoutNumber(long value) {
            copyOnWrite();
            WorkoutSummary.setWorkoutNumber(
                    (WorkoutSummary) instance, value);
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
                return new WorkoutSummary();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "actualDuration_",
                        "completenessLevel_",
                        "madeExercisesPercentCooldownPart_",
                        "madeExercisePercentMainPart_",
                        "madeExercisesPercentWarmupPart_",
                        "success_",
                        "workoutNumber_",
                        "estimatedDuration_",
                        "successMain50_",
                        "workoutId_",
                        "isSaved_",
                };
                String info = "\u0000\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                    "\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1007\u0005" +
                    "\u0007\u1002\u0006\b\u1208\u0007\t\u1007\b\n\u1208\t\u000b\u1007\n";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<WorkoutSummary> parser = PARSER;
                if (parser == null) {
                    synchronized (WorkoutSummary.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<WorkoutSummary>(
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

    public static final int ACTUAL_DURATION_FIELD_NUMBER = 1;
    public static final int COMPLETENESS_LEVEL_FIELD_NUMBER = 2;
    public static final int MADE_EXERCISES_PERCENT_COOLDOWN_PART_FIELD_NUMBER = 3;
    public static final int MADE_EXERCISE_PERCENT_MAIN_PART_FIELD_NUMBER = 4;
    public static final int MADE_EXERCISES_PERCENT_WARMUP_PART_FIELD_NUMBER = 5;
    public static final int SUCCESS_FIELD_NUMBER = 6;
    public static final int WORKOUT_NUMBER_FIELD_NUMBER = 7;
    public static final int ESTIMATED_DURATION_FIELD_NUMBER = 8;
    public static final int SUCCESS_MAIN_50_FIELD_NUMBER = 9;
    public static final int WORKOUT_ID_FIELD_NUMBER = 10;
    public static final int IS_SAVED_FIELD_NUMBER = 11;
    private static final WorkoutSummary DEFAULT_INSTANCE;
    static {
        WorkoutSummary defaultInstance = new WorkoutSummary();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                WorkoutSummary.class, defaultInstance);
    }

    static WorkoutSummary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void setActualDuration(WorkoutSummary message, String value) {
        message.setActualDuration(value);
    }

    static void setCompletenessLevel(WorkoutSummary message, String value) {
        message.setCompletenessLevel(value);
    }

    static void setEstimatedDuration(WorkoutSummary message, String value) {
        message.setEstimatedDuration(value);
    }

    static void setIsSaved(WorkoutSummary message, boolean value) {
        message.setIsSaved(value);
    }

    static void setMadeExercisePercentMainPart(WorkoutSummary message, String value) {
        message.setMadeExercisePercentMainPart(value);
    }

    static void setMadeExercisesPercentCooldownPart(WorkoutSummary message, String value) {
        message.setMadeExercisesPercentCooldownPart(value);
    }

    static void setMadeExercisesPercentWarmupPart(WorkoutSummary message, String value) {
        message.setMadeExercisesPercentWarmupPart(value);
    }

    static void setSuccess(WorkoutSummary message, boolean value) {
        message.setSuccess(value);
    }

    static void setSuccessMain50(WorkoutSummary message, boolean value) {
        message.setSuccessMain50(value);
    }

    static void setWorkoutId(WorkoutSummary message, String value) {
        message.setWorkoutId(value);
    }

    static void setWorkoutNumber(WorkoutSummary message, long value) {
        message.setWorkoutNumber(value);
    }

    private static volatile com.google.protobuf.Parser PARSER;

    private int bitField0_;
    private String actualDuration_;
    private String completenessLevel_;
    private String madeExercisesPercentCooldownPart_;
    private String madeExercisePercentMainPart_;
    private String madeExercisesPercentWarmupPart_;
    private boolean success_;
    private long workoutNumber_;
    private String estimatedDuration_;
    private boolean successMain50_;
    private String workoutId_;
    private boolean isSaved_;
}
