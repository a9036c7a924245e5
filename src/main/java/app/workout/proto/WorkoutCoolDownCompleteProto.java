package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Cool-down complete: actual and estimated duration.
 */
public final class WorkoutCoolDownCompleteProto extends GeneratedMessageLite<
        WorkoutCoolDownCompleteProto, WorkoutCoolDownCompleteProto.Builder> implements MessageLiteOrBuilder {
    private WorkoutCoolDownCompleteProto() {
        actualDuration_ = "";
        estimatedDuration_ = "";
    }

    private int bitField0_;
    public static final int ACTUAL_DURATION_FIELD_NUMBER = 1;
    private java.lang.String actualDuration_;
    private void setActualDuration(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        actualDuration_ = value;
    }

    public static final int ESTIMATED_DURATION_FIELD_NUMBER = 2;
    private java.lang.String estimatedDuration_;
    private void setEstimatedDuration(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        estimatedDuration_ = value;
    }

    public static WorkoutCoolDownCompleteProto getDefaultInstance() {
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
                return new WorkoutCoolDownCompleteProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "actualDuration_",
                    "estimatedDuration_",
                };
                String info =
                    "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                        "\u1208\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<WorkoutCoolDownCompleteProto> parser = PARSER;
                if (parser == null) {
                    synchronized (WorkoutCoolDownCompleteProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<WorkoutCoolDownCompleteProto>(DEFAULT_INSTANCE);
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

    private static final WorkoutCoolDownCompleteProto DEFAULT_INSTANCE;
    static {
        WorkoutCoolDownCompleteProto defaultInstance = new WorkoutCoolDownCompleteProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            WorkoutCoolDownCompleteProto.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                WorkoutCoolDownCompleteProto, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setActualDuration(java.lang.String value) {
            copyOnWrite();
            instance.setActualDuration(value);
            return this;
        }

        public Builder setEstimatedDuration(java.lang.String value) {
            copyOnWrite();
            instance.setEstimatedDuration(value);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<WorkoutCoolDownCompleteProto> PARSER;
}
