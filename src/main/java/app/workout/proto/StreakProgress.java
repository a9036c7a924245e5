package app.workout.proto;

import com.google.protobuf.Internal;

public final class StreakProgress extends com.google.protobuf.GeneratedMessageLite<StreakProgress, StreakProgress.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private StreakProgress() {
        newMilestoneAchieved_= emptyLongList();
    }

    private void addAllNewMilestoneAchieved(Iterable values) {
        ensureNewMilestoneAchievedIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, newMilestoneAchieved_);
    }

    // Replaces the shared immutable list with a modifiable copy before adding to it.
    private void ensureNewMilestoneAchievedIsMutable() {
        Internal.LongList list = newMilestoneAchieved_;
        if (!list.isModifiable()) {
            newMilestoneAchieved_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void setActivityMeter(long value) {
        bitField0_ |= 0x00000004;
        activityMeter_ = value;
    }

    private void setDaysActive(long value) {
        bitField0_ |= 0x00000001;
        daysActive_ = value;
    }

    private void setStreakPoints(long value) {
        bitField0_ |= 0x00000002;
        streakPoints_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<StreakProgress, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addAllNewMilestoneAchieved(
                Iterable values) {
            copyOnWrite();
            StreakProgress.addAllNewMilestoneAchieved(
                    (StreakProgress) instance, values);
            return this;
        }

        public Builder setActivityMeter(long value) {
            copyOnWrite();
            StreakProgress.setActivityMeter(
                    (StreakProgress) instance, value);
            return this;
        }

        public Builder setDaysActive(long value) {
            copyOnWrite();
            StreakProgress.setDaysActive(
                    (StreakProgress) instance, value);
            return this;
        }

        public Builder setStreakPoints(long value) {
            copyOnWrite();
            StreakProgress.setStreakPoints(
                    (StreakProgress) instance, value);
            return this;
        }

        public long getDaysActive() {
            return ((StreakProgress) instance).daysActive_;
        }

        public long getStreakPoints() {
            return ((StreakProgress) instance).streakPoints_;
        }

        public long getActivityMeter() {
            return ((StreakProgress) instance).activityMeter_;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StreakProgress();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "daysActive_",
                        "streakPoints_",
                        "activityMeter_",
                        "newMilestoneAchieved_",
                };
                String info = "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u1002\u0000\u0002" +
                    "\u1002\u0001\u0003\u1002\u0002\u0004%";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<StreakProgress> parser = PARSER;
                if (parser == null) {
                    synchronized (StreakProgress.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<StreakProgress>(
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

    public static final int DAYS_ACTIVE_FIELD_NUMBER = 1;
    public static final int STREAK_POINTS_FIELD_NUMBER = 2;
    public static final int ACTIVITY_METER_FIELD_NUMBER = 3;
    public static final int NEW_MILESTONE_ACHIEVED_FIELD_NUMBER = 4;
    private static final StreakProgress DEFAULT_INSTANCE;
    static {
        StreakProgress defaultInstance = new StreakProgress();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                StreakProgress.class, defaultInstance);
    }

    static StreakProgress getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void addAllNewMilestoneAchieved(
            StreakProgress value,
            Iterable values) {
        value.addAllNewMilestoneAchieved(values);
    }

    static void setActivityMeter(StreakProgress message, long value) {
        message.setActivityMeter(value);
    }

    static void setDaysActive(StreakProgress message, long value) {
        message.setDaysActive(value);
    }

    static void setStreakPoints(StreakProgress message, long value) {
        message.setStreakPoints(value);
    }

    private static volatile com.google.protobuf.Parser PARSER;

    private int bitField0_;
    private int newMilestoneAchievedMemoizedSerializedSize = -1;
    private Internal.LongList newMilestoneAchieved_;
    private long daysActive_;
    private long streakPoints_;
    private long activityMeter_;
}
