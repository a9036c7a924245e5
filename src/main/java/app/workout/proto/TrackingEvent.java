package app.workout.proto;

/**
 * Tracking event made of the application, device, identify, OS, user, workout,
 * exercise, workout block and browser parts.
 */
public final class TrackingEvent extends
        com.google.protobuf.GeneratedMessageLite<TrackingEvent, TrackingEvent.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private TrackingEvent() {
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<TrackingEvent, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setDevice(DeviceInfo device) {
            copyOnWrite();
            applyDevice((TrackingEvent) instance, device);
            return this;
        }

        public Builder setApplication(AppInfo value) {
            copyOnWrite();
            applyApplication((TrackingEvent) instance, value);
            return this;
        }


        public Builder setBrowser(BrowserInfoMessage value) {
            copyOnWrite();
            applyBrowser((TrackingEvent) instance, value);
            return this;
        }

        public Builder setIdentify(DeviceIds identify) {
            copyOnWrite();
            applyIdentify((TrackingEvent) instance, identify);
            return this;
        }

        public Builder setOs(OsInfo value) {
            copyOnWrite();
            applyOs((TrackingEvent) instance, value);
            return this;
        }

        public Builder setUser(UserInfo value) {
            copyOnWrite();
            applyUser((TrackingEvent) instance, value);
            return this;
        }

        public Builder setWorkout(WorkoutSession value) {
            copyOnWrite();
            applyWorkout((TrackingEvent) instance, value);
            return this;
        }

        public Builder setExercise(ExerciseDetail exercise) {
            copyOnWrite();
            applyExercise((TrackingEvent) instance, exercise);
            return this;
        }

        public Builder setWorkoutBlock(WorkoutBlockInfo value) {
            copyOnWrite();
            applyWorkoutBlock((TrackingEvent) instance, value);
            return this;
        }
    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TrackingEvent();
            }
            case NEW_BUILDER: {
                return new TrackingEvent.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "application_",
                        "device_",
                        "identify_",
                        "os_",
                        "user_",
                        "workout_",
                        "exercise_",
                        "workoutBlock_",
                        "browser_",
                };
                String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t" +
                            "\u0005\t\u0006\t\u0007\t\b\t\t\t";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo
                        (DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TrackingEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (TrackingEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static final TrackingEvent DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TrackingEvent();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                TrackingEvent.class, DEFAULT_INSTANCE);
    }

    public static TrackingEvent.Builder newBuilder() {
        return (TrackingEvent.Builder) DEFAULT_INSTANCE
                .createBuilder();
    }

    public static TrackingEvent parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }


    // Field numbers
    public static final int APPLICATION_FIELD_NUMBER = 1;

    public static final int DEVICE_FIELD_NUMBER = 2;

    public static final int IDENTIFY_FIELD_NUMBER = 3;

    public static final int OS_FIELD_NUMBER = 4;

    public static final int USER_FIELD_NUMBER = 5;

    public static final int WORKOUT_FIELD_NUMBER = 6;
    public static final int BROWSER_FIELD_NUMBER = 9;
    public static final int EXERCISE_FIELD_NUMBER = 7;
    private static volatile com.google.protobuf.Parser<TrackingEvent> PARSER;
    public static final int WORKOUT_BLOCK_FIELD_NUMBER = 8;
    private AppInfo application_;
    private DeviceInfo device_;
    private DeviceIds identify_;
    private OsInfo os_;
    private UserInfo user_;
    private WorkoutSession workout_;

    private ExerciseDetail exercise_;
    private WorkoutBlockInfo workoutBlock_;
    private BrowserInfoMessage browser_;

    private static void applyApplication(TrackingEvent instance, AppInfo value) {
        value.getClass();
        instance.application_ = value;
    }

    private static void applyDevice(TrackingEvent instance, DeviceInfo value) {
        value.getClass();
        instance.device_ = value;
    }

    private static void applyIdentify(TrackingEvent instance, DeviceIds value) {
        value.getClass();
        instance.identify_ = value;
    }

    private static void applyOs(TrackingEvent instance, OsInfo value) {
        value.getClass();
        instance.os_ = value;
    }

    private static void applyUser(TrackingEvent instance, UserInfo value) {
        value.getClass();
        instance.user_ = value;
    }

    private static void applyWorkout(TrackingEvent instance, WorkoutSession value) {
        value.getClass();
        instance.workout_ = value;
    }

    private static void applyWorkoutBlock(TrackingEvent instance, WorkoutBlockInfo value) {
        value.getClass();
        instance.workoutBlock_ = value;
    }

    private static void applyExercise(TrackingEvent instance, ExerciseDetail value) {
        value.getClass();
        instance.exercise_ = value;
    }

    private static void applyBrowser(TrackingEvent instance, BrowserInfoMessage value) {
        value.getClass();
        instance.browser_ = value;
    }

    static TrackingEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public AppInfo getApplication() {
        return this.application_ == null ? AppInfo.getDefaultInstance() :
                this.application_;
    }

    public DeviceInfo getDevice() {
        return this.device_ == null ? DeviceInfo.getDefaultInstance() :
                this.device_;
    }

    public DeviceIds getIdentify() {
        return this.identify_ == null ? DeviceIds.getDefaultInstance() :
                this.identify_;
    }

    public OsInfo getOs() {
        return this.os_ == null ? OsInfo.getDefaultInstance() :
                this.os_;
    }

    public UserInfo getUser() {
        return this.user_ == null ? UserInfo.getDefaultInstance() :
                this.user_;
    }

    public WorkoutSession getWorkout() {
        return this.workout_ == null ?
                WorkoutSession.getDefaultInstance() : this.workout_;
    }

    public WorkoutBlockInfo getWorkoutBlock() {
        return this.workoutBlock_ == null ?
                WorkoutBlockInfo.getDefaultInstance() : this.workoutBlock_;
    }

    public ExerciseDetail getExercise() {
        return this.exercise_ == null ?
                ExerciseDetail.getDefaultInstance() : this.exercise_;
    }

    public BrowserInfoMessage getBrowser() {
        return this.browser_ == null ?
                BrowserInfoMessage.getDefaultInstance() : this.browser_;
    }
}
