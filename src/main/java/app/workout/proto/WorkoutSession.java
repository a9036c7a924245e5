package app.workout.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;
import com.google.protobuf.Internal;

public final class WorkoutSession extends GeneratedMessageLite<WorkoutSession, WorkoutSession.WorkoutSessionBuilder> implements MessageLiteOrBuilder {

   private static volatile Parser PARSER;
   public static final int WORKOUT_SESSION_ID_FIELD_NUMBER = 1;
   public static final int WORKOUT_ID_FIELD_NUMBER = 2;
   public static final int WORKOUT_ENVIRONMENT_FIELD_NUMBER = 3;
   public static final int WORKOUT_COACH_FIELD_NUMBER = 4;
   public static final int WORKOUT_EQUIPMENT_FIELD_NUMBER = 5;
   public static final int WORKOUT_MUSCLE_GROUPS_FIELD_NUMBER = 6;
   public static final int WORKOUT_MUSIC_SERVICE_FIELD_NUMBER = 7;
   public static final int WORKOUT_TYPE_FIELD_NUMBER = 8;
   public static final int WORKOUT_DAILY_TYPE_FIELD_NUMBER = 9;
   public static final int WORKOUT_INTENSITY_FIELD_NUMBER = 10;
   public static final int WORKOUT_SOURCE_FIELD_NUMBER = 11;
   public static final int WORKOUT_VOICE_GENDER_FIELD_NUMBER = 12;
   public static final int WORKOUT_WARM_UP_IS_ON_FIELD_NUMBER = 13;
   public static final int WORKOUT_COOL_DOWN_IS_ON_FIELD_NUMBER = 14;
   public static final int WORKOUT_IS_FREE_RUN_FIELD_NUMBER = 15;
   public static final int WORKOUT_IS_SECRET_FIELD_NUMBER = 16;
   public static final int WORKOUT_ESTIMATED_DURATION_FIELD_NUMBER = 17;
   public static final int WORKOUT_PRESET_NAME_FIELD_NUMBER = 18;
   public static final int PLAN_DATE_FIELD_NUMBER = 19;
   public static final int PLAN_DATE_IS_TODAY_FIELD_NUMBER = 20;
   private static final WorkoutSession DEFAULT_INSTANCE = new WorkoutSession();
   private int bitField0_;
   private int workoutEquipmentMemoizedSerializedSize = -1;
   private int workoutMuscleGroupsMemoizedSerializedSize = -1;
   private String workoutSessionId_ = "";
   private String workoutId_ = "";
   private long workoutEnvironment_;
   private long workoutCoach_;
   private Internal.LongList workoutEquipment_ = GeneratedMessageLite.emptyLongList();
   private Internal.LongList workoutMuscleGroups_ = GeneratedMessageLite.emptyLongList();
   private long workoutMusicService_;
   private long workoutType_;
   private long workoutDailyType_;
   private long workoutIntensity_;
   private long workoutSource_;
   private long workoutVoiceGender_;
   private boolean workoutWarmUpIsOn_;
   private boolean workoutCoolDownIsOn_;
   private boolean workoutIsFreeRun_;
   private boolean workoutIsSecret_;
   private String workoutEstimatedDuration_ = "";
   private String workoutPresetName_ = "";
   private long planDate_;
   private boolean planDateIsToday_;


   static {
      GeneratedMessageLite.registerDefaultInstance(WorkoutSession.class, DEFAULT_INSTANCE);
   }


   private WorkoutSession() {
   }


   static void applyWorkoutVoiceGender(WorkoutSession message, long value) {
      message.setWorkoutVoiceGender(value);
   }


   private void setWorkoutCoolDownIsOn(boolean value) {
      this.bitField0_ = 0x800 | this.bitField0_;
      this.workoutCoolDownIsOn_ = value;
   }


   static void applyWorkoutWarmUpIsOn(WorkoutSession message, boolean value) {
      message.setWorkoutWarmUpIsOn(value);
   }


   private void setWorkoutDailyType(long value) {
      this.bitField0_ = 64 | this.bitField0_;
      this.workoutDailyType_ = value;
   }


   static WorkoutSession newDefaultInstance() {
      return DEFAULT_INSTANCE;
   }


   private void setWorkoutEnvironment(long value) {
      this.bitField0_ = 4 | this.bitField0_;
      this.workoutEnvironment_ = value;
   }


