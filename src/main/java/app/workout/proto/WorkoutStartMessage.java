package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Workout start: cool-down and warm-up switches, workout number, workout id and source.
 */
public final class WorkoutStartMessage extends GeneratedMessageLite<
        WorkoutStartMessage, WorkoutStartMessage.Builder> implements MessageLiteOrBuilder {
    private WorkoutStartMessage() {
        workoutId_ = "";
    }

    private int bitField0_;
    public static final int COOLDOWN_IS_ON_FIELD_NUMBER = 1;
    private boolean cooldownIsOn_;
    private void setCooldownIsOn(boolean value) {
        bitField0_ |= 0x00000001;
        cooldownIsOn_ = value;
    }

    public static final int WARM_UP_IS_ON_FIELD_NUMBER = 2;
    private boolean warmUpIsOn_;
    private void setWarmUpIsOn(boolean value) {
        bitField0_ |= 0x00000002;
        warmUpIsOn_ = value;
    }

    public static final int WORKOUT_NUMBER_FIELD_NUMBER = 3;
    private int workoutNumber_;
    private void setWorkoutNumber(int value) {
        bitField0_ |= 0x00000004;
        workoutNumber_ = value;
    }

    public static final int WORKOUT_ID_FIELD_NUMBER = 4;
    private java.lang.String workoutId_;
    private void setWorkoutId(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000008;
        workoutId_ = value;
    }

    public static final int SOURCE_FIELD_NUMBER = 5;
    private long source_;
    private void setSource(long value) {
        bitField0_ |= 0x00000010;
        source_ = value;
    }

    public static WorkoutStartMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new WorkoutStartMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "cooldownIsOn_",
                    "warmUpIsOn_",
                    "workoutNumber_",
                    "workoutId_",
                    "source_",
                };
                String info =
                    "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1007\u0000\u0002" +
                        "\u1007\u0001\u0003\u1004\u0002\u0004\u1208\u0003\u0005\u1002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<WorkoutStartMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (WorkoutStartMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<WorkoutStartMessage>(DEFAULT_INSTANCE);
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

    private static final WorkoutStartMessage DEFAULT_INSTANCE;
    static {
        WorkoutStartMessage defaultInstance = new WorkoutStartMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            WorkoutStartMessage.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                WorkoutStartMessage, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setCooldownIsOn(boolean value) {
            copyOnWrite();
            instance.setCooldownIsOn(value);
            return this;
        }

        public Builder setWarmUpIsOn(boolean value) {
            copyOnWrite();
            instance.setWarmUpIsOn(value);
            return this;
        }

        public Builder setWorkoutNumber(int value) {
            copyOnWrite();
            instance.setWorkoutNumber(value);
            return this;
        }

        public Builder setWorkoutId(java.lang.String value) {
            copyOnWrite();
            instance.setWorkoutId(value);
            return this;
        }

        public Builder setSource(long value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<WorkoutStartMessage> PARSER;
}
