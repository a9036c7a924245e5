package app.workout.proto;

public final class WorkoutPlan extends
    com.google.protobuf.GeneratedMessageLite<
        WorkoutPlan, WorkoutPlan.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private WorkoutPlan() {
    targetMusclesChosen_ = emptyLongList();
    equipment_ = emptyLongList();
    workoutId_ = "";
  }
  private void setSource(long value) {
    bitField0_ |= 0x00000001;
    source_ = value;
  }
  private int bitField0_;
  public static final int SOURCE_FIELD_NUMBER = 1;
  private long source_ = 0L;
  public static final int TARGET_MUSCLES_CHOSEN_FIELD_NUMBER = 2;
  private int targetMusclesChosenMemoizedSerializedSize = -1;
  private com.google.protobuf.Internal.LongList targetMusclesChosen_;
  // Copies the shared list before its first change.
  private void ensureTargetMusclesChosenIsMutable() {
    com.google.protobuf.Internal.LongList tmpList = targetMusclesChosen_;
    if (!tmpList.isModifiable()) {
      targetMusclesChosen_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmpList);
    }
  }
  private void addAllTargetMusclesChosen(
      Iterable<? extends Long> values) {
    ensureTargetMusclesChosenIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, targetMusclesChosen_);
  }
  private void setSuperSets(boolean value) {
    bitField0_ |= 0x00000002;
    superSets_ = value;
  }
  public static final int SUPER_SETS_FIELD_NUMBER = 3;
  private boolean superSets_ = false;
  private void setEnvironement(long value) {
    bitField0_ |= 0x00000004;
    environement_ = value;
  }
  public static final int ENVIRONEMENT_FIELD_NUMBER = 4;
  private long environement_ = 0L;
  public static final int EQUIPMENT_FIELD_NUMBER = 5;
  private int equipmentMemoizedSerializedSize = -1;
  private com.google.protobuf.Internal.LongList equipment_;
  // Copies the shared list before its first change.
  private void ensureEquipmentIsMutable() {
    com.google.protobuf.Internal.LongList tmpList = equipment_;
    if (!tmpList.isModifiable()) {
      equipment_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmpList);
    }
  }
  private void addAllEquipment(
      Iterable<? extends Long> values) {
    ensureEquipmentIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, equipment_);
  }
  private void setGeneralWorkoutType(long value) {
    bitField0_ |= 0x00000008;
    generalWorkoutType_ = value;
  }
  public static final int GENERAL_WORKOUT_TYPE_FIELD_NUMBER = 6;
  private long generalWorkoutType_ = 0L;
  private void setIntensity(long value) {
    bitField0_ |= 0x00000010;
    intensity_ = value;
  }
  public static final int INTENSITY_FIELD_NUMBER = 7;
  private long intensity_ = 0L;
  private void setTargetArea(long value) {
    bitField0_ |= 0x00000020;
    targetArea_ = value;
  }
  public static final int TARGET_AREA_FIELD_NUMBER = 8;
  private long targetArea_ = 0L;
  private void setTime(long value) {
    bitField0_ |= 0x00000040;
    time_ = value;
  }
  public static final int TIME_FIELD_NUMBER = 9;
  private long time_ = 0L;
  private void setWithInjury(boolean value) {
    bitField0_ |= 0x00000080;
    withInjury_ = value;
  }
  public static final int WITH_INJURY_FIELD_NUMBER = 10;
  private boolean withInjury_ = false;
  private void setWorkoutId(
      String value) {
    value.getClass();
    bitField0_ |= 0x00000100;
    workoutId_ = value;
  }
  public static final int WORKOUT_ID_FIELD_NUMBER = 11;
  private String workoutId_;

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        WorkoutPlan, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setSource(long value) {
      copyOnWrite();
      instance.setSource(value);
      return this;
    }
    public Builder addAllTargetMusclesChosen(
        Iterable<? extends Long> values) {
      copyOnWrite();
      instance.addAllTargetMusclesChosen(values);
      return this;
    }
    public Builder setSuperSets(boolean value) {
      copyOnWrite();
      instance.setSuperSets(value);
      return this;
    }
    public Builder setEnvironement(long value) {
      copyOnWrite();
      instance.setEnvironement(value);
      return this;
    }
    public Builder addAllEquipment(
        Iterable<? extends Long> values) {
      copyOnWrite();
      instance.addAllEquipment(values);
      return this;
    }
    public Builder setGeneralWorkoutType(long value) {
      copyOnWrite();
      instance.setGeneralWorkoutType(value);
      return this;
    }
    public Builder setIntensity(long value) {
      copyOnWrite();
      instance.setIntensity(value);
      return this;
    }
    public Builder setTargetArea(long value) {
      copyOnWrite();
      instance.setTargetArea(value);
      return this;
    }
    public Builder setTime(long value) {
      copyOnWrite();
      instance.setTime(value);
      return this;
    }
    public Builder setWithInjury(boolean value) {
      copyOnWrite();
      instance.setWithInjury(value);
      return this;
    }
    public Builder setWorkoutId(
        String value) {
      copyOnWrite();
      instance.setWorkoutId(value);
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
        return new WorkoutPlan();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names are looked up reflectively by the runtime.
          Object[] objects = new Object[] {
            "bitField0_",
            "source_",
            "targetMusclesChosen_",
            "superSets_",
            "environement_",
            "equipment_",
            "generalWorkoutType_",
            "intensity_",
            "targetArea_",
            "time_",
            "withInjury_",
            "workoutId_",
          };
          String info =
              "\u0000\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0002\u0000\u0001\u1002\u0000\u0002" +
                  "%\u0003\u1007\u0001\u0004\u1002\u0002\u0005%\u0006\u1002\u0003\u0007\u1002\u0004" +
                  "\b\u1002\u0005\t\u1002\u0006\n\u1007\u0007\u000b\u1208\b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<WorkoutPlan> parser = PARSER;
        if (parser == null) {
          synchronized (WorkoutPlan.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<WorkoutPlan>(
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
  private static final WorkoutPlan DEFAULT_INSTANCE;
  static {
    WorkoutPlan defaultInstance = new WorkoutPlan();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      WorkoutPlan.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<WorkoutPlan> PARSER;

}
