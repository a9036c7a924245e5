package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SourceInfo2 extends GeneratedMessageLite<SourceInfo2, SourceInfo2.SourceInfoBuilder> implements MessageLiteOrBuilder {

   private static volatile Parser PARSER;
   public static final int SOURCE_FIELD_NUMBER = 1;
   private static final SourceInfo2 DEFAULT_INSTANCE = new SourceInfo2();
   private int bitField0_;
   private long source_;


   static {
      GeneratedMessageLite.registerDefaultInstance(SourceInfo2.class, DEFAULT_INSTANCE);
   }


   private SourceInfo2() {
   }


   static void applySource(SourceInfo2 message, long value) {
      message.setSource(value);
   }


   static SourceInfo2 defaultInstance() {
      return DEFAULT_INSTANCE;
   }


   public static SourceInfoBuilder newBuilder() {
      return (SourceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
   }


   private void setSource(long value) {
      this.bitField0_ |= 1;
      this.source_ = value;
   }


   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new SourceInfo2();
      case NEW_BUILDER:
         return new SourceInfoBuilder();
      case BUILD_MESSAGE_INFO:
         // Field names are resolved reflectively and must match the declared fields.
         Object[] fields = new Object[]{"bitField0_", "source_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(SourceInfo2.class) {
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



   public static final class SourceInfoBuilder extends GeneratedMessageLite.Builder<SourceInfo2, SourceInfo2.SourceInfoBuilder> implements MessageLiteOrBuilder {

      private SourceInfoBuilder() {
         super(SourceInfo2.defaultInstance());
      }


      public SourceInfoBuilder setSource(long value) {
         this.copyOnWrite();
         SourceInfo2.applySource((SourceInfo2) instance, value);
         return this;
      }
   }
}
