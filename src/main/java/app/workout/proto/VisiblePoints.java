package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VisiblePoints extends GeneratedMessageLite<VisiblePoints, VisiblePoints.VisiblePointsBuilder> implements MessageLiteOrBuilder {

   private static volatile Parser PARSER;
   public static final int VISIBLE_POINTS_COUNT_FIELD_NUMBER = 1;
   private static final VisiblePoints DEFAULT_INSTANCE = new VisiblePoints();
   private int bitField0_;
   private long visiblePointsCount_;


   static {
      GeneratedMessageLite.registerDefaultInstance(VisiblePoints.class, DEFAULT_INSTANCE);
   }


   private VisiblePoints() {
   }


   static void applyVisiblePointsCount(VisiblePoints message, long value) {
      message.setVisiblePointsCount(value);
   }


   static VisiblePoints defaultInstance() {
      return DEFAULT_INSTANCE;
   }


   public static VisiblePointsBuilder newBuilder() {
      return (VisiblePointsBuilder) DEFAULT_INSTANCE.createBuilder();
   }


   private void setVisiblePointsCount(long value) {
      this.bitField0_ |= 1;
      this.visiblePointsCount_ = value;
   }


   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new VisiblePoints();
      case NEW_BUILDER:
         return new VisiblePointsBuilder();
      case BUILD_MESSAGE_INFO:
         // Field names are resolved reflectively and must match the declared fields.
         Object[] fields = new Object[]{"bitField0_", "visiblePointsCount_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(VisiblePoints.class) {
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



   public static final class VisiblePointsBuilder extends GeneratedMessageLite.Builder<VisiblePoints, VisiblePoints.VisiblePointsBuilder> implements MessageLiteOrBuilder {

      private VisiblePointsBuilder() {
         super(VisiblePoints.defaultInstance());
      }


      public VisiblePointsBuilder setVisiblePointsCount(long value) {
         this.copyOnWrite();
         VisiblePoints.applyVisiblePointsCount((VisiblePoints) instance, value);
         return this;
      }
   }
}
