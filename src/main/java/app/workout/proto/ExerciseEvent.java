package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExerciseEvent extends GeneratedMessageLite<ExerciseEvent, ExerciseEvent.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  public static final int SOURCE_FIELD_NUMBER = 1;
  private long source_;
  public static final int WORKOUT_ID_FIELD_NUMBER = 2;
  private String workoutId_ = "";
  public static final int EXERCISE_ID_FIELD_NUMBER = 3;
  private String exerciseId_ = "";
  public static final int BLOCK_TYPE_FIELD_NUMBER = 4;
  private long blockType_;
  public static final int ENVIRONMENT_FIELD_NUMBER = 5;
  private long environment_;

  private ExerciseEvent() {
  }

  private void setSource(long value) {
    bitField0_ |= 0x00000001;
    source_ = value;
  }

  private void setWorkoutId(
      String value) {
    value.getClass();
    bitField0_ |= 0x00000002;
    workoutId_ = value;
  }

  private void setExerciseId(
      String value) {
    value.getClass();
    bitField0_ |= 0x00000004;
    exerciseId_ = value;
  }

  private void setBlockType(long value) {
    bitField0_ |= 0x00000008;
    blockType_ = value;
  }

  private void setEnvironment(long value) {
    bitField0_ |= 0x00000010;
    environment_ = value;
  }

  static ExerciseEvent defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ExerciseEvent.Builder newBuilder() {
    return (ExerciseEvent.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  static void applySource(ExerciseEvent message, long value) {
    message.setSource(value);
  }

  static void applyWorkoutId(ExerciseEvent message, String value) {
    message.setWorkoutId(value);
  }

  static void applyExerciseId(ExerciseEvent message, String value) {
    message.setExerciseId(value);
  }

  static void applyBlockType(ExerciseEvent message, long value) {
    message.setBlockType(value);
  }

  static void applyEnvironment(ExerciseEvent message, long value) {
    message.setEnvironment(value);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<ExerciseEvent, ExerciseEvent.Builder>
      implements MessageLiteOrBuilder {
    private Builder() {
      super(ExerciseEvent.defaultInstance());
    }

    public Builder setSource(long value) {
      copyOnWrite();
      ExerciseEvent.applySource((ExerciseEvent) instance, value);
      return this;
    }

    public Builder setWorkoutId(String value) {
      copyOnWrite();
      ExerciseEvent.applyWorkoutId((ExerciseEvent) instance, value);
      return this;
    }

    public Builder setExerciseId(String value) {
      copyOnWrite();
      ExerciseEvent.applyExerciseId((ExerciseEvent) instance, value);
      return this;
    }

    public Builder setBlockType(long value) {
      copyOnWrite();
      ExerciseEvent.applyBlockType((ExerciseEvent) instance, value);
      return this;
    }

    public Builder setEnvironment(long value) {
      copyOnWrite();
      ExerciseEvent.applyEnvironment((ExerciseEvent) instance, value);
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ExerciseEvent();
      }
      case NEW_BUILDER: {
        return new ExerciseEvent.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "source_",
            "workoutId_",
            "exerciseId_",
            "blockType_",
            "environment_",
          };
          String info = "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
              "\u1208\u0001\u0003\u1208\u0002\u0004\u1002\u0003\u0005\u1002\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (ExerciseEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


  private static final ExerciseEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ExerciseEvent();
  }
  static {
    GeneratedMessageLite.registerDefaultInstance(
        ExerciseEvent.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser PARSER;
}