   private void addAllWorkoutEquipment(Iterable values) {
      this.ensureWorkoutEquipmentIsMutable();
      AbstractMessageLite.addAll(values, this.workoutEquipment_);
   }


   private void setWorkoutEstimatedDuration(String value) {
      value.getClass();
      this.bitField0_ = 16384 | this.bitField0_;
      this.workoutEstimatedDuration_ = value;
   }


   private void addAllWorkoutMuscleGroups(Iterable values) {
      this.ensureWorkoutMuscleGroupsIsMutable();
      AbstractMessageLite.addAll(values, this.workoutMuscleGroups_);
   }


   private void setWorkoutId(String value) {
      value.getClass();
      this.bitField0_ = 2 | this.bitField0_;
      this.workoutId_ = value;
   }


   private void ensureWorkoutEquipmentIsMutable() {
      Internal.LongList equipment = this.workoutEquipment_;
      if (!equipment.isModifiable()) {
         this.workoutEquipment_ = GeneratedMessageLite.mutableCopy(equipment);
      }
   }


   private void setWorkoutIntensity(long value) {
      this.bitField0_ = 128 | this.bitField0_;
      this.workoutIntensity_ = value;
   }


   private void ensureWorkoutMuscleGroupsIsMutable() {
      Internal.LongList muscleGroups = this.workoutMuscleGroups_;
      if (!muscleGroups.isModifiable()) {
         this.workoutMuscleGroups_ = GeneratedMessageLite.mutableCopy(muscleGroups);
      }
   }


   private void setWorkoutIsFreeRun(boolean value) {
      this.bitField0_ = 4096 | this.bitField0_;
      this.workoutIsFreeRun_ = value;
   }


