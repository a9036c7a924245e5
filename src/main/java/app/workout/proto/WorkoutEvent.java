package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class WorkoutEvent
    extends GeneratedMessageLite<WorkoutEvent, WorkoutEvent.WorkoutEventBuilder>
    implements com.google.protobuf.MessageLiteOrBuilder {

  public static final int DURATION_FIELD_NUMBER = 1;

  public static final int ENVIRONMENT_FIELD_NUMBER = 2;

  public static final int INTENSITY_FIELD_NUMBER = 3;

  private static volatile com.google.protobuf.Parser PARSER;

  public static final int SOURCE_FIELD_NUMBER = 4;

  public static final int TYPE_FIELD_NUMBER = 5;

  public static final int WORKOUT_BODY_PARTS_FIELD_NUMBER = 6;

  public static final int WORKOUT_DURATION_ON_CARD_FIELD_NUMBER = 7;

  private static final WorkoutEvent DEFAULT_INSTANCE;

  private int bitField0_;

  private long duration_;

  private long environment_;

  private long intensity_;

  private long source_;

  private long type_;

  private long workoutBodyParts_;

  private long workoutDurationOnCard_;

  private WorkoutEvent() {
    super();
  }

  static void applyDuration(WorkoutEvent instance, long value) {
    instance.setDuration(value);
  }

  static void applyEnvironment(WorkoutEvent instance, long value) {
    instance.setEnvironment(value);
  }

  static void applyIntensity(WorkoutEvent instance, long value) {
    instance.setIntensity(value);
  }

  static void applySource(WorkoutEvent instance, long value) {
    instance.setSource(value);
  }

  static void applyType(WorkoutEvent instance, long value) {
    instance.setType(value);
  }

  static void applyWorkoutBodyParts(WorkoutEvent instance, long value) {
    instance.setWorkoutBodyParts(value);
  }

  static void applyWorkoutDurationOnCard(WorkoutEvent instance, long value) {
    instance.setWorkoutDurationOnCard(value);
  }

  static WorkoutEvent defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static WorkoutEvent.WorkoutEventBuilder newBuilder() {
    return (WorkoutEvent.WorkoutEventBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private void setDuration(long value) {
    bitField0_ |= 1;
    duration_ = value;
  }

  private void setEnvironment(long value) {
    bitField0_ |= 2;
    environment_ = value;
  }

  private void setIntensity(long value) {
    bitField0_ |= 4;
    intensity_ = value;
  }

  private void setSource(long value) {
    bitField0_ |= 8;
    source_ = value;
  }

  private void setType(long value) {
    bitField0_ |= 16;
    type_ = value;
  }

  private void setWorkoutBodyParts(long value) {
    bitField0_ |= 32;
    workoutBodyParts_ = value;
  }

  private void setWorkoutDurationOnCard(long value) {
    bitField0_ |= 64;
    workoutDurationOnCard_ = value;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new WorkoutEvent();
      case NEW_BUILDER:
        return new WorkoutEvent.WorkoutEventBuilder();
      case BUILD_MESSAGE_INFO:
        {
          // Field names are resolved reflectively by the message schema.
          Object[] objects = {
            "bitField0_",
            "duration_",
            "environment_",
            "intensity_",
            "source_",
            "type_",
            "workoutBodyParts_",
            "workoutDurationOnCard_"
          };
          String info = "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
              "\u1002\u0001\u0003\u1002\u0002\u0004\u1002\u0003\u0005\u1002\u0004\u0006\u1002\u0005" +
              "\u0007\u1002\u0006";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              info,
              objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<WorkoutEvent> parser = PARSER;
          if (parser == null) {
            synchronized (WorkoutEvent.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<WorkoutEvent>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  static {
    DEFAULT_INSTANCE = new WorkoutEvent();
    GeneratedMessageLite.registerDefaultInstance(WorkoutEvent.class, DEFAULT_INSTANCE);
  }

  public static final class WorkoutEventBuilder extends GeneratedMessageLite.Builder<WorkoutEvent, WorkoutEvent.WorkoutEventBuilder>
      implements com.google.protobuf.MessageLiteOrBuilder {

    private WorkoutEventBuilder() {
      super(WorkoutEvent.defaultInstance());
    }

    public WorkoutEvent.WorkoutEventBuilder setDuration(long value) {
      copyOnWrite();
      applyDuration((WorkoutEvent) instance, value);
      return this;
    }

    public WorkoutEvent.WorkoutEventBuilder setEnvironment(long value) {
      copyOnWrite();
      applyEnvironment((WorkoutEvent) instance, value);
      return this;
    }

    public WorkoutEvent.WorkoutEventBuilder setIntensity(long value) {
      copyOnWrite();
      applyIntensity((WorkoutEvent) instance, value);
      return this;
    }

    public WorkoutEvent.WorkoutEventBuilder setSource(long value) {
      copyOnWrite();
      applySource((WorkoutEvent) instance, value);
      return this;
    }

    public WorkoutEvent.WorkoutEventBuilder setType(long value) {
      copyOnWrite();
      applyType((WorkoutEvent) instance, value);
      return this;
    }

    public WorkoutEvent.WorkoutEventBuilder setWorkoutBodyParts(long value) {
      copyOnWrite();
      applyWorkoutBodyParts((WorkoutEvent) instance, value);
      return this;
    }

    public WorkoutEvent.WorkoutEventBuilder setWorkoutDurationOnCard(long value) {
      copyOnWrite();
      applyWorkoutDurationOnCard((WorkoutEvent) instance, value);
      return this;
    }

    public long getDuration() {
      return ((WorkoutEvent) instance).duration_;
    }

    public long getEnvironment() {
      return ((WorkoutEvent) instance).environment_;
    }

    public long getIntensity() {
      return ((WorkoutEvent) instance).intensity_;
    }

    public long getSource() {
      return ((WorkoutEvent) instance).source_;
    }

    public long getType() {
      return ((WorkoutEvent) instance).type_;
    }

    public long getWorkoutBodyParts() {
      return ((WorkoutEvent) instance).workoutBodyParts_;
    }

    public long getWorkoutDurationOnCard() {
      return ((WorkoutEvent) instance).workoutDurationOnCard_;
    }
  }
}
