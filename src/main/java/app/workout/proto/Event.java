package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Event extends GeneratedMessageLite<Event, Event.Builder> implements MessageLiteOrBuilder {
   private int eventTypeCase_ = 0;
   private Object eventType_;
   public static final int EVENT_1_FIELD_NUMBER = 1;
   public static final int EVENT_10_FIELD_NUMBER = 10;
   public static final int EVENT_11_FIELD_NUMBER = 11;
   public static final int EVENT_12_FIELD_NUMBER = 12;
   public static final int EVENT_13_FIELD_NUMBER = 13;
   public static final int EVENT_14_FIELD_NUMBER = 14;
   public static final int EVENT_15_FIELD_NUMBER = 15;
   public static final int EVENT_16_FIELD_NUMBER = 16;
   public static final int EVENT_17_FIELD_NUMBER = 17;
   public static final int EVENT_18_FIELD_NUMBER = 18;
   public static final int EVENT_19_FIELD_NUMBER = 19;
   public static final int EVENT_2_FIELD_NUMBER = 2;
   public static final int EVENT_20_FIELD_NUMBER = 20;
   public static final int EVENT_21_FIELD_NUMBER = 21;
   public static final int EVENT_22_FIELD_NUMBER = 22;
   public static final int EVENT_23_FIELD_NUMBER = 23;
   public static final int EVENT_24_FIELD_NUMBER = 24;
   public static final int EVENT_25_FIELD_NUMBER = 25;
   public static final int EVENT_26_FIELD_NUMBER = 26;
   public static final int EVENT_27_FIELD_NUMBER = 27;
   public static final int EVENT_28_FIELD_NUMBER = 28;
   public static final int EVENT_29_FIELD_NUMBER = 29;
   public static final int EVENT_3_FIELD_NUMBER = 3;
   public static final int EVENT_30_FIELD_NUMBER = 30;
   public static final int EVENT_31_FIELD_NUMBER = 31;
   public static final int EVENT_32_FIELD_NUMBER = 32;
   public static final int EVENT_33_FIELD_NUMBER = 33;
   public static final int EVENT_34_FIELD_NUMBER = 34;
   public static final int EVENT_35_FIELD_NUMBER = 35;
   public static final int EVENT_36_FIELD_NUMBER = 36;
   public static final int EVENT_37_FIELD_NUMBER = 37;
   public static final int EVENT_38_FIELD_NUMBER = 38;
   public static final int EVENT_39_FIELD_NUMBER = 39;
   public static final int EVENT_4_FIELD_NUMBER = 4;
   public static final int EVENT_40_FIELD_NUMBER = 40;
   public static final int EVENT_41_FIELD_NUMBER = 41;
   public static final int EVENT_42_FIELD_NUMBER = 42;
   public static final int EVENT_43_FIELD_NUMBER = 43;
   public static final int EVENT_44_FIELD_NUMBER = 44;
   public static final int EVENT_45_FIELD_NUMBER = 45;
   public static final int EVENT_46_FIELD_NUMBER = 46;
   public static final int EVENT_47_FIELD_NUMBER = 47;
   public static final int EVENT_48_FIELD_NUMBER = 48;
   public static final int EVENT_49_FIELD_NUMBER = 49;
   public static final int EVENT_5_FIELD_NUMBER = 5;
   public static final int EVENT_50_FIELD_NUMBER = 50;
   public static final int EVENT_51_FIELD_NUMBER = 51;
   public static final int EVENT_52_FIELD_NUMBER = 52;
   public static final int EVENT_53_FIELD_NUMBER = 53;
   public static final int EVENT_54_FIELD_NUMBER = 54;
   public static final int EVENT_55_FIELD_NUMBER = 55;
   public static final int EVENT_56_FIELD_NUMBER = 56;
   public static final int EVENT_57_FIELD_NUMBER = 57;
   public static final int EVENT_58_FIELD_NUMBER = 58;
   public static final int EVENT_59_FIELD_NUMBER = 59;
   public static final int EVENT_6_FIELD_NUMBER = 6;
   public static final int EVENT_60_FIELD_NUMBER = 60;
   public static final int EVENT_61_FIELD_NUMBER = 61;
   public static final int EVENT_62_FIELD_NUMBER = 62;
   public static final int EVENT_63_FIELD_NUMBER = 63;
   public static final int EVENT_64_FIELD_NUMBER = 64;
   public static final int EVENT_65_FIELD_NUMBER = 65;
   public static final int EVENT_66_FIELD_NUMBER = 66;
   public static final int EVENT_67_FIELD_NUMBER = 67;
   public static final int EVENT_68_FIELD_NUMBER = 68;
   public static final int EVENT_69_FIELD_NUMBER = 69;
   public static final int EVENT_7_FIELD_NUMBER = 7;
   public static final int EVENT_70_FIELD_NUMBER = 70;
   public static final int EVENT_71_FIELD_NUMBER = 71;
   public static final int EVENT_72_FIELD_NUMBER = 72;
   public static final int EVENT_73_FIELD_NUMBER = 73;
   public static final int EVENT_74_FIELD_NUMBER = 74;
   public static final int EVENT_75_FIELD_NUMBER = 75;
   public static final int EVENT_76_FIELD_NUMBER = 76;
   public static final int EVENT_77_FIELD_NUMBER = 77;
   public static final int EVENT_78_FIELD_NUMBER = 78;
   public static final int EVENT_79_FIELD_NUMBER = 79;
   public static final int EVENT_8_FIELD_NUMBER = 8;
   public static final int EVENT_80_FIELD_NUMBER = 80;
   public static final int EVENT_81_FIELD_NUMBER = 81;
   public static final int EVENT_82_FIELD_NUMBER = 82;
   public static final int EVENT_83_FIELD_NUMBER = 83;
   public static final int EVENT_84_FIELD_NUMBER = 84;
   public static final int EVENT_85_FIELD_NUMBER = 85;
   public static final int EVENT_86_FIELD_NUMBER = 86;
   public static final int EVENT_87_FIELD_NUMBER = 87;
   public static final int EVENT_88_FIELD_NUMBER = 88;
   public static final int EVENT_89_FIELD_NUMBER = 89;
   public static final int EVENT_9_FIELD_NUMBER = 9;
   public static final int EVENT_90_FIELD_NUMBER = 90;
   public static final int EVENT_91_FIELD_NUMBER = 91;
   public static final int EVENT_92_FIELD_NUMBER = 92;
   public static final int EVENT_93_FIELD_NUMBER = 93;
   public static final int EVENT_94_FIELD_NUMBER = 94;
   public static final int EVENT_95_FIELD_NUMBER = 95;
   public static final int EVENT_96_FIELD_NUMBER = 96;
   public static final int EVENT_97_FIELD_NUMBER = 97;
   public static final int EVENT_98_FIELD_NUMBER = 98;
   public static final int EVENT_99_FIELD_NUMBER = 99;
   public static final int EVENT_100_FIELD_NUMBER = 100;
   public static final int EVENT_101_FIELD_NUMBER = 101;
   public static final int EVENT_102_FIELD_NUMBER = 102;
   public static final int EVENT_103_FIELD_NUMBER = 103;
   public static final int EVENT_104_FIELD_NUMBER = 104;
   public static final int EVENT_105_FIELD_NUMBER = 105;
   public static final int EVENT_106_FIELD_NUMBER = 106;
   public static final int EVENT_107_FIELD_NUMBER = 107;
   public static final int EVENT_108_FIELD_NUMBER = 108;
   public static final int EVENT_109_FIELD_NUMBER = 109;
   public static final int EVENT_110_FIELD_NUMBER = 110;
   public static final int EVENT_111_FIELD_NUMBER = 111;
   public static final int EVENT_112_FIELD_NUMBER = 112;
   public static final int EVENT_113_FIELD_NUMBER = 113;
   public static final int EVENT_114_FIELD_NUMBER = 114;
   public static final int EVENT_115_FIELD_NUMBER = 115;
   public static final int EVENT_116_FIELD_NUMBER = 116;
   public static final int EVENT_117_FIELD_NUMBER = 117;
   public static final int EVENT_118_FIELD_NUMBER = 118;
   public static final int EVENT_119_FIELD_NUMBER = 119;
   public static final int EVENT_120_FIELD_NUMBER = 120;
   public static final int EVENT_121_FIELD_NUMBER = 121;
   public static final int EVENT_122_FIELD_NUMBER = 122;
   public static final int EVENT_123_FIELD_NUMBER = 123;
   public static final int EVENT_124_FIELD_NUMBER = 124;
   public static final int EVENT_125_FIELD_NUMBER = 125;
   public static final int EVENT_126_FIELD_NUMBER = 126;
   public static final int EVENT_127_FIELD_NUMBER = 127;
   public static final int EVENT_128_FIELD_NUMBER = 128;
   public static final int EVENT_129_FIELD_NUMBER = 129;
   public static final int EVENT_130_FIELD_NUMBER = 130;
   public static final int EVENT_131_FIELD_NUMBER = 131;
   public static final int EVENT_132_FIELD_NUMBER = 132;
   public static final int EVENT_133_FIELD_NUMBER = 133;
   private static final Event DEFAULT_INSTANCE = new Event();
   private static volatile Parser PARSER;

   static {
      GeneratedMessageLite.registerDefaultInstance(Event.class, DEFAULT_INSTANCE);
   }

   private Event() {
   }

   static void assignEvent118(Event event, FitnessBenchmark value) {
      event.setEvent118(value);
   }

   static void assignEvent6(Event event, WorkoutEvent value) {
      event.setEvent6(value);
   }

   private void setEvent109(ContactFormSubmitted value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 109;
   }

   private void setEvent48(ButtonClick value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 48;
   }

   static void assignEvent119(Event event, PlanEnvironmentMessage value) {
      event.setEvent119(value);
   }

   static void assignEvent60(Event event, PermissionGrant value) {
      event.setEvent60(value);
   }

   private void setEvent11(ChangeGoalShowMessage value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 11;
   }

   private void setEvent49(ScreenName value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 49;
   }

   static void assignEvent12(Event event, EquipmentProfile value) {
      event.setEvent12(value);
   }

   static void assignEvent61(Event event, SourceRef value) {
      event.setEvent61(value);
   }

   private void setEvent110(VolumeLevel value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 110;
   }

   private void setEvent50(ScreenValueResultMessage value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 50;
   }

   static void assignEvent120(Event event, PlanSource value) {
      event.setEvent120(value);
   }

   static void assignEvent62(Event event, GenderSourceMessage value) {
      event.setEvent62(value);
   }

   private void setEvent111(ScreenTime value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 111;
   }

   private void setEvent53(EmptyEventA value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 53;
   }

   static void assignEvent121(Event event, DurationSourceRecord value) {
      event.setEvent121(value);
   }

   static void assignEvent63(Event event, SignInEvent value) {
      event.setEvent63(value);
   }

   private void setEvent113(VisiblePoints value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 113;
   }

   private void setEvent54(HeightRangeInfo value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 54;
   }

   static void assignEvent122(Event event, SessionDuration value) {
      event.setEvent122(value);
   }

   static void assignEvent64(Event event, AlertEvent value) {
      event.setEvent64(value);
   }

   private void setEvent114(BenchmarkRun value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 114;
   }

   private void setEvent55(HeightUpdate value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 55;
   }

   static void assignEvent123(Event event, EmptyMessage4 value) {
      event.setEvent123(value);
   }

   static void assignEvent65(Event event, ErrorReport value) {
      event.setEvent65(value);
   }

   private void setEvent115(DeviceBenchmark value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 115;
   }

   private void setEvent56(SourceEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 56;
   }

   static void assignEvent124(Event event, SuccessResult value) {
      event.setEvent124(value);
   }

   static void assignEvent66(Event event, SignUpEvent value) {
      event.setEvent66(value);
   }

   private void setEvent116(BenchmarkRecord value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 116;
   }

   private void setEvent57(AgeRangeSource value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 57;
   }

   static void assignEvent125(Event event, EmptyMarker value) {
      event.setEvent125(value);
   }

   static void assignEvent67(Event event, EmptyMessage value) {
      event.setEvent67(value);
   }

   private void setEvent117(FitnessTestResult value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 117;
   }

   private void setEvent59(ReasonsList value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 59;
   }

   static void assignEvent126(Event event, ExerciseEvent value) {
      event.setEvent126(value);
   }

   static void assignEvent68(Event event, AccountDeleteMessage value) {
      event.setEvent68(value);
   }

   private void setEvent118(FitnessBenchmark value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 118;
   }

   private void setEvent6(WorkoutEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 6;
   }

   static void assignEvent127(Event event, ExercisesAddedProto value) {
      event.setEvent127(value);
   }

   static void assignEvent69(Event event, WorkoutReference value) {
      event.setEvent69(value);
   }

   private void setEvent119(PlanEnvironmentMessage value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 119;
   }

   private void setEvent60(PermissionGrant value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 60;
   }

   static void assignEvent128(Event event, PaywallView value) {
      event.setEvent128(value);
   }

   static void assignEvent7(Event event, EmptyPayload2 value) {
      event.setEvent7(value);
   }

   private void setEvent12(EquipmentProfile value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 12;
   }

   private void setEvent61(SourceRef value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 61;
   }

   static void assignEvent129(Event event, PaywallPlacement value) {
      event.setEvent129(value);
   }

   static void assignEvent70(Event event, WorkoutPlan value) {
      event.setEvent70(value);
   }

   private void setEvent120(PlanSource value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 120;
   }

   private void setEvent62(GenderSourceMessage value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 62;
   }

   static void assignEvent13(Event event, GoalSource value) {
      event.setEvent13(value);
   }

   static void assignEvent71(Event event, SourceRequest value) {
      event.setEvent71(value);
   }

   private void setEvent121(DurationSourceRecord value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 121;
   }

   private void setEvent63(SignInEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 63;
   }

   static void assignEvent130(Event event, PaywallResult value) {
      event.setEvent130(value);
   }

   static void assignEvent72(Event event, NotificationReport value) {
      event.setEvent72(value);
   }

   private void setEvent122(SessionDuration value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 122;
   }

   private void setEvent64(AlertEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 64;
   }

   static void assignEvent131(Event event, ExerciseRecommendation value) {
      event.setEvent131(value);
   }

   static void assignEvent75(Event event, EmptyMessageB value) {
      event.setEvent75(value);
   }

   private void setEvent123(EmptyMessage4 value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 123;
   }

   private void setEvent65(ErrorReport value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 65;
   }

   static void assignEvent132(Event event, DailySurvey value) {
      event.setEvent132(value);
   }

   static void assignEvent76(Event event, EmptyEventB value) {
      event.setEvent76(value);
   }

   private void setEvent124(SuccessResult value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 124;
   }

   private void setEvent66(SignUpEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 66;
   }

   static void assignEvent133(Event event, SurveyResponse value) {
      event.setEvent133(value);
   }

   static void assignEvent77(Event event, SurveyResponse2 value) {
      event.setEvent77(value);
   }

   private void setEvent125(EmptyMarker value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 125;
   }

   private void setEvent67(EmptyMessage value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 67;
   }

   static void assignEvent14(Event event, EnvironmentSource value) {
      event.setEvent14(value);
   }

   static void assignEvent78(Event event, SuccessResponse value) {
      event.setEvent78(value);
   }

   private void setEvent126(ExerciseEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 126;
   }

   private void setEvent68(AccountDeleteMessage value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 68;
   }

   static void assignEvent15(Event event, SourceEvent2 value) {
      event.setEvent15(value);
   }

   static void assignEvent79(Event event, ExerciseSetLog value) {
      event.setEvent79(value);
   }

   private void setEvent127(ExercisesAddedProto value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 127;
   }

   private void setEvent69(WorkoutReference value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 69;
   }

   static void assignEvent17(Event event, WeightTap value) {
      event.setEvent17(value);
   }

   static void assignEvent8(Event event, WorkoutTrackingEvent value) {
      event.setEvent8(value);
   }

   private void setEvent128(PaywallView value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 128;
   }

   private void setEvent7(EmptyPayload2 value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 7;
   }

   static void assignEvent19(Event event, Source value) {
      event.setEvent19(value);
   }

   static void assignEvent80(Event event, ExerciseWorkout value) {
      event.setEvent80(value);
   }

   private void setEvent129(PaywallPlacement value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 129;
   }

   private void setEvent70(WorkoutPlan value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 70;
   }

   static void assignEvent21(Event event, WeightUpdate value) {
      event.setEvent21(value);
   }

   static void assignEvent81(Event event, ExerciseListEvent value) {
      event.setEvent81(value);
   }

   private void setEvent13(GoalSource value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 13;
   }

   private void setEvent71(SourceRequest value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 71;
   }

   static void assignEvent23(Event event, FitnessLevelEvent value) {
      event.setEvent23(value);
   }

   static void assignEvent82(Event event, WorkoutSessionEvent value) {
      event.setEvent82(value);
   }

   private void setEvent130(PaywallResult value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 130;
   }

   private void setEvent72(NotificationReport value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 72;
   }

   static void assignEvent24(Event event, EquipmentUsage value) {
      event.setEvent24(value);
   }

   static void assignEvent83(Event event, Event83Message value) {
      event.setEvent83(value);
   }

   private void setEvent131(ExerciseRecommendation value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 131;
   }

   private void setEvent75(EmptyMessageB value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 75;
   }

   static void assignEvent28(Event event, DurationInfo value) {
      event.setEvent28(value);
   }

   static void assignEvent84(Event event, WorkoutDayInfo value) {
      event.setEvent84(value);
   }

   private void setEvent132(DailySurvey value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 132;
   }

   private void setEvent76(EmptyEventB value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 76;
   }

   static void assignEvent29(Event event, WorkoutWarmUpCompleteMessage value) {
      event.setEvent29(value);
   }

   static void assignEvent85(Event event, ScreenNameEvent value) {
      event.setEvent85(value);
   }

   private void setEvent133(SurveyResponse value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 133;
   }

   private void setEvent77(SurveyResponse2 value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 77;
   }

   static void assignEvent30(Event event, RecommendedDuration value) {
      event.setEvent30(value);
   }

   static void assignEvent86(Event event, PeriodResult value) {
      event.setEvent86(value);
   }

   private void setEvent14(EnvironmentSource value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 14;
   }

   private void setEvent78(SuccessResponse value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 78;
   }

   static void assignEvent31(Event event, DurationRecord value) {
      event.setEvent31(value);
   }

   static void assignEvent87(Event event, WarningEvent value) {
      event.setEvent87(value);
   }

   private void setEvent15(SourceEvent2 value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 15;
   }

   private void setEvent79(ExerciseSetLog value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 79;
   }

   static void assignEvent32(Event event, WorkoutRestStartMessage value) {
      event.setEvent32(value);
   }

   static void assignEvent88(Event event, FrequencyUpdate value) {
      event.setEvent88(value);
   }

   private void setEvent17(WeightTap value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 17;
   }

   private void setEvent8(WorkoutTrackingEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 8;
   }

   static void assignEvent33(Event event, EstimatedDurationResponse value) {
      event.setEvent33(value);
   }

   static void assignEvent89(Event event, FrequencyTapRecord value) {
      event.setEvent89(value);
   }

   private void setEvent19(Source value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 19;
   }

   private void setEvent80(ExerciseWorkout value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 80;
   }

   static void assignEvent34(Event event, EstimatedDurationRequest value) {
      event.setEvent34(value);
   }

   static void assignEvent9(Event event, ChangeEquipmentShowMessage value) {
      event.setEvent9(value);
   }

   private void setEvent21(WeightUpdate value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 21;
   }

   private void setEvent81(ExerciseListEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 81;
   }

   static void assignEvent35(Event event, WorkoutCoolDownCompleteProto value) {
      event.setEvent35(value);
   }

   static void assignEvent90(Event event, ScreenElementEvent value) {
      event.setEvent90(value);
   }

   private void setEvent23(FitnessLevelEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 23;
   }

   private void setEvent82(WorkoutSessionEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 82;
   }

   static void assignEvent36(Event event, EstimatedDurationEvent value) {
      event.setEvent36(value);
   }

   static void assignEvent91(Event event, WorkoutCompletionStats value) {
      event.setEvent91(value);
   }

   private void setEvent24(EquipmentUsage value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 24;
   }

   private void setEvent83(Event83Message value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 83;
   }

   static void assignEvent10(Event event, SourceInfo2 value) {
      event.setEvent10(value);
   }

   static void assignEvent37(Event event, DurationReport value) {
      event.setEvent37(value);
   }

   static void assignEvent92(Event event, ElmeVo value) {
      event.setEvent92(value);
   }

   private void setEvent28(DurationInfo value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 28;
   }

   private void setEvent84(WorkoutDayInfo value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 84;
   }

   static void assignEvent100(Event event, NotificationOpenProto value) {
      event.setEvent100(value);
   }

   static void assignEvent38(Event event, WorkoutStartMessage value) {
      event.setEvent38(value);
   }

   static void assignEvent93(Event event, NetworkRequestStartProto value) {
      event.setEvent93(value);
   }

   private void setEvent29(WorkoutWarmUpCompleteMessage value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 29;
   }

   private void setEvent85(ScreenNameEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 85;
   }

   static void assignEvent101(Event event, ContentShareEvent value) {
      event.setEvent101(value);
   }

   static void assignEvent39(Event event, WorkoutSummary value) {
      event.setEvent39(value);
   }

   static void assignEvent94(Event event, RequestResult value) {
      event.setEvent94(value);
   }

   private void setEvent30(RecommendedDuration value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 30;
   }

   private void setEvent86(PeriodResult value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 86;
   }

   static void assignEvent102(Event event, RevokePermissionProto value) {
      event.setEvent102(value);
   }

   static void assignEvent40(Event event, ExerciseFeedback value) {
      event.setEvent40(value);
   }

   static void assignEvent95(Event event, TestGroupsEvent value) {
      event.setEvent95(value);
   }

   private void setEvent31(DurationRecord value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 31;
   }

   private void setEvent87(WarningEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 87;
   }

   static void assignEvent103(Event event, RecordsFlag value) {
      event.setEvent103(value);
   }

   static void assignEvent43(Event event, Status value) {
      event.setEvent43(value);
   }

   static void assignEvent96(Event event, StreakProgress value) {
      event.setEvent96(value);
   }

   private void setEvent32(WorkoutRestStartMessage value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 32;
   }

   private void setEvent88(FrequencyUpdate value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 88;
   }

   static void assignEvent104(Event event, SuccessMessage value) {
      event.setEvent104(value);
   }

   static void assignEvent41(Event event, IapPaywallClosed value) {
      event.setEvent41(value);
   }

   static void assignEvent44(Event event, IapPaywallShown value) {
      event.setEvent44(value);
   }

   static void assignEvent97(Event event, EmptyMessage value) {
      event.setEvent97(value);
   }

   private void setEvent33(EstimatedDurationResponse value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 33;
   }

   private void setEvent89(FrequencyTapRecord value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 89;
   }

   static void assignEvent105(Event event, ExerciseReplacementTapProto value) {
      event.setEvent105(value);
   }

   static void assignEvent45(Event event, IapPurchaseStarted value) {
      event.setEvent45(value);
   }

   static void assignEvent99(Event event, NotificationEvent value) {
      event.setEvent99(value);
   }

   private void setEvent34(EstimatedDurationRequest value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 34;
   }

   private void setEvent9(ChangeEquipmentShowMessage value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 9;
   }

   static void assignEvent106(Event event, ExerciseReplacement value) {
      event.setEvent106(value);
   }

   static void assignEvent46(Event event, PaywallEvent value) {
      event.setEvent46(value);
   }

   static Event getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void setEvent35(WorkoutCoolDownCompleteProto value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 35;
   }

   private void setEvent90(ScreenElementEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 90;
   }

   static void assignEvent108(Event event, ExerciseMoveEvent value) {
      event.setEvent108(value);
   }

   static void assignEvent47(Event event, ScreenViewProto value) {
      event.setEvent47(value);
   }

   public static Event.Builder newBuilder() {
      return (Event.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   private void setEvent36(EstimatedDurationEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 36;
   }

   private void setEvent91(WorkoutCompletionStats value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 91;
   }

   static void assignEvent109(Event event, ContactFormSubmitted value) {
      event.setEvent109(value);
   }

   static void assignEvent48(Event event, ButtonClick value) {
      event.setEvent48(value);
   }

   private void setEvent10(SourceInfo2 value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 10;
   }

   private void setEvent37(DurationReport value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 37;
   }

   private void setEvent92(ElmeVo value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 92;
   }

   static void assignEvent11(Event event, ChangeGoalShowMessage value) {
      event.setEvent11(value);
   }

   static void assignEvent49(Event event, ScreenName value) {
      event.setEvent49(value);
   }

   private void setEvent100(NotificationOpenProto value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 100;
   }

   private void setEvent38(WorkoutStartMessage value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 38;
   }

   private void setEvent93(NetworkRequestStartProto value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 93;
   }

   static void assignEvent110(Event event, VolumeLevel value) {
      event.setEvent110(value);
   }

   static void assignEvent50(Event event, ScreenValueResultMessage value) {
      event.setEvent50(value);
   }

   private void setEvent101(ContentShareEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 101;
   }

   private void setEvent39(WorkoutSummary value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 39;
   }

   private void setEvent94(RequestResult value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 94;
   }

   static void assignEvent111(Event event, ScreenTime value) {
      event.setEvent111(value);
   }

   static void assignEvent53(Event event, EmptyEventA value) {
      event.setEvent53(value);
   }

   private void setEvent102(RevokePermissionProto value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 102;
   }

   private void setEvent40(ExerciseFeedback value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 40;
   }

   private void setEvent95(TestGroupsEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 95;
   }

   static void assignEvent113(Event event, VisiblePoints value) {
      event.setEvent113(value);
   }

   static void assignEvent54(Event event, HeightRangeInfo value) {
      event.setEvent54(value);
   }

   private void setEvent103(RecordsFlag value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 103;
   }

   private void setEvent43(Status value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 43;
   }

   private void setEvent96(StreakProgress value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 96;
   }

   static void assignEvent114(Event event, BenchmarkRun value) {
      event.setEvent114(value);
   }

   static void assignEvent55(Event event, HeightUpdate value) {
      event.setEvent55(value);
   }

   private void setEvent104(SuccessMessage value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 104;
   }

   private void setEvent41(IapPaywallClosed value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 41;
   }

   private void setEvent44(IapPaywallShown value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 44;
   }

   private void setEvent97(EmptyMessage value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 97;
   }

   static void assignEvent115(Event event, DeviceBenchmark value) {
      event.setEvent115(value);
   }

   static void assignEvent56(Event event, SourceEvent value) {
      event.setEvent56(value);
   }

   private void setEvent105(ExerciseReplacementTapProto value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 105;
   }

   private void setEvent45(IapPurchaseStarted value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 45;
   }

   private void setEvent99(NotificationEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 99;
   }

   static void assignEvent116(Event event, BenchmarkRecord value) {
      event.setEvent116(value);
   }

   static void assignEvent57(Event event, AgeRangeSource value) {
      event.setEvent57(value);
   }

   private void setEvent106(ExerciseReplacement value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 106;
   }

   private void setEvent46(PaywallEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 46;
   }

   static void assignEvent117(Event event, FitnessTestResult value) {
      event.setEvent117(value);
   }

   static void assignEvent59(Event event, ReasonsList value) {
      event.setEvent59(value);
   }

   private void setEvent108(ExerciseMoveEvent value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 108;
   }

   private void setEvent47(ScreenViewProto value) {
      value.getClass();
      this.eventType_ = value;
      this.eventTypeCase_ = 47;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new Event();
         case NEW_BUILDER:
            return new Event.Builder();
         case BUILD_MESSAGE_INFO:
            // Oneof field names, then the message class of each oneof case in field-number order.
            Object[] objects = new Object[]{"eventType_", "eventTypeCase_", Event1Message.class, PropertyChange.class, SettingUpdateEvent.class, Event4Message.class, Event5Message.class, WorkoutEvent.class, EmptyPayload2.class, WorkoutTrackingEvent.class, ChangeEquipmentShowMessage.class, SourceInfo2.class, ChangeGoalShowMessage.class, EquipmentProfile.class, GoalSource.class, EnvironmentSource.class, SourceEvent2.class, SourceInfo.class, WeightTap.class, FitnessLevel.class, Source.class, EmptyMessage3.class, WeightUpdate.class, Event22Message.class, FitnessLevelEvent.class, EquipmentUsage.class, Event25Message.class, ChatbotSettings.class, ChatbotSettings2.class, DurationInfo.class, WorkoutWarmUpCompleteMessage.class, RecommendedDuration.class, DurationRecord.class, WorkoutRestStartMessage.class, EstimatedDurationResponse.class, EstimatedDurationRequest.class, WorkoutCoolDownCompleteProto.class, EstimatedDurationEvent.class, DurationReport.class, WorkoutStartMessage.class, WorkoutSummary.class, ExerciseFeedback.class, IapPaywallClosed.class, EmptyEvent2.class, Status.class, IapPaywallShown.class, IapPurchaseStarted.class, PaywallEvent.class, ScreenViewProto.class, ButtonClick.class, ScreenName.class, ScreenValueResultMessage.class, EmptyAck.class, PermissionGrantEvent.class, EmptyEventA.class, HeightRangeInfo.class, HeightUpdate.class, SourceEvent.class, AgeRangeSource.class, EmptyMessageD.class, ReasonsList.class, PermissionGrant.class, SourceRef.class, GenderSourceMessage.class, SignInEvent.class, AlertEvent.class, ErrorReport.class, SignUpEvent.class, EmptyMessage.class, AccountDeleteMessage.class, WorkoutReference.class, WorkoutPlan.class, SourceRequest.class, NotificationReport.class, EmptyPayload.class, EmptyEvent.class, EmptyMessageB.class, EmptyEventB.class, SurveyResponse2.class, SuccessResponse.class, ExerciseSetLog.class, ExerciseWorkout.class, ExerciseListEvent.class, WorkoutSessionEvent.class, Event83Message.class, WorkoutDayInfo.class, ScreenNameEvent.class, PeriodResult.class, WarningEvent.class, FrequencyUpdate.class, FrequencyTapRecord.class, ScreenElementEvent.class, WorkoutCompletionStats.class, ElmeVo.class, NetworkRequestStartProto.class, RequestResult.class, TestGroupsEvent.class, StreakProgress.class, EmptyMessage.class, Event98Message.class, NotificationEvent.class, NotificationOpenProto.class, ContentShareEvent.class, RevokePermissionProto.class, RecordsFlag.class, SuccessMessage.class, ExerciseReplacementTapProto.class, ExerciseReplacement.class, Event107Message.class, ExerciseMoveEvent.class, ContactFormSubmitted.class, VolumeLevel.class, ScreenTime.class, Event112Message.class, VisiblePoints.class, BenchmarkRun.class, DeviceBenchmark.class, BenchmarkRecord.class, FitnessTestResult.class, FitnessBenchmark.class, PlanEnvironmentMessage.class, PlanSource.class, DurationSourceRecord.class, SessionDuration.class, EmptyMessage4.class, SuccessResult.class, EmptyMarker.class, ExerciseEvent.class, ExercisesAddedProto.class, PaywallView.class, PaywallPlacement.class, PaywallResult.class, ExerciseRecommendation.class, DailySurvey.class, SurveyResponse.class};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0085\u0001\u0000\u0001\u0085\u0085\u0000\u0000\u0000\u0001<\u0000\u0002<" +
                "\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000" +
                "\t<\u0000\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010" +
                "<\u0000\u0011<\u0000\u0012<\u0000\u0013<\u0000\u0014<\u0000\u0015<\u0000\u0016<\u0000" +
                "\u0017<\u0000\u0018<\u0000\u0019<\u0000\u001a<\u0000\u001b<\u0000\u001c<\u0000\u001d" +
                "<\u0000\u001e<\u0000\u001f<\u0000 <\u0000!<\u0000\"<\u0000#<\u0000$<\u0000%<\u0000" +
                "&<\u0000\'<\u0000(<\u0000)<\u0000*<\u0000+<\u0000,<\u0000-<\u0000.<\u0000/<\u0000" +
                "0<\u00001<\u00002<\u00003<\u00004<\u00005<\u00006<\u00007<\u00008<\u00009<\u0000" +
                ":<\u0000;<\u0000<<\u0000=<\u0000><\u0000?<\u0000@<\u0000A<\u0000B<\u0000C<\u0000" +
                "D<\u0000E<\u0000F<\u0000G<\u0000H<\u0000I<\u0000J<\u0000K<\u0000L<\u0000M<\u0000" +
                "N<\u0000O<\u0000P<\u0000Q<\u0000R<\u0000S<\u0000T<\u0000U<\u0000V<\u0000W<\u0000" +
                "X<\u0000Y<\u0000Z<\u0000[<\u0000\\<\u0000]<\u0000^<\u0000_<\u0000`<\u0000a<\u0000" +
                "b<\u0000c<\u0000d<\u0000e<\u0000f<\u0000g<\u0000h<\u0000i<\u0000j<\u0000k<\u0000" +
                "l<\u0000m<\u0000n<\u0000o<\u0000p<\u0000q<\u0000r<\u0000s<\u0000t<\u0000u<\u0000" +
                "v<\u0000w<\u0000x<\u0000y<\u0000z<\u0000{<\u0000|<\u0000}<\u0000~<\u0000<\u0000" +
                "\u0080<\u0000\u0081<\u0000\u0082<\u0000\u0083<\u0000\u0084<\u0000\u0085<\u0000", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(Event.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

   public static final class Builder extends GeneratedMessageLite.Builder<Event, Event.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(Event.getDefaultInstance());
      }

      public EquipmentUsage getEvent24() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 24 ? (EquipmentUsage)event.eventType_ : EquipmentUsage.getDefaultInstance();
      }

      public Event.Builder setEvent24(EquipmentUsage value) {
         this.copyOnWrite();
         Event.assignEvent24((Event)this.instance, value);
         return this;
      }

      public Event.Builder setWorkoutBlockComplete(WorkoutSessionEvent value) {
         this.copyOnWrite();
         Event.assignEvent82((Event)this.instance, value);
         return this;
      }

      public DurationInfo getWorkoutRestComplete() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 28 ? (DurationInfo)event.eventType_ : DurationInfo.defaultInstance();
      }

      public Event.Builder setWorkoutRestComplete(DurationInfo value) {
         this.copyOnWrite();
         Event.assignEvent28((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent83(Event83Message value) {
         this.copyOnWrite();
         Event.assignEvent83((Event)this.instance, value);
         return this;
      }

      public Event.Builder setWorkoutWarmUpComplete(WorkoutWarmUpCompleteMessage value) {
         this.copyOnWrite();
         Event.assignEvent29((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent84(WorkoutDayInfo value) {
         this.copyOnWrite();
         Event.assignEvent84((Event)this.instance, value);
         return this;
      }

      public Event.Builder setLapRestStart(RecommendedDuration value) {
         this.copyOnWrite();
         Event.assignEvent30((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent85(ScreenNameEvent value) {
         this.copyOnWrite();
         Event.assignEvent85((Event)this.instance, value);
         return this;
      }

      public Event.Builder setLapRestComplete(DurationRecord value) {
         this.copyOnWrite();
         Event.assignEvent31((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent86(PeriodResult value) {
         this.copyOnWrite();
         Event.assignEvent86((Event)this.instance, value);
         return this;
      }

      public Event.Builder setWorkoutRestStart(WorkoutRestStartMessage value) {
         this.copyOnWrite();
         Event.assignEvent32((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent87(WarningEvent value) {
         this.copyOnWrite();
         Event.assignEvent87((Event)this.instance, value);
         return this;
      }

      public Event.Builder setProfileTap(SourceInfo2 value) {
         this.copyOnWrite();
         Event.assignEvent10((Event)this.instance, value);
         return this;
      }

      public Event.Builder setWorkoutWarmUpStart(EstimatedDurationResponse value) {
         this.copyOnWrite();
         Event.assignEvent33((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent88(FrequencyUpdate value) {
         this.copyOnWrite();
         Event.assignEvent88((Event)this.instance, value);
         return this;
      }

      public Event.Builder setNotificationOpen(NotificationOpenProto value) {
         this.copyOnWrite();
         Event.assignEvent100((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEstimatedDurationRequest(EstimatedDurationRequest value) {
         this.copyOnWrite();
         Event.assignEvent34((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent89(FrequencyTapRecord value) {
         this.copyOnWrite();
         Event.assignEvent89((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent101(ContentShareEvent value) {
         this.copyOnWrite();
         Event.assignEvent101((Event)this.instance, value);
         return this;
      }

      public Event.Builder setWorkoutCoolDownComplete(WorkoutCoolDownCompleteProto value) {
         this.copyOnWrite();
         Event.assignEvent35((Event)this.instance, value);
         return this;
      }

      public Event.Builder setChangeEquipmentShow(ChangeEquipmentShowMessage value) {
         this.copyOnWrite();
         Event.assignEvent9((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent102(RevokePermissionProto value) {
         this.copyOnWrite();
         Event.assignEvent102((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent36(EstimatedDurationEvent value) {
         this.copyOnWrite();
         Event.assignEvent36((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent90(ScreenElementEvent value) {
         this.copyOnWrite();
         Event.assignEvent90((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent103(RecordsFlag value) {
         this.copyOnWrite();
         Event.assignEvent103((Event)this.instance, value);
         return this;
      }

      public Event.Builder setWorkoutMainPartComplete(DurationReport value) {
         this.copyOnWrite();
         Event.assignEvent37((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent91(WorkoutCompletionStats value) {
         this.copyOnWrite();
         Event.assignEvent91((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent104(SuccessMessage value) {
         this.copyOnWrite();
         Event.assignEvent104((Event)this.instance, value);
         return this;
      }

      public Event.Builder setWorkoutStart(WorkoutStartMessage value) {
         this.copyOnWrite();
         Event.assignEvent38((Event)this.instance, value);
         return this;
      }

      public Event.Builder setElmeVoDetailsChange(ElmeVo value) {
         this.copyOnWrite();
         Event.assignEvent92((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent105(ExerciseReplacementTapProto value) {
         this.copyOnWrite();
         Event.assignEvent105((Event)this.instance, value);
         return this;
      }

      public Event.Builder setWorkoutSummary(WorkoutSummary value) {
         this.copyOnWrite();
         Event.assignEvent39((Event)this.instance, value);
         return this;
      }

      public Event.Builder setNetworkRequestStart(NetworkRequestStartProto value) {
         this.copyOnWrite();
         Event.assignEvent93((Event)this.instance, value);
         return this;
      }

      public ExerciseReplacement getExerciseReplace() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 106 ? (ExerciseReplacement)event.eventType_ : ExerciseReplacement.getDefaultInstance();
      }

      public Event.Builder setExerciseReplace(ExerciseReplacement value) {
         this.copyOnWrite();
         Event.assignEvent106((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent40(ExerciseFeedback value) {
         this.copyOnWrite();
         Event.assignEvent40((Event)this.instance, value);
         return this;
      }

      public Event.Builder setNetworkRequestComplete(RequestResult value) {
         this.copyOnWrite();
         Event.assignEvent94((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent108(ExerciseMoveEvent value) {
         this.copyOnWrite();
         Event.assignEvent108((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent43(Status value) {
         this.copyOnWrite();
         Event.assignEvent43((Event)this.instance, value);
         return this;
      }

      public TestGroupsEvent getAbTestTrack() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 95 ? (TestGroupsEvent)event.eventType_ : TestGroupsEvent.getDefaultInstance();
      }

      public Event.Builder setAbTestTrack(TestGroupsEvent value) {
         this.copyOnWrite();
         Event.assignEvent95((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent109(ContactFormSubmitted value) {
         this.copyOnWrite();
         Event.assignEvent109((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent41(IapPaywallClosed value) {
         this.copyOnWrite();
         Event.assignEvent41((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent44(IapPaywallShown value) {
         this.copyOnWrite();
         Event.assignEvent44((Event)this.instance, value);
         return this;
      }

      public StreakProgress getStreakDailyStatus() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 96 ? (StreakProgress)event.eventType_ : StreakProgress.getDefaultInstance();
      }

      public Event.Builder setStreakDailyStatus(StreakProgress value) {
         this.copyOnWrite();
         Event.assignEvent96((Event)this.instance, value);
         return this;
      }

      public Event.Builder setChangeGoalShow(ChangeGoalShowMessage value) {
         this.copyOnWrite();
         Event.assignEvent11((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent45(IapPurchaseStarted value) {
         this.copyOnWrite();
         Event.assignEvent45((Event)this.instance, value);
         return this;
      }

      public EmptyMessage getSyncHealthJobStart() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 97 ? (EmptyMessage)event.eventType_ : EmptyMessage.getDefaultInstance();
      }

      public Event.Builder setSyncHealthJobStart(EmptyMessage value) {
         this.copyOnWrite();
         Event.assignEvent97((Event)this.instance, value);
         return this;
      }

      public VolumeLevel getVolumeTracked() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 110 ? (VolumeLevel)event.eventType_ : VolumeLevel.getDefaultInstance();
      }

      public Event.Builder setVolumeTracked(VolumeLevel value) {
         this.copyOnWrite();
         Event.assignEvent110((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent46(PaywallEvent value) {
         this.copyOnWrite();
         Event.assignEvent46((Event)this.instance, value);
         return this;
      }

      public Event.Builder setNotificationSend(NotificationEvent value) {
         this.copyOnWrite();
         Event.assignEvent99((Event)this.instance, value);
         return this;
      }

      public ScreenTime getTimeSpent() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 111 ? (ScreenTime)event.eventType_ : ScreenTime.getDefaultInstance();
      }

      public Event.Builder setTimeSpent(ScreenTime value) {
         this.copyOnWrite();
         Event.assignEvent111((Event)this.instance, value);
         return this;
      }

      public Event.Builder setNewScreenViewProto(ScreenViewProto value) {
         this.copyOnWrite();
         Event.assignEvent47((Event)this.instance, value);
         return this;
      }

      public Event.Builder setVisiblePoints(VisiblePoints value) {
         this.copyOnWrite();
         Event.assignEvent113((Event)this.instance, value);
         return this;
      }

      public Event.Builder setButtonTap(ButtonClick value) {
         this.copyOnWrite();
         Event.assignEvent48((Event)this.instance, value);
         return this;
      }

      public Event.Builder setBenchmarkRun(BenchmarkRun value) {
         this.copyOnWrite();
         Event.assignEvent114((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent49(ScreenName value) {
         this.copyOnWrite();
         Event.assignEvent49((Event)this.instance, value);
         return this;
      }

      public DeviceBenchmark getBenchmarkTestComplete() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 115 ? (DeviceBenchmark)event.eventType_ : DeviceBenchmark.getDefaultInstance();
      }

      public Event.Builder setBenchmarkTestComplete(DeviceBenchmark value) {
         this.copyOnWrite();
         Event.assignEvent115((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent50(ScreenValueResultMessage value) {
         this.copyOnWrite();
         Event.assignEvent50((Event)this.instance, value);
         return this;
      }

      public Event.Builder setBenchmarkTestExerciseStart(BenchmarkRecord value) {
         this.copyOnWrite();
         Event.assignEvent116((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent53(EmptyEventA value) {
         this.copyOnWrite();
         Event.assignEvent53((Event)this.instance, value);
         return this;
      }

      public Event.Builder setBenchmarkTestExerciseComplete(FitnessTestResult value) {
         this.copyOnWrite();
         Event.assignEvent117((Event)this.instance, value);
         return this;
      }

      public Event.Builder setHeightTap(HeightRangeInfo value) {
         this.copyOnWrite();
         Event.assignEvent54((Event)this.instance, value);
         return this;
      }

      public Event.Builder setFitnessBenchmark(FitnessBenchmark value) {
         this.copyOnWrite();
         Event.assignEvent118((Event)this.instance, value);
         return this;
      }

      public Event.Builder setHeightUpdate(HeightUpdate value) {
         this.copyOnWrite();
         Event.assignEvent55((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent119(PlanEnvironmentMessage value) {
         this.copyOnWrite();
         Event.assignEvent119((Event)this.instance, value);
         return this;
      }

      public SourceEvent getAgeTap() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 56 ? (SourceEvent)event.eventType_ : SourceEvent.getDefaultInstance();
      }

      public Event.Builder setAgeTap(SourceEvent value) {
         this.copyOnWrite();
         Event.assignEvent56((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent12(EquipmentProfile value) {
         this.copyOnWrite();
         Event.assignEvent12((Event)this.instance, value);
         return this;
      }

      public AgeRangeSource getAgeUpdate() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 57 ? (AgeRangeSource)event.eventType_ : AgeRangeSource.getDefaultInstance();
      }

      public Event.Builder setAgeUpdate(AgeRangeSource value) {
         this.copyOnWrite();
         Event.assignEvent57((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent120(PlanSource value) {
         this.copyOnWrite();
         Event.assignEvent120((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent59(ReasonsList value) {
         this.copyOnWrite();
         Event.assignEvent59((Event)this.instance, value);
         return this;
      }

      public WorkoutEvent getCaltaTixScrollDown() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 6 ? (WorkoutEvent)event.eventType_ : WorkoutEvent.defaultInstance();
      }

      public Event.Builder setCaltaTixScrollDown(WorkoutEvent value) {
         this.copyOnWrite();
         Event.assignEvent6((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent121(DurationSourceRecord value) {
         this.copyOnWrite();
         Event.assignEvent121((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent122(SessionDuration value) {
         this.copyOnWrite();
         Event.assignEvent122((Event)this.instance, value);
         return this;
      }

      public EmptyMessage4 getWebLoginRequestStarted() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 123 ? (EmptyMessage4)event.eventType_ : EmptyMessage4.getDefaultInstance();
      }

      public Event.Builder setWebLoginRequestStarted(EmptyMessage4 value) {
         this.copyOnWrite();
         Event.assignEvent123((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent60(PermissionGrant value) {
         this.copyOnWrite();
         Event.assignEvent60((Event)this.instance, value);
         return this;
      }

      public SuccessResult getWebLoginRequestCompleted() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 124 ? (SuccessResult)event.eventType_ : SuccessResult.defaultInstance();
      }

      public Event.Builder setWebLoginRequestCompleted(SuccessResult value) {
         this.copyOnWrite();
         Event.assignEvent124((Event)this.instance, value);
         return this;
      }

      public Event.Builder setGenderTap(SourceRef value) {
         this.copyOnWrite();
         Event.assignEvent61((Event)this.instance, value);
         return this;
      }

      public Event.Builder setGenderUpdate(GenderSourceMessage value) {
         this.copyOnWrite();
         Event.assignEvent62((Event)this.instance, value);
         return this;
      }

      public EmptyMarker getWebLoginLinkOpened() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 125 ? (EmptyMarker)event.eventType_ : EmptyMarker.defaultInstance();
      }

      public Event.Builder setWebLoginLinkOpened(EmptyMarker value) {
         this.copyOnWrite();
         Event.assignEvent125((Event)this.instance, value);
         return this;
      }

      public Event.Builder setSignIn(SignInEvent value) {
         this.copyOnWrite();
         Event.assignEvent63((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent126(ExerciseEvent value) {
         this.copyOnWrite();
         Event.assignEvent126((Event)this.instance, value);
         return this;
      }

      public AlertEvent getEvent64() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 64 ? (AlertEvent)event.eventType_ : AlertEvent.getDefaultInstance();
      }

      public Event.Builder setEvent64(AlertEvent value) {
         this.copyOnWrite();
         Event.assignEvent64((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent127(ExercisesAddedProto value) {
         this.copyOnWrite();
         Event.assignEvent127((Event)this.instance, value);
         return this;
      }

      public Event.Builder setWorkoutLoadFailedError(ErrorReport value) {
         this.copyOnWrite();
         Event.assignEvent65((Event)this.instance, value);
         return this;
      }

      public Event.Builder setSignUp(SignUpEvent value) {
         this.copyOnWrite();
         Event.assignEvent66((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent128(PaywallView value) {
         this.copyOnWrite();
         Event.assignEvent128((Event)this.instance, value);
         return this;
      }

      public Event.Builder setSignOut(EmptyMessage value) {
         this.copyOnWrite();
         Event.assignEvent67((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent129(PaywallPlacement value) {
         this.copyOnWrite();
         Event.assignEvent129((Event)this.instance, value);
         return this;
      }

      public AccountDeleteMessage getAccountDelete() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 68 ? (AccountDeleteMessage)event.eventType_ : AccountDeleteMessage.getDefaultInstance();
      }

      public Event.Builder setAccountDelete(AccountDeleteMessage value) {
         this.copyOnWrite();
         Event.assignEvent68((Event)this.instance, value);
         return this;
      }

      public Event.Builder setGoalUpdate(GoalSource value) {
         this.copyOnWrite();
         Event.assignEvent13((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent69(WorkoutReference value) {
         this.copyOnWrite();
         Event.assignEvent69((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent130(PaywallResult value) {
         this.copyOnWrite();
         Event.assignEvent130((Event)this.instance, value);
         return this;
      }

      public EmptyPayload2 getEvent7() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 7 ? (EmptyPayload2)event.eventType_ : EmptyPayload2.defaultInstance();
      }

      public Event.Builder setEvent7(EmptyPayload2 value) {
         this.copyOnWrite();
         Event.assignEvent7((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent131(ExerciseRecommendation value) {
         this.copyOnWrite();
         Event.assignEvent131((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent70(WorkoutPlan value) {
         this.copyOnWrite();
         Event.assignEvent70((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent71(SourceRequest value) {
         this.copyOnWrite();
         Event.assignEvent71((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent132(DailySurvey value) {
         this.copyOnWrite();
         Event.assignEvent132((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent72(NotificationReport value) {
         this.copyOnWrite();
         Event.assignEvent72((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent75(EmptyMessageB value) {
         this.copyOnWrite();
         Event.assignEvent75((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent133(SurveyResponse value) {
         this.copyOnWrite();
         Event.assignEvent133((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent76(EmptyEventB value) {
         this.copyOnWrite();
         Event.assignEvent76((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent14(EnvironmentSource value) {
         this.copyOnWrite();
         Event.assignEvent14((Event)this.instance, value);
         return this;
      }

      public Event.Builder setEvent77(SurveyResponse2 value) {
         this.copyOnWrite();
         Event.assignEvent77((Event)this.instance, value);
         return this;
      }

      public SourceEvent2 getFitnessLevelTap() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 15 ? (SourceEvent2)event.eventType_ : SourceEvent2.getDefaultInstance();
      }

      public Event.Builder setFitnessLevelTap(SourceEvent2 value) {
         this.copyOnWrite();
         Event.assignEvent15((Event)this.instance, value);
         return this;
      }

      public Event.Builder setSuccessResponse(SuccessResponse value) {
         this.copyOnWrite();
         Event.assignEvent78((Event)this.instance, value);
         return this;
      }

      public WeightTap getWeightTap() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 17 ? (WeightTap)event.eventType_ : WeightTap.getDefaultInstance();
      }

      public Event.Builder setWeightTap(WeightTap value) {
         this.copyOnWrite();
         Event.assignEvent17((Event)this.instance, value);
         return this;
      }

      public Event.Builder setWorkoutExerciseComplete(ExerciseSetLog value) {
         this.copyOnWrite();
         Event.assignEvent79((Event)this.instance, value);
         return this;
      }

      public Event.Builder setChangeGoalTap(Source value) {
         this.copyOnWrite();
         Event.assignEvent19((Event)this.instance, value);
         return this;
      }

      public WorkoutTrackingEvent getEvent8() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 8 ? (WorkoutTrackingEvent)event.eventType_ : WorkoutTrackingEvent.getDefaultInstance();
      }

      public Event.Builder setEvent8(WorkoutTrackingEvent value) {
         this.copyOnWrite();
         Event.assignEvent8((Event)this.instance, value);
         return this;
      }

      public WeightUpdate getWeightUpdate() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 21 ? (WeightUpdate)event.eventType_ : WeightUpdate.getDefaultInstance();
      }

      public Event.Builder setWeightUpdate(WeightUpdate value) {
         this.copyOnWrite();
         Event.assignEvent21((Event)this.instance, value);
         return this;
      }

      public Event.Builder setWorkoutExerciseStart(ExerciseWorkout value) {
         this.copyOnWrite();
         Event.assignEvent80((Event)this.instance, value);
         return this;
      }

      public FitnessLevelEvent getFitnessLevelUpdate() {
         Event event = (Event)this.instance;
         return event.eventTypeCase_ == 23 ? (FitnessLevelEvent)event.eventType_ : FitnessLevelEvent.getDefaultInstance();
      }

      public Event.Builder setFitnessLevelUpdate(FitnessLevelEvent value) {
         this.copyOnWrite();
         Event.assignEvent23((Event)this.instance, value);
         return this;
      }

      public Event.Builder setWorkoutBlockStart(ExerciseListEvent value) {
         this.copyOnWrite();
         Event.assignEvent81((Event)this.instance, value);
         return this;
      }
   }
}