   public static WorkoutSession getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }


   private void setWorkoutIsSecret(boolean value) {
      this.bitField0_ = 8192 | this.bitField0_;
      this.workoutIsSecret_ = value;
   }


   private void setWorkoutMusicService(long value) {
      this.bitField0_ = 16 | this.bitField0_;
      this.workoutMusicService_ = value;
   }


   private void setWorkoutPresetName(String value) {
      value.getClass();
      this.bitField0_ = 32768 | this.bitField0_;
      this.workoutPresetName_ = value;
   }


   private void setWorkoutSessionId(String value) {
      value.getClass();
      this.bitField0_ = 1 | this.bitField0_;
      this.workoutSessionId_ = value;
   }


   private void setWorkoutSource(long value) {
      this.bitField0_ = 256 | this.bitField0_;
      this.workoutSource_ = value;
   }


   private void setWorkoutType(long value) {
      this.bitField0_ = 32 | this.bitField0_;
      this.workoutType_ = value;
   }


   private void setWorkoutVoiceGender(long value) {
      this.bitField0_ = 512 | this.bitField0_;
      this.workoutVoiceGender_ = value;
   }


   private void setWorkoutWarmUpIsOn(boolean value) {
      this.bitField0_ = 1024 | this.bitField0_;
      this.workoutWarmUpIsOn_ = value;
   }


   static void applyAddAllWorkoutEquipment(WorkoutSession message, Iterable values) {
      message.addAllWorkoutEquipment(values);
   }


   static void applyAddAllWorkoutMuscleGroups(WorkoutSession message, Iterable values) {
      message.addAllWorkoutMuscleGroups(values);
   }


   static void applyPlanDate(WorkoutSession message, long value) {
      message.setPlanDate(value);
   }


   static void applyPlanDateIsToday(WorkoutSession message, boolean value) {
      message.setPlanDateIsToday(value);
   }


   static void applyWorkoutCoach(WorkoutSession message, long value) {
      message.setWorkoutCoach(value);
   }


   static void applyWorkoutCoolDownIsOn(WorkoutSession message, boolean value) {
      message.setWorkoutCoolDownIsOn(value);
   }


   static void applyWorkoutDailyType(WorkoutSession message, long value) {
      message.setWorkoutDailyType(value);
   }


   static void applyWorkoutEnvironment(WorkoutSession message, long value) {
      message.setWorkoutEnvironment(value);
   }


   static void applyWorkoutEstimatedDuration(WorkoutSession message, String value) {
      message.setWorkoutEstimatedDuration(value);
   }


   static void applyWorkoutId(WorkoutSession message, String value) {
      message.setWorkoutId(value);
   }


   static void applyWorkoutIntensity(WorkoutSession message, long value) {
      message.setWorkoutIntensity(value);
   }


   static void applyWorkoutIsFreeRun(WorkoutSession message, boolean value) {
      message.setWorkoutIsFreeRun(value);
   }


   static void applyWorkoutIsSecret(WorkoutSession message, boolean value) {
      message.setWorkoutIsSecret(value);
   }


   static void applyWorkoutMusicService(WorkoutSession message, long value) {
      message.setWorkoutMusicService(value);
   }


   static void applyWorkoutPresetName(WorkoutSession message, String value) {
      message.setWorkoutPresetName(value);
   }


   public static WorkoutSessionBuilder newBuilder() {
      return (WorkoutSessionBuilder) DEFAULT_INSTANCE.createBuilder();
   }


   static void applyWorkoutSessionId(WorkoutSession message, String value) {
      message.setWorkoutSessionId(value);
   }


   private void setPlanDate(long value) {
      this.bitField0_ = 65536 | this.bitField0_;
      this.planDate_ = value;
   }


   static void applyWorkoutSource(WorkoutSession message, long value) {
      message.setWorkoutSource(value);
   }


   private void setPlanDateIsToday(boolean value) {
      this.bitField0_ = 131072 | this.bitField0_;
      this.planDateIsToday_ = value;
   }


   static void applyWorkoutType(WorkoutSession message, long value) {
      message.setWorkoutType(value);
   }


   private void setWorkoutCoach(long value) {
      this.bitField0_ = 8 | this.bitField0_;
      this.workoutCoach_ = value;
   }


   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new WorkoutSession();
      case NEW_BUILDER:
         return new WorkoutSessionBuilder();
      case BUILD_MESSAGE_INFO:
         // Field names are resolved reflectively and must match the declared fields.
         Object[] fields = new Object[]{"bitField0_", "workoutSessionId_", "workoutId_", "workoutEnvironment_", "workoutCoach_", "workoutEquipment_", "workoutMuscleGroups_", "workoutMusicService_", "workoutType_", "workoutDailyType_", "workoutIntensity_", "workoutSource_", "workoutVoiceGender_", "workoutWarmUpIsOn_", "workoutCoolDownIsOn_", "workoutIsFreeRun_", "workoutIsSecret_", "workoutEstimatedDuration_", "workoutPresetName_", "planDate_", "planDateIsToday_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0014\u0000\u0001\u0001\u0014\u0014\u0000\u0002\u0000\u0001\u1208\u0000\u0002" +
             "\u1208\u0001\u0003\u1002\u0002\u0004\u1002\u0003\u0005%\u0006%\u0007\u1002\u0004" +
             "\b\u1002\u0005\t\u1002\u0006\n\u1002\u0007\u000b\u1002\b\f\u1002\t\r\u1007\n\u000e" +
             "\u1007\u000b\u000f\u1007\f\u0010\u1007\r\u0011\u1208\u000e\u0012\u1208\u000f\u0013" +
             "\u1002\u0010\u0014\u1007\u0011", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(WorkoutSession.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }


   public long getPlanDate() {
      return this.planDate_;
   }


   public boolean getPlanDateIsToday() {
      return this.planDateIsToday_;
   }


   public long getWorkoutCoach() {
      return this.workoutCoach_;
   }


   public boolean getWorkoutCoolDownIsOn() {
      return this.workoutCoolDownIsOn_;
   }


   public long getWorkoutDailyType() {
      return this.workoutDailyType_;
   }


   public long getWorkoutEnvironment() {
      return this.workoutEnvironment_;
   }


   public int getWorkoutEquipmentCount() {
      return this.workoutEquipment_.size();
   }


   public List<Long> getWorkoutEquipmentList() {
      return this.workoutEquipment_;
   }


   public String getWorkoutEstimatedDuration() {
      return this.workoutEstimatedDuration_;
   }


   public String getWorkoutId() {
      return this.workoutId_;
   }


   public long getWorkoutIntensity() {
      return this.workoutIntensity_;
   }


   public boolean getWorkoutIsFreeRun() {
      return this.workoutIsFreeRun_;
   }


   public boolean getWorkoutIsSecret() {
      return this.workoutIsSecret_;
   }


   public int getWorkoutMuscleGroupsCount() {
      return this.workoutMuscleGroups_.size();
   }


   public List<Long> getWorkoutMuscleGroupsList() {
      return this.workoutMuscleGroups_;
   }


   public long getWorkoutMusicService() {
      return this.workoutMusicService_;
   }


   public String getWorkoutPresetName() {
      return this.workoutPresetName_;
   }


   public String getWorkoutSessionId() {
      return this.workoutSessionId_;
   }


   public long getWorkoutSource() {
      return this.workoutSource_;
   }


   public long getWorkoutType() {
      return this.workoutType_;
   }


   public long getWorkoutVoiceGender() {
      return this.workoutVoiceGender_;
   }


   public boolean getWorkoutWarmUpIsOn() {
      return this.workoutWarmUpIsOn_;
   }


   public boolean hasPlanDate() {
      boolean present;
      if ((65536 & this.bitField0_) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasPlanDateIsToday() {
      boolean present;
      if ((131072 & this.bitField0_) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutCoach() {
      boolean present;
      if ((8 & this.bitField0_) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutCoolDownIsOn() {
      boolean present;
      if ((2048 & this.bitField0_) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutDailyType() {
      boolean present;
      if ((this.bitField0_ & 64) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutEnvironment() {
      boolean present;
      if ((this.bitField0_ & 4) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutEstimatedDuration() {
      boolean present;
      if ((this.bitField0_ & 16384) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutId() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutIntensity() {
      boolean present;
      if ((this.bitField0_ & 128) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutIsFreeRun() {
      boolean present;
      if ((4096 & this.bitField0_) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutIsSecret() {
      boolean present;
      if ((8192 & this.bitField0_) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutMusicService() {
      boolean present;
      if ((this.bitField0_ & 16) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutPresetName() {
      boolean present;
      if ((32768 & this.bitField0_) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutSessionId() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutSource() {
      boolean present;
      if ((this.bitField0_ & 256) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutType() {
      boolean present;
      if ((this.bitField0_ & 32) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutVoiceGender() {
      boolean present;
      if ((this.bitField0_ & 512) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public boolean hasWorkoutWarmUpIsOn() {
      boolean present;
      if ((this.bitField0_ & 1024) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }


   public static final class WorkoutSessionBuilder extends GeneratedMessageLite.Builder<WorkoutSession, WorkoutSession.WorkoutSessionBuilder> implements MessageLiteOrBuilder {

      private WorkoutSessionBuilder() {
         super(WorkoutSession.newDefaultInstance());
      }


      public WorkoutSessionBuilder addAllWorkoutEquipment(Iterable values) {
         this.copyOnWrite();
         WorkoutSession.applyAddAllWorkoutEquipment((WorkoutSession) instance, values);
         return this;
      }


      public WorkoutSessionBuilder addAllWorkoutMuscleGroups(Iterable values) {
         this.copyOnWrite();
         WorkoutSession.applyAddAllWorkoutMuscleGroups((WorkoutSession) instance, values);
         return this;
      }


      public WorkoutSessionBuilder setPlanDate(long value) {
         this.copyOnWrite();
         WorkoutSession.applyPlanDate((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setPlanDateIsToday(boolean value) {
         this.copyOnWrite();
         WorkoutSession.applyPlanDateIsToday((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutCoach(long value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutCoach((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutCoolDownIsOn(boolean value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutCoolDownIsOn((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutDailyType(long value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutDailyType((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutEnvironment(long value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutEnvironment((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutEstimatedDuration(String value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutEstimatedDuration((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutId(String value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutId((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutIntensity(long value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutIntensity((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutIsFreeRun(boolean value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutIsFreeRun((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutIsSecret(boolean value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutIsSecret((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutMusicService(long value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutMusicService((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutPresetName(String value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutPresetName((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutSessionId(String value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutSessionId((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutSource(long value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutSource((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutType(long value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutType((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutVoiceGender(long value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutVoiceGender((WorkoutSession) instance, value);
         return this;
      }


      public WorkoutSessionBuilder setWorkoutWarmUpIsOn(boolean value) {
         this.copyOnWrite();
         WorkoutSession.applyWorkoutWarmUpIsOn((WorkoutSession) instance, value);
         return this;
      }
   }
}
