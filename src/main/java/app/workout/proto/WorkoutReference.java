package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class WorkoutReference extends GeneratedMessageLite<WorkoutReference, WorkoutReference.WorkoutReferenceBuilder> implements MessageLiteOrBuilder {

   private static volatile Parser PARSER;
   public static final int SOURCE_FIELD_NUMBER = 1;
   public static final int WORKOUT_ID_FIELD_NUMBER = 2;
   private static final WorkoutReference DEFAULT_INSTANCE = new WorkoutReference();
   private int bitField0_;
   private long source_;
   private String workoutId_ = "";


   static {
      GeneratedMessageLite.registerDefaultInstance(WorkoutReference.class, DEFAULT_INSTANCE);
   }


   private WorkoutReference() {
   }


   static void applySource(WorkoutReference message, long value) {
      message.setSource(value);
   }


   static void applyWorkoutId(WorkoutReference message, String value) {
      message.setWorkoutId(value);
   }


   static WorkoutReference defaultInstance() {
      return DEFAULT_INSTANCE;
   }


   public static WorkoutReferenceBuilder newBuilder() {
      return (WorkoutReferenceBuilder) DEFAULT_INSTANCE.createBuilder();
   }


   private void setSource(long value) {
      this.bitField0_ |= 1;
      this.source_ = value;
   }


   private void setWorkoutId(String value) {
      value.getClass();
      this.bitField0_ |= 2;
      this.workoutId_ = value;
   }


   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new WorkoutReference();
      case NEW_BUILDER:
         return new WorkoutReferenceBuilder();
      case BUILD_MESSAGE_INFO:
         // Field names are resolved reflectively and must match the declared fields.
         Object[] fields = new Object[]{"bitField0_", "source_", "workoutId_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
             "\u1208\u0001", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(WorkoutReference.class) {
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



   public static final class WorkoutReferenceBuilder extends GeneratedMessageLite.Builder<WorkoutReference, WorkoutReference.WorkoutReferenceBuilder> implements MessageLiteOrBuilder {

      private WorkoutReferenceBuilder() {
         super(WorkoutReference.defaultInstance());
      }


      public WorkoutReferenceBuilder setSource(long value) {
         this.copyOnWrite();
         WorkoutReference.applySource((WorkoutReference) instance, value);
         return this;
      }


      public WorkoutReferenceBuilder setWorkoutId(String value) {
         this.copyOnWrite();
         WorkoutReference.applyWorkoutId((WorkoutReference) instance, value);
         return this;
      }
   }
}
