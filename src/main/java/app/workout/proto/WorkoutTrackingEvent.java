package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class WorkoutTrackingEvent extends GeneratedMessageLite<WorkoutTrackingEvent, WorkoutTrackingEvent.WorkoutTrackingEventBuilder> implements MessageLiteOrBuilder {
    private int bitField0_;
    private long duration_;
    private long environment_;
    private long intensity_;
    private long source_;
    private long type_;
    private long workoutBodyParts_;
    private long workoutDurationOnCard_;
    private String workoutId_ = "";

    public static final int DURATION_FIELD_NUMBER = 1;
    public static final int ENVIRONMENT_FIELD_NUMBER = 2;
    public static final int INTENSITY_FIELD_NUMBER = 3;
    public static final int SOURCE_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 5;
    public static final int WORKOUT_BODY_PARTS_FIELD_NUMBER = 6;
    public static final int WORKOUT_DURATION_ON_CARD_FIELD_NUMBER = 7;
    public static final int WORKOUT_ID_FIELD_NUMBER = 8;

    private static final WorkoutTrackingEvent DEFAULT_INSTANCE;
    private static volatile Parser<WorkoutTrackingEvent> PARSER;

    private WorkoutTrackingEvent() {
    }

    private void setDuration(long j) {
        this.bitField0_ |= 1;
        this.duration_ = j;
    }

    static void applyDuration(WorkoutTrackingEvent workoutTrackingEvent, long j) {
        workoutTrackingEvent.setDuration(j);
    }

    private void setEnvironment(long j) {
        this.bitField0_ |= 2;
        this.environment_ = j;
    }

    static void applyEnvironment(WorkoutTrackingEvent workoutTrackingEvent, long j) {
        workoutTrackingEvent.setEnvironment(j);
    }

    private void setIntensity(long j) {
        this.bitField0_ |= 4;
        this.intensity_ = j;
    }

    static void applyIntensity(WorkoutTrackingEvent workoutTrackingEvent, long j) {
        workoutTrackingEvent.setIntensity(j);
    }

    private void setSource(long j) {
        this.bitField0_ |= 8;
        this.source_ = j;
    }

    static void applySource(WorkoutTrackingEvent workoutTrackingEvent, long j) {
        workoutTrackingEvent.setSource(j);
    }

    private void setType(long j) {
        this.bitField0_ |= 16;
        this.type_ = j;
    }

    static void applyType(WorkoutTrackingEvent workoutTrackingEvent, long j) {
        workoutTrackingEvent.setType(j);
    }

    private void setWorkoutBodyParts(long j) {
        this.bitField0_ |= 32;
        this.workoutBodyParts_ = j;
    }

    static void applyWorkoutBodyParts(WorkoutTrackingEvent workoutTrackingEvent, long j) {
        workoutTrackingEvent.setWorkoutBodyParts(j);
    }

    private void setWorkoutDurationOnCard(long j) {
        this.bitField0_ |= 64;
        this.workoutDurationOnCard_ = j;
    }

    static void applyWorkoutDurationOnCard(WorkoutTrackingEvent workoutTrackingEvent, long j) {
        workoutTrackingEvent.setWorkoutDurationOnCard(j);
    }

    private void setWorkoutId(String str) {
        str.getClass();
        this.bitField0_ |= 128;
        this.workoutId_ = str;
    }

    static void applyWorkoutId(WorkoutTrackingEvent workoutTrackingEvent, String str) {
        workoutTrackingEvent.setWorkoutId(str);
    }

    public static WorkoutTrackingEventBuilder newBuilder() {
        return (WorkoutTrackingEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new WorkoutTrackingEvent();
            case NEW_BUILDER:
                return new WorkoutTrackingEventBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u1002\u0001" +
                    "\u0003\u1002\u0002\u0004\u1002\u0003\u0005\u1002\u0004\u0006\u1002\u0005\u0007\u1002" +
                    "\u0006\b\u1208\u0007", new Object[]{"bitField0_", "duration_", "environment_", "intensity_", "source_", "type_", "workoutBodyParts_", "workoutDurationOnCard_", "workoutId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Created lazily once, guarded by double-checked locking.
                Parser<WorkoutTrackingEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (WorkoutTrackingEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<WorkoutTrackingEvent>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        WorkoutTrackingEvent workoutTrackingEvent = new WorkoutTrackingEvent();
        DEFAULT_INSTANCE = workoutTrackingEvent;
        GeneratedMessageLite.registerDefaultInstance(WorkoutTrackingEvent.class, workoutTrackingEvent);
    }

    static WorkoutTrackingEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class WorkoutTrackingEventBuilder extends GeneratedMessageLite.Builder<WorkoutTrackingEvent, WorkoutTrackingEventBuilder> implements MessageLiteOrBuilder {
        private WorkoutTrackingEventBuilder() {
            super(WorkoutTrackingEvent.getDefaultInstance());
        }

        public WorkoutTrackingEventBuilder setDuration(long j) {
            copyOnWrite();
            WorkoutTrackingEvent.applyDuration((WorkoutTrackingEvent) this.instance, j);
            return this;
        }

        public WorkoutTrackingEventBuilder setEnvironment(long j) {
            copyOnWrite();
            WorkoutTrackingEvent.applyEnvironment((WorkoutTrackingEvent) this.instance, j);
            return this;
        }

        public WorkoutTrackingEventBuilder setIntensity(long j) {
            copyOnWrite();
            WorkoutTrackingEvent.applyIntensity((WorkoutTrackingEvent) this.instance, j);
            return this;
        }

        public WorkoutTrackingEventBuilder setSource(long j) {
            copyOnWrite();
            WorkoutTrackingEvent.applySource((WorkoutTrackingEvent) this.instance, j);
            return this;
        }

        public WorkoutTrackingEventBuilder setType(long j) {
            copyOnWrite();
            WorkoutTrackingEvent.applyType((WorkoutTrackingEvent) this.instance, j);
            return this;
        }

        public WorkoutTrackingEventBuilder setWorkoutBodyParts(long j) {
            copyOnWrite();
            WorkoutTrackingEvent.applyWorkoutBodyParts((WorkoutTrackingEvent) this.instance, j);
            return this;
        }

        public WorkoutTrackingEventBuilder setWorkoutDurationOnCard(long j) {
            copyOnWrite();
            WorkoutTrackingEvent.applyWorkoutDurationOnCard((WorkoutTrackingEvent) this.instance, j);
            return this;
        }

        public WorkoutTrackingEventBuilder setWorkoutId(String str) {
            copyOnWrite();
            WorkoutTrackingEvent.applyWorkoutId((WorkoutTrackingEvent) this.instance, str);
            return this;
        }

        public long getDuration() {
            return ((WorkoutTrackingEvent) instance).duration_;
        }

        public long getEnvironment() {
            return ((WorkoutTrackingEvent) instance).environment_;
        }

        public long getIntensity() {
            return ((WorkoutTrackingEvent) instance).intensity_;
        }

        public long getSource() {
            return ((WorkoutTrackingEvent) instance).source_;
        }

        public long getType() {
            return ((WorkoutTrackingEvent) instance).type_;
        }

        public long getWorkoutBodyParts() {
            return ((WorkoutTrackingEvent) instance).workoutBodyParts_;
        }

        public long getWorkoutDurationOnCard() {
            return ((WorkoutTrackingEvent) instance).workoutDurationOnCard_;
        }

        public String getWorkoutId() {
            return ((WorkoutTrackingEvent) instance).workoutId_;
        }
    }
}
